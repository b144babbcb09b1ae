/*
 * Declares callbacks for a personal info screen, extending BaseView. They cover the personal
 * center data, updates, professional info, live address and three authentication URL or result
 * requests. The last three report through a single method with a success flag, unlike the
 * Success/Fail pairs above them.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.LiveAddressBean;
import com.dalmelor.exchanges.bean.PersonalCenterResBean;
import com.dalmelor.exchanges.bean.ProfessionalInfoBean;

public interface PersonalInfoView extends BaseView {

    //获取个人信息
    void onPersonalCenterResponse(PersonalCenterResBean obj, String message);

    /**
     * Takes only a message, with no code.
     */
    void errorMsg(String message);

    /**
     * Update success carries no payload.
     */
    void updateSuccess();

    void onError();

    /**
     * Professional info and live address both fail with a code and a message.
     */
    void getProfessionalInfoSuccess(ProfessionalInfoBean data);

    void getProfessionalInfoFail(int code, String message);

    void getLiveAddressSuccess(LiveAddressBean data);

    void getLiveAddressFail(int code, String message);

    /**
     * A true success flag means the outcome is a success; the message is passed back in both
     * cases.
     */
    void onGetIdAuthUrlResponse(boolean success, String message);

    void onGetAdvancedAuthUrlResponse(boolean success, String message);

    void onGetFaceIdResultResponse(boolean success, String message);
}

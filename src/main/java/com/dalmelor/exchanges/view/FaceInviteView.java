/*
 * Callbacks, extending BaseView, for a face-invite page: the info bean and the random receive list
 * each have a success and a failure method, plus onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.FaceInviteInfoBean;
import com.dalmelor.exchanges.bean.RandomReceiveBean;

import java.util.ArrayList;

public interface FaceInviteView extends BaseView {
    void getFaceInviteInfoSuccess(FaceInviteInfoBean data);

    void getFaceInviteInfoFail(int code, String msg);

    void getRandomReceiveListSuccess(ArrayList<RandomReceiveBean> data);

    /**
     * This failure receives an int type, while the info failure gets a code and message.
     */
    void getRandomReceiveListFail(int type);

    void onError();
}

/*
 * Declares callbacks for a red packet main screen, extending BaseView. Five requests each report
 * through Success, Fail and Error methods: the open record list, the main info, opening a box,
 * withdrawing and refreshing the sharing status.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.OpenRecordBean;
import com.dalmelor.exchanges.bean.RedPacketMainInfoBean;

public interface RedPacketMainView extends BaseView {

    /**
     * Only this failure carries just a code; the other four also carry a message.
     */
    void getOpenRecordListFail(int code);

    void getOpenRecordListSuccess(OpenRecordBean data);

    void getOpenRecordListError();

    void getRedPacketMainInfoFail(int code, String message);

    void getRedPacketMainInfoSuccess(RedPacketMainInfoBean data);

    void getRedPacketMainInfoError();

    void openBoxFail(int code, String message);

    /**
     * The open box result comes back as a String.
     */
    void openBoxSuccess(String obj);

    void openBoxError();

    void withdrawRedPacketFail(int code, String message);

    /**
     * Withdraw and refresh successes pass an untyped Object.
     */
    void withdrawRedPacketSuccess(Object obj);

    void withdrawRedPacketError();

    void refreshSharingStatusFail(int code, String message);

    void refreshSharingStatusSuccess(Object obj);

    void refreshSharingStatusError();
}

/*
 * Callbacks for version data, a keep-active call, push messages and a support message, where
 * failures carry an int code except getSupportMsgFail, which carries a message.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.PushMessageBean;
import com.dalmelor.exchanges.bean.VersionBean;

import java.util.ArrayList;

public interface VersionView extends BaseView {
    public void versionSuccess(ArrayList<VersionBean> data);
    public void versionFail(int code);
    public void keepActiveSuccess(String data);
    public void keepActiveFail(int code);
    /**
     * logout takes no arguments and stands apart from the success and fail pairs.
     */
    public void logout();
    public void pushMessageSuccess(PushMessageBean bean);
    public void pushMessageFail(int code);
    public void getSupportMsgSuccess(String data);
    public void getSupportMsgFail(String msg);
    public void onError();
}

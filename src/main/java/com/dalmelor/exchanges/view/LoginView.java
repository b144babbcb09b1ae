/*
 * Callbacks for sending a code and logging in; login success delivers the UserInfo, and both fail
 * forms pass a code and string.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.UserInfo;

public interface LoginView extends BaseView {
    void onError();

    void sendCodeSuccess();

    void sendCodeFail(int code, String path);

    void loginSuccess(UserInfo user);

    void loginFail(int code, String path);

}

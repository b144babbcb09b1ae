/*
 * Declares callbacks for registration, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface RegisterView extends BaseView {

    void registerFail(int code, String message);

    void registerSuccess(String obj);

    void onError();

    /**
     * This check reports through one method with a success flag, while register and send code use
     * separate Success and Fail methods.
     */
    void onIsUserRegisterResponse(boolean success, String message);

    void sendCodeSuccess();

    void sendCodeFail(int code, String message);
}

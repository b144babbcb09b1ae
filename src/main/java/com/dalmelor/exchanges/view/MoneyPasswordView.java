/*
 * Callbacks for an SMS code, reported through one boolean-plus-message method, and for a password
 * request.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface MoneyPasswordView extends BaseView {
    void onError();

    void onGetSmsCodeResponse(boolean isSuccess, String msg);
    void moneyPasswordSuccess();
    void moneyPasswordFail(int code, String path);
}

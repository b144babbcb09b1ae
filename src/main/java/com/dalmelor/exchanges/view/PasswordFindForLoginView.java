/*
 * Declares callbacks for a password reset flow, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface PasswordFindForLoginView extends BaseView {
    void onServerError(String toString);

    /**
     * Each step reports through one Response method whose success flag picks the outcome, instead
     * of separate Success and Fail methods.
     */
    void onIsUserRegisterResponse(boolean success, String message);

    void onGetImageCodeResponse(boolean success, String message);

    /**
     * The SMS response also returns the calling code.
     */
    void onGetSmsCodeResponse(boolean success, int calling_code, String message);

    void onResetPasswordResponse(boolean success, String message);
}

/*
 * Callbacks for an SMS step and a removal step; only the SMS step has its own error callback
 * besides the shared onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface MineSafetyView extends BaseView {
    void onError();

    void removeGoogleAuthSendSmsSuccess();

    void removeGoogleAuthSendSmsFail(int code);

    void removeGoogleAuthSendSmsError();

    void removeGoogleAuthSuccess();

    void removeGoogleAuthFail(int code);
}

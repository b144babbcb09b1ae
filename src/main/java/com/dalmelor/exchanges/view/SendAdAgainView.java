/*
 * Declares callbacks for sending an ad again, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface SendAdAgainView extends BaseView {

    void sendAdSuccess(Object obj);

    void sendAdfigFail(int code, String message);

    void onError();
}

/*
 * Callbacks for loading a RecervinAlipayBean, sending a code and a final submit; the fail forms
 * pair an int status with an error string.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RecervinAlipayBean;

public interface LegalReceivinAlipayView extends BaseView {

    void getBankBeanSuccess(RecervinAlipayBean bean);
    void getBankBeanStatusFail(int status, String error);

    void sendCodeSuccess();
    void sendCodeFail(int status, String error);
    void onCodeError();

    void onError();

    void success(int status);
    void fail(int status, String error);
}

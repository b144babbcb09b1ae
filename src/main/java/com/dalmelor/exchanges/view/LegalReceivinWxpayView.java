/*
 * Same callback set as LegalReceivinAlipayView, also built on RecervinAlipayBean: load, send code
 * and submit, with status-plus-error fail forms.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RecervinAlipayBean;

public interface LegalReceivinWxpayView extends BaseView {

    void getBankBeanSuccess(RecervinAlipayBean bean);
    void getBankBeanStatusFail(int status, String error);

    void sendCodeSuccess();
    void sendCodeFail(int status, String error);
    void onCodeError();

    void onError();

    void success(int status);
    void fail(int status, String error);
}

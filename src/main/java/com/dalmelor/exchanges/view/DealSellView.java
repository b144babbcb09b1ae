/*
 * Callbacks, extending BaseView, for a trading form: quote pair, appoint trade, asset-password
 * check and limit-price order each have a success and failure method, plus onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.DealAppointTradeBean;
import com.dalmelor.exchanges.bean.DealSellData;

public interface DealSellView extends BaseView {

    void getQuotePairSuccess(DealSellData data);

    void getQuotePairFail(int code);

    void getAppointTradeSuccess(DealAppointTradeBean data);

    void getAppointTradeFail(int code);

    void assetPasswordCertificateSuccess(String data);

    void assetPasswordCertificateFail(int code, String msg);

    /**
     * Both order callbacks receive an int type; the failure also gets a code and message.
     */
    void limitePriceOrderSuccess(int type);

    void limitePriceOrderFail(int code, int type, String msg);

    void onError();
}

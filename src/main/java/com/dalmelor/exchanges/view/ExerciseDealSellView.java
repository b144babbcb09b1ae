/*
 * Callbacks, extending BaseView, for an exercise trading form; the methods match DealSellView,
 * including the type passed to both order callbacks.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.DealAppointTradeBean;
import com.dalmelor.exchanges.bean.DealSellData;

public interface ExerciseDealSellView extends BaseView {

    void getQuotePairSuccess(DealSellData data);

    void getQuotePairFail(int code);

    void getAppointTradeSuccess(DealAppointTradeBean data);

    void getAppointTradeFail(int code);

    void assetPasswordCertificateSuccess(String data);

    void assetPasswordCertificateFail(int code, String msg);

    void limitePriceOrderSuccess(int type);

    void limitePriceOrderFail(int code, int type, String msg);

    void onError();
}

/*
 * Declares callbacks for a detail screen, extending BaseView. It loads TradeInfoBean data and
 * cancels a grid order; failures carry only a code.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.TradeInfoBean;

public interface QuantizedTransactionDetailView extends BaseView {

    void getTradeInfoSuccessSuccess(TradeInfoBean data);

    void getTradeInfoFail(int code);

    void cancelGridOrderSuccess();

    void cancelGridOrderFail(int code);

    void onError();
}

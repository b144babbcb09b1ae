/*
 * Declares the single callback through which the presenter delivers a page of hot pairs or an
 * error message.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairBean;

public interface ExchangePairView extends BaseView {

    void onGetExchangePairResult(ExchangePairBean model, String errMsg);

}

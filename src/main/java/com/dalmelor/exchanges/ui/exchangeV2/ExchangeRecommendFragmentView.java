/*
 * Callback for fetch results: data with a null message on success, otherwise null data with a
 * message.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import com.dalmelor.exchanges.base.BaseView;

public interface ExchangeRecommendFragmentView extends BaseView {
    void onGetExchangeRecommendResult(com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean exchangeRecommendBean, String message, boolean isAll);
}

/*
 * The contract between ExchangeFilterMainPresenter and its screen. Each response method receives
 * data with a null message on success, or null data with an optional message on failure.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePriceGapBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePriceGapItemBean;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean;

import java.util.List;

public interface ExchangeFilterMainView extends BaseView {
    void onGetExchangeFilterResult(ExchangeRecommendBean data, String errorMsg);

    /**
     * A null bean means the request failed.
     */
    void onPriceDifferenceResponse(ExchangePriceGapBean bean, String errorMsg);

    void onPriceDifferenceRateResponse(List<ExchangePriceGapItemBean> data, String errorMsg);

    /**
     * The tag holds the selection used as the request parameter, while the first argument is only
     * display text.
     */
    void showExchangePair(String exchangePair, String tag);

    void showExchangeHouse(String exchangeHouse, String tag);
}

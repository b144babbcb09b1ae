/*
 * Single callback from presenter to screen: a list on success, or null and an error message.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeFilterHouseBean;

import java.util.List;

public interface ExchangeFilterHouseView extends BaseView {
    void onGetExchangeFilterHouse(List<ExchangeFilterHouseBean> data, String errorMsg);
}

/*
 * Callbacks for a MarketValueItemBean list; onError takes a loadMore flag, while fail carries only
 * an int code.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MarketValueItemBean;

import java.util.ArrayList;

public interface MarketValueView extends BaseView {
    void onError(boolean loadMore);

    void getMarketValueListSuccess(ArrayList<MarketValueItemBean> list);

    void getMarketValueListFail(int code);


}

/*
 * Callbacks for one MarketItemBean list request: success also passes a hasMore flag, and fail
 * gives an int code.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MarketItemBean;

import java.util.ArrayList;

public interface MarketContinuousRiseView extends BaseView {
    void onError();

    void getContinuousRiseListSuccess(ArrayList<MarketItemBean> list, boolean hasMore);

    void getContinuousRiseListFail(int code);


}

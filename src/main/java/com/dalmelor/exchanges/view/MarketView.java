/*
 * Callbacks for three requests: a MarketRiseFallBean, a MarketAllListBean and a main-index list of
 * MarketItemBean.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MarketAllListBean;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.bean.MarketRiseFallBean;

import java.util.ArrayList;

public interface MarketView extends BaseView {
    /**
     * Each of the three requests has its own error callback taking a boolean and its own fail
     * callback taking an int code.
     */
    void onRiseFallError(boolean is);

    void onAllListError(boolean is);

    void onMainIndexListError(boolean is);

    void getRiseFallSuccess(MarketRiseFallBean bean);

    void getAllListSuccess(MarketAllListBean bean);

    void getMainIndexListSuccess(ArrayList<MarketItemBean> list);

    void getRiseFallFail(int code);

    void getAllListFail(int code);

    void getMainIndexListFail(int code);

}

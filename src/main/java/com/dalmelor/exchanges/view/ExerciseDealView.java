/*
 * Callbacks, extending BaseView, for an exercise trade list; unlike DealView, the failure receives
 * only a code.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.TradeListBean;

import java.util.List;

public interface ExerciseDealView extends BaseView {

    void getTradeListSuccess(List<TradeListBean> data);

    void getTradeListFail(int code);

    void onError();
}

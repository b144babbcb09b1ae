/*
 * Callbacks, extending BaseView, for a trade list: success with the list, failure with code and
 * message, and onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.TradeListBean;

import java.util.List;

public interface DealView extends BaseView {

    void getTradeListSuccess(List<TradeListBean> data);

    void getTradeListFail(int code,String msg);

    void onError();
}

/*
 * Declares callbacks for an order list, extending BaseView: one success, one code-only failure and
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.OutExchangeOrderListBean;

import java.util.ArrayList;

public interface OutExchangeOrderView extends BaseView {

    /**
     * The success receives the nested ListBean items of OutExchangeOrderListBean.
     */
    void getLegalOrderListSuccess(ArrayList<OutExchangeOrderListBean.ListBean> result);

    void getLegalOrderListFail(int code);

    void onError();
}

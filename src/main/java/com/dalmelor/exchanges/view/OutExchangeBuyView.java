/*
 * Declares callbacks for an ad listing, extending BaseView: one success, one code-only failure and
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.OutExchangeAdBean;

import java.util.ArrayList;

public interface OutExchangeBuyView extends BaseView {

    /**
     * The success receives the nested ListBean items, not the whole OutExchangeAdBean.
     */
    void getOutExchangeAdListSuccess(ArrayList<OutExchangeAdBean.ListBean> result);

    void getOutExchangeAdListFail(int code);

    void onError();
}

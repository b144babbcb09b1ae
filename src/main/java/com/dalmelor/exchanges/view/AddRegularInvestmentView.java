/*
 * Callbacks, extending BaseView, for a regular-investment screen: a success and failure pair for
 * loading the regular trade list, another for creating a plan, and a bare onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RegularTradeBean;

import java.util.ArrayList;

public interface AddRegularInvestmentView extends BaseView {
    void getRegularTradeListSuccess(ArrayList<RegularTradeBean> data);

    void getRegularTradeListFail(int code, String msg);

    void createRegularPlanSuccess(String msg);

    void createRegularPlanFail(int code, String msg);

    void onError();
}

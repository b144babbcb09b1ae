/*
 * Declares callbacks for a regular investment area screen, extending BaseView. It loads a plan
 * list and a history profit list; each failure carries a code and a message, and one onError is
 * shared.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RegularHistoryProfitBean;
import com.dalmelor.exchanges.bean.RegularPlanListBean;

import java.util.ArrayList;

public interface RegularInvestmentAreaView extends BaseView {

    void getRegularPlanListSuccess(ArrayList<RegularPlanListBean> list);

    void getRegularPlanListFail(int code, String message);

    void getRegularHistoryProfitListSuccess(ArrayList<RegularHistoryProfitBean> list);

    void getRegularHistoryProfitListFail(int code, String message);

    void onError();
}

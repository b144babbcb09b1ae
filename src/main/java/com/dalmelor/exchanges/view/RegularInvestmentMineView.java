/*
 * Declares callbacks for loading a list of RegularPlanListBean, extending BaseView. Failure
 * carries a code and a message; onError is separate.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RegularPlanListBean;

import java.util.ArrayList;

public interface RegularInvestmentMineView extends BaseView {

    void getRegularPlanListSuccess(ArrayList<RegularPlanListBean> list);

    void getRegularPlanListFail(int code, String message);

    void onError();
}

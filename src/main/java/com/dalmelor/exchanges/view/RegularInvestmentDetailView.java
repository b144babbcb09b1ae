/*
 * Declares callbacks for a regular investment detail screen, extending BaseView. It loads a
 * history bean and a waiting list of RegularExecuteBean; each failure carries a code and a
 * message, and one onError is shared.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RegularDetailHistoryBean;
import com.dalmelor.exchanges.bean.RegularExecuteBean;

import java.util.ArrayList;

public interface RegularInvestmentDetailView extends BaseView {

    void getRegularDetailHistorySuccess(RegularDetailHistoryBean result);

    void getRegularDetailHistoryFail(int code, String message);

    void getRegularDetailWaitSuccess(ArrayList<RegularExecuteBean> result);

    void getRegularDetailWaitFail(int code, String message);

    void onError();
}

/*
 * Callbacks, extending BaseView, for a finished-entrust order list, with a code-only failure and
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.FinishEntrustOrderBean;

import java.util.ArrayList;

public interface EntrustFinishView extends BaseView {

    /**
     * isNewData comes with the list, telling the implementer whether it is fresh data.
     */
    void getFinishEntrustOrderListSuccess(ArrayList<FinishEntrustOrderBean> data, boolean isNewData);

    void getFinishEntrustOrderListFail(int code);

    void onError();
}

/*
 * Callbacks, extending BaseView, for an unfinished-entrust order list, with a code-only failure
 * and onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.UnfinishedEntrustOrderBean;

import java.util.ArrayList;

public interface EntrustUnfinishedView extends BaseView {

    /**
     * The isNewData flag comes with the list, as in the finished-order view.
     */
    void getUnfinishedEntrustOrderListSuccess(ArrayList<UnfinishedEntrustOrderBean> data, boolean isNewData);

    void getUnfinishedEntrustOrderListFail(int code);

    void onError();
}

/*
 * Callbacks, extending BaseView, for an exercise order screen; the methods match the first seven
 * of CurrentEntrustView: current and history entrusts with a total count, cancellation, and
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;

import java.util.List;

public interface ExerciseCurrentEntrustView extends BaseView {

    void getCurrentEntrustSuccess(List<CurrentEntrustBean.ListBean> list, int totalCount);

    void getCurrentEntrustFail(int code);

    void getHistroyEntrustSuccess(List<HistroyEntrustBean.ListBean> list, int totalCount);

    void getHistroyEntrustFail(int code);

    void cancelEntrustSuccess();

    /**
     * Cancel failure receives a message, while the list failures receive only a code.
     */
    void cancelEntrustFail(String msg);

    void onError();
}

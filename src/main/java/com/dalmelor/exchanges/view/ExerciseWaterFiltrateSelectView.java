/*
 * Callbacks, extending BaseView, for an exercise water filter picker: entrust types, exchange
 * names and symbols each load through a success and a code-only failure.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.EntrustTypeBean;

import java.util.ArrayList;

public interface ExerciseWaterFiltrateSelectView extends BaseView {
    void getEntrustTypeSuccess(ArrayList<EntrustTypeBean> data);

    void getEntrustTypeFail(int code);

    void getExchangeListSuccess(ArrayList<String> data);

    void getExchangeListFail(int code);

    void onError();

    /**
     * Symbols arrive as plain strings here.
     */
    void getSymbolListSuccess(ArrayList<String> data);

    void getSymbolListFail(int code);
}

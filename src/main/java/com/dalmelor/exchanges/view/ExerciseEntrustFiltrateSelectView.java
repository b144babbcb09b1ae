/*
 * Callbacks, extending BaseView, for an exercise entrust filter picker; the methods match
 * EntrustFiltrateSelectView, with types, exchanges and SymbolListBean symbols.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.EntrustTypeBean;
import com.dalmelor.exchanges.bean.SymbolListBean;

import java.util.ArrayList;

public interface ExerciseEntrustFiltrateSelectView extends BaseView {
    void getEntrustTypeSuccess(ArrayList<EntrustTypeBean> data);

    void getEntrustTypeFail(int code);

    void getExchangeListSuccess(ArrayList<String> data);

    void getExchangeListFail(int code);

    void onError();

    /**
     * Symbols here are SymbolListBean entries, unlike the water filter view, which takes strings.
     */
    void getSymbolListSuccess(ArrayList<SymbolListBean> data);

    void getSymbolListFail(int code);
}

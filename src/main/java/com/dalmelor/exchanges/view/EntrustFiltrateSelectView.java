/*
 * Callbacks, extending BaseView, for an entrust filter picker: entrust types, exchange names and
 * symbols each load through a success and a code-only failure method, with a shared onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.EntrustTypeBean;
import com.dalmelor.exchanges.bean.SymbolListBean;

import java.util.ArrayList;

public interface EntrustFiltrateSelectView extends BaseView {
    void getEntrustTypeSuccess(ArrayList<EntrustTypeBean> data);

    void getEntrustTypeFail(int code);

    void getExchangeListSuccess(ArrayList<String> data);

    void getExchangeListFail(int code);

    void onError();

    /**
     * Symbols arrive as SymbolListBean entries, while exchanges arrive as plain strings.
     */
    void getSymbolListSuccess(ArrayList<SymbolListBean> data);

    void getSymbolListFail(int code);
}

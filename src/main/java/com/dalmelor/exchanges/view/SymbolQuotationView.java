/*
 * Callbacks delivering a list of SymbolQuotationBean entries, or a failure with only an int code,
 * or an argument-less onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.SymbolQuotationBean;

import java.util.ArrayList;

public interface SymbolQuotationView extends BaseView {
    public void getSymbolQuotationSuccess(ArrayList<SymbolQuotationBean> dataList);
    public void getSymbolQuotationFail(int code);
    public void onError();
}

/*
 * Callbacks delivering a symbol's market value info as a SymbolInfoDetailBean, or a failure with
 * code and message, or an argument-less onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.SymbolInfoDetailBean;

public interface SymbolInfoDetailView extends BaseView {
    public void getMarketValueInfoSuccess(SymbolInfoDetailBean bean);
    public void getMarketValueInfoFail(int code, String msg);
    public void onError();
}

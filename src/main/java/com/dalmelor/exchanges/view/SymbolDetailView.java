/*
 * Callbacks for loading symbol info and changing its follow state, where the info load has its own
 * error callback besides onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.SymbolInfoBean;

public interface SymbolDetailView extends BaseView {
    public void getSymbolInfoSuccess(SymbolInfoBean bean);
    public void getSymbolInfoFail(int code, String msg);
    public void getSymbolInfoError();

    /**
     * The untyped result comes back together with the isFollow flag.
     */
    public void followsChangeSuccess(Object data, boolean isFollow);
    public void followsChangeFail(int code, String msg);
    public void onError();
}

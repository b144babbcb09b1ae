/*
 * Declares callbacks for loading a screen list, extending BaseView, with a code-only failure and
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.OutExchangeScreenBean;

public interface OutExchangeSymbolView extends BaseView {

    void getOutExchangeScreenListSuccess(OutExchangeScreenBean result);

    void getOutExchangeScreenListFail(int code);

    void onError();
}

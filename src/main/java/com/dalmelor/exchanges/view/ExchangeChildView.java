/*
 * Callbacks, extending BaseView, for loading exchange pairs as ExchangePairBeanV3 entries, with a
 * code-only failure and onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.ExchangePairBeanV3;

import java.util.ArrayList;

public interface ExchangeChildView extends BaseView {

    void getExchangePairListSuccess(ArrayList<ExchangePairBeanV3> data);

    void getExchangePairListFail(int code);

    void onError();
}

/*
 * Callbacks, extending BaseView, for a market list, with a code-only failure and onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.ExchangeMarkectBean;

import java.util.ArrayList;

public interface ExchangeMarkectView extends BaseView {

    /**
     * The success receives an isNewData flag and a totalCount besides the list.
     */
    void getExchangeMarkectSuccess(ArrayList<ExchangeMarkectBean> data, boolean isNewData, int totalCount);

    void getExchangeMarkectListFail(int code);

    void onError();
}

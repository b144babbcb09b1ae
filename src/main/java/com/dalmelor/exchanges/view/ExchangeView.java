/*
 * Callbacks, extending BaseView, for loading every market name as strings, with a code-only
 * failure and onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

import java.util.ArrayList;

public interface ExchangeView extends BaseView {

    void getAllMarketsListSuccess(ArrayList<String> data);

    void getAllMarketsListFail(int code);

    void onError();
}

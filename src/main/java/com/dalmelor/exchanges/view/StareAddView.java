/*
 * Callbacks for adding and updating a stare entry, where each success hands back the returned data
 * with a symbol or exchange and a position, and each failure carries a code and message.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface StareAddView extends BaseView {
    public void addStareFail(int code,String msg);
    public void addStareSuccess(String data, String symbol, int position);

    public void updateStareSuccess(String data, String exchange, int position);
    public void updateStareFail(int code,String msg);

    public void onError();
}

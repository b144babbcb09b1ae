/*
 * Declares callbacks that deliver a symbol list as Strings, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

import java.util.ArrayList;

public interface RealSymbolListView extends BaseView {

    void getSymbolListSuccess(ArrayList<String> list);

    void getSymbolListFail(int code);

    void onError();
}

/*
 * Callbacks for a MineAddOptionalBean list and a collect action whose success returns a data
 * string; both fails give an int code.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MineAddOptionalBean;

import java.util.ArrayList;

public interface MineAddOptionalView extends BaseView {

    void onError();

    void getCurrenciesListSuccess(ArrayList<MineAddOptionalBean> bean);

    void getCurrenciesListFail(int code);

    void collectOptionalSuccess(String data);

    void collectOptionalFail(int code);
}

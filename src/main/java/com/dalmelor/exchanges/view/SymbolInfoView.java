/*
 * Callbacks delivering a list of symbol info entries, where a failure carries only an int code and
 * onError takes no arguments.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.SymbolInfoListBean;

import java.util.ArrayList;

public interface SymbolInfoView extends BaseView {
    public void getSymbolInfoListSuccess(ArrayList<SymbolInfoListBean> dataList);
    public void getSymbolInfoListFail(int code);
    public void onError();
}

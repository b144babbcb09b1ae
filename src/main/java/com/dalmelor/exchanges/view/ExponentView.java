/*
 * Callbacks, extending BaseView, for an index screen: the index list, one symbol's info bean and
 * the component list each load through a success and a code-only failure method, with one shared
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.ComponentListBean;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.bean.ExponentSymbolInfoBean;

import java.util.ArrayList;

public interface ExponentView extends BaseView {

    void getExponentListSuccess(ArrayList<ExponentListBean> data);

    void getExponentListFail(int code);

    void getExponentSymbolInfoSuccess(ExponentSymbolInfoBean data);

    void getExponentSymbolInfoFail(int code);

    void getComponentListSuccess(ArrayList<ComponentListBean> data);

    void getComponentListFail(int code);

    void onError();
}

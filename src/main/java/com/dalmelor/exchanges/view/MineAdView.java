/*
 * Callbacks for loading MineAdBean.ListBean entries and three ad actions: cancel, offline and
 * online. The action successes carry no data, and their fails pass a code and string.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MineAdBean;

import java.util.ArrayList;

public interface MineAdView extends BaseView {
    void onError();

    void getMineAdListSuccess(ArrayList<MineAdBean.ListBean> listBeans);

    void getMineAdListFail(int code);

    void cancelAdSuccess();

    void cancelAdFail(int code, String path);

    void offLineAdSuccess();

    void offLineAdFail(int code, String path);

    void onLineAdSuccess();

    void onLineAdFail(int code, String path);

}

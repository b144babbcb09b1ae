/*
 * Callbacks for two NewsBean.ListBean lists, a plain list and a top list. Each has a success and
 * an int-code fail, and both share one onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.NewsBean;

import java.util.ArrayList;

public interface MessageBitCoinView extends BaseView {
    void onError();

    void getNewsListSuccess(ArrayList<NewsBean.ListBean> newsBeanArrayList);

    void getNewsListFail(int code);


    void getTopNewsListSuccess(ArrayList<NewsBean.ListBean> newsBeanArrayList);

    void getTopNewsListFail(int code);
}

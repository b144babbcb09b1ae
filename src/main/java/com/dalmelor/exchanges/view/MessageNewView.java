/*
 * Callbacks for a NewsBean.ListBean list: success with the list, fail with an int code, or
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.NewsBean;

import java.util.ArrayList;

public interface MessageNewView extends BaseView{
    void onError();

    void getNewsListSuccess(ArrayList<NewsBean.ListBean> newsBeanArrayList);

    void getNewsListFail(int code);
}

/*
 * Callbacks for a NoticeBean.ListBean list: success with the list, fail with an int code, or
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.NoticeBean;

import java.util.ArrayList;

public interface MessageChainView extends BaseView{

    void onError();

    void getNewsListSuccess(ArrayList<NoticeBean.ListBean> newsBeanArrayList);

    void getNewsListFail(int code);
}

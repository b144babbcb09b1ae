/*
 * Callbacks, extending BaseView, for an exchange page: the info bean and the notice list each load
 * through a success and a code-only failure method, with a shared onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.ExchangeInfoBean;
import com.dalmelor.exchanges.bean.NoticeBean;

import java.util.ArrayList;

public interface ExchangeNoticeView extends BaseView {

    void getExchangeInfoSuccess(ExchangeInfoBean data);

    void getExchangeInfoFail(int code);

    /**
     * Notices arrive as NoticeBean.ListBean entries.
     */
    void getExchangeNoticeSuccess(ArrayList<NoticeBean.ListBean> data);

    void getExchangeNoticeFail(int code);

    void onError();
}

/*
 * Callbacks, extending BaseView, for an order screen covering current and history entrusts,
 * cancellation, grid orders, the policy list and share profit. Entrust lists arrive with a
 * separate totalCount, policy-list callbacks carry an isRefresh flag and share-profit callbacks
 * carry isLoadMore, so paging state travels with each result. There is one onError for the entrust
 * calls, while the policy and share-profit paths have their own error methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;
import com.dalmelor.exchanges.bean.GridEntrustBean;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;
import com.dalmelor.exchanges.bean.ShareProfitBean;

import java.util.ArrayList;
import java.util.List;

public interface CurrentEntrustView extends BaseView {

    /**
     * The total count is passed apart from the list rather than taken from its size.
     */
    void getCurrentEntrustSuccess(List<CurrentEntrustBean.ListBean> list, int totalCount);

    void getCurrentEntrustFail(int code);

    void getHistroyEntrustSuccess(List<HistroyEntrustBean.ListBean> list, int totalCount);

    void getHistroyEntrustFail(int code);

    void cancelEntrustSuccess();

    void cancelEntrustFail(String msg);

    void onError();

    /**
     * Grid-order cancellation reports a position on both success and failure, unlike
     * cancelEntrust, whose failure gets a message.
     */
    void cancelGridOrderSuccess(int pos);

    void cancelGridOrderFail(int pos);

    /**
     * Besides the data and the refresh flag, the success call takes an isSuccess flag.
     */
    void getPolicyListSuccess(ArrayList<GridEntrustBean> data, boolean isRefresh, boolean isSuccess);

    void getPolicyListFail(boolean isRefresh, int code);

    void getPolicyListError(boolean isRefresh);

    //获取分享收益
    void getShareProfitSuccess(ShareProfitBean bean, boolean isLoadMore);

    /**
     * Failure and error for share profit also receive isLoadMore, like the success.
     */
    void getShareProfitFail(int code, boolean isLoadMore);

    void getShareProfitError(boolean isLoadMore);
}

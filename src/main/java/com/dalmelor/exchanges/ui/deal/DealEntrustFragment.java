/*
 * Lists the user's current orders, fetching through CurrentEntrustPresenter the first page of up
 * to five rows, with both filters set to the localized "all" string and order type "0". A tap on a
 * row's txv_repeal opens an OptionalDelDialog, and confirming it cancels that order. initData is
 * the reload path used by taps on the empty view, by both cancel callbacks and by a
 * "fresh_entrust" string arriving on RxBus. WsCurrentEntrust events on RxBus edit or remove the
 * matching row in place without fetching again.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;
import com.dalmelor.exchanges.bean.GridEntrustBean;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;
import com.dalmelor.exchanges.bean.ShareProfitBean;
import com.dalmelor.exchanges.bean.WsCurrentEntrust;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.CurrentEntrustPresenter;
import com.dalmelor.exchanges.ui.adpter.DealEntrustAdpter;
import com.dalmelor.exchanges.ui.view.OptionalDelDialog;
import com.dalmelor.exchanges.view.CurrentEntrustView;

import java.util.ArrayList;
import java.util.List;

public class DealEntrustFragment extends BaseFragment<CurrentEntrustPresenter> implements CurrentEntrustView {

    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    LinearLayout rlNoEmpty;

    private String exchangeStr;//交易所
    private String srStr;//策略
    /**
     * Sent unchanged with every request.
     */
    private String orderTypeStr = "0";
    /**
     * Reset to 1 before every request, so only the first page of size rows is fetched.
     */
    private int page = 1;
    private int size = 5;

    DealEntrustAdpter mAdpter;
    List<CurrentEntrustBean.ListBean> mList = new ArrayList<>();
    /**
     * Holds the row picked for cancellation between the tap on txv_repeal and the confirmation in
     * the dialog.
     */
    private CurrentEntrustBean.ListBean mListBean;
    /**
     * Created on the first showDialog call and reused after that.
     */
    private OptionalDelDialog mOptionalDelDialog = null;

    @Override
    public void initView(View view) {
        // Both filters use the localized "all" text and are passed to the presenter as they are;
        // getString needs the fragment to be attached.
        exchangeStr = getString(R.string.all);
        srStr = getString(R.string.all);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new DealEntrustAdpter(mList);
        xrView.setAdapter(mAdpter);
    }

    @Override
    public void initData() {
        page = 1;
        mPresenter.getCurrentEntrust(page, size, exchangeStr, srStr, orderTypeStr);
    }

    @Override
    public void initListener() {
        // The adapter reports child clicks only for view ids registered here, so the listener
        // below fires only for txv_repeal.
        mAdpter.addChildClickViewIds(R.id.txv_repeal);
        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.txv_repeal:
                    // Guards against a position that no longer exists, e.g. after a websocket
                    // update has removed rows.
                    if (null == mList || mList.size() <= position) {
                        return;
                    }
                    mListBean = mList.get(position);
                    showDialog();
                    break;
            }
        });
        // The empty view is also shown after a failed load, so tapping it serves as a retry.
        rlNoEmpty.setOnClickListener(v -> {
            initData();
        });
    }

    @Override
    protected CurrentEntrustPresenter createPresenter() {
        return new CurrentEntrustPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        RxBus.getDefault().register(this);
        return R.layout.fragment_deal_entrust;
    }

    @OnClick({})
    public void onViewClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void getCurrentEntrustSuccess(List<CurrentEntrustBean.ListBean> list, int pageNum) {
        LogUtils.i("ylg3", "getCurrentEntrustSuccess");
        // A non-empty result replaces the whole list. A null or empty result clears it and shows
        // the empty view in its place.
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            xrView.setVisibility(View.VISIBLE);
            rlNoEmpty.setVisibility(View.GONE);
        } else {
            mList.clear();
            mAdpter.notifyDataSetChanged();
            xrView.setVisibility(View.GONE);
            rlNoEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCurrentEntrustFail(int errorCode) {
        // Only visibility changes; mList and the adapter keep their previous rows, hidden.
        rlNoEmpty.setVisibility(View.VISIBLE);
        xrView.setVisibility(View.GONE);
    }

    @Override
    public void getHistroyEntrustSuccess(List<HistroyEntrustBean.ListBean> list, int pageNum) {

    }

    @Override
    public void getHistroyEntrustFail(int errorCode) {

    }

    @Override
    public void cancelEntrustSuccess() {
        // The dialog is null if it was never shown, so dismiss runs only when it exists.
        if (mOptionalDelDialog != null) {
            mOptionalDelDialog.dismiss();
        }
        ToastUtil.shortToast(R.string.already_commit_apply);
        initData();
    }

    @Override
    public void cancelEntrustFail(String msg) {
        ToastUtil.shortToast(msg);
        // The list is reloaded after a failed cancel as well, so it shows the server's current
        // state.
        initData();
    }

    @Override
    public void cancelGridOrderFail(int code) {

    }

    @Override
    public void cancelGridOrderSuccess(int code) {

    }

    @Override
    public void getPolicyListError(boolean isRefresh) {

    }

    @Override
    public void getPolicyListFail(boolean isRefresh, int errorCode) {

    }

    @Override
    public void getPolicyListSuccess(ArrayList<GridEntrustBean> list, boolean isRefresh, boolean hasMore) {

    }

    @Override
    public void getShareProfitError(boolean isRefresh) {

    }

    @Override
    public void getShareProfitFail(int errorCode, boolean isRefresh) {

    }

    @Override
    public void getShareProfitSuccess(ShareProfitBean bean, boolean isRefresh) {

    }

    @Override
    public void onError() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * The dialog calls this on confirm, and deleteData cancels the row stored in mListBean.
     */
    OptionalDelFace mOptionalDelFace = () -> deleteData();

    private void showDialog() {
        if (mOptionalDelDialog == null) {
            mOptionalDelDialog = OptionalDelDialog.createDialog(getActivity());
        }
        // The reused dialog gets its confirm callback and text again on every show.
        mOptionalDelDialog.setmOptionalDelFace(mOptionalDelFace);
        mOptionalDelDialog.setContent(getString(R.string.cancel_current_entrust_confirm_tips));
        mOptionalDelDialog.show();
    }

    private void deleteData() {
        if (mListBean == null) {
            return;
        }
        // Sends the order number and order type of the row chosen when the dialog was opened.
        mPresenter.cancelEntrust(mListBean.getOrderNo(), mListBean.getOrderType());
    }

    /**
     * 响应在主线程中执行
     *
     * @param o
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        if (null == o) {
            return;
        }
        // Only the exact string "fresh_entrust" triggers a reload; any other string is ignored.
        if (o instanceof String && "fresh_entrust".equals(o.toString())) {
            initData();
        }

        if (o instanceof WsCurrentEntrust) {//当前委托更新
            updateListData(((WsCurrentEntrust) o));
        }

    }

    private void updateListData(WsCurrentEntrust wsCurrentEntrust) {
        // With no rows loaded the update is dropped; a later initData brings the order in from the
        // server.
        if (null == mList || mList.size() <= 0) {
            return;
        }
        CurrentEntrustBean.ListBean removeBeanBean = null;
        for (CurrentEntrustBean.ListBean b : mList) {
            if (wsCurrentEntrust.getOrderNo().equals(b.getOrderNo())) {
                // Status 0, 5 or 6 keeps the row and copies the new amounts, prices, time and
                // status into it. Any other status marks the row for removal. A status of 2, for
                // example, removes it.
                if (0 == wsCurrentEntrust.getStatus() || 5 == wsCurrentEntrust.getStatus() || 6 == wsCurrentEntrust.getStatus()) {
                    b.setAverageDealPrice(wsCurrentEntrust.getAverageDealPrice());
                    b.setCreateTime(wsCurrentEntrust.getCreateTime());
                    b.setDealAmount(wsCurrentEntrust.getDealAmount());
                    b.setDealPrice(wsCurrentEntrust.getDealPrice());
                    b.setEntrustAmount(wsCurrentEntrust.getEntrustAmount());
                    b.setEntrustPrice(wsCurrentEntrust.getEntrustPrice());
                    b.setStatus(wsCurrentEntrust.getStatus());
                    b.setTradeStatusStr(wsCurrentEntrust.getTradeStatusStr());
                } else {
                    removeBeanBean = b;
                }
                break;
            }
        }
        // The row is removed after the loop, not inside it, because removing from an ArrayList
        // during a for-each loop throws ConcurrentModificationException. If that was the last row,
        // the empty view replaces the list.
        if (null != removeBeanBean) {
            mList.remove(removeBeanBean);
            if (mList.size() == 0) {
                xrView.setVisibility(View.GONE);
                rlNoEmpty.setVisibility(View.VISIBLE);
            }
        }
        LogUtils.i("ylg3", getString(R.string.update_success));
        // Runs even when no row matched the order number, so an unknown order still refreshes the
        // list without changing it.
        mAdpter.notifyDataSetChanged();
    }

}

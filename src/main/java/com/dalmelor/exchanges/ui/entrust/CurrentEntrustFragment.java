/*
 * Shows the user's open orders in one of two modes that share one RecyclerView: plain entrust
 * orders in mAdpter, or grid/quantized strategy orders in mEntrustAdapter. Filter events from
 * RxBus set the filters and the mode, swap the adapter and reload from page one. The presenter
 * fetches pages and answers through the CurrentEntrustView callbacks, which merge rows into the
 * backing list and drive the load-more module and the empty view. Websocket updates patch plain
 * orders in place, and timer ticks re-fetch every loaded quantized row. Cancelling goes through a
 * confirmation dialog to the presenter, and sharing writes profit values into svLayout,
 * screenshots it and shares the image.
 */
package com.dalmelor.exchanges.ui.entrust;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;
import com.dalmelor.exchanges.bean.EntrustFiltrateBean;
import com.dalmelor.exchanges.bean.GridEntrustBean;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;
import com.dalmelor.exchanges.bean.ShareProfitBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.bean.WsCurrentEntrust;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ScreenshotUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.CurrentEntrustPresenter;
import com.dalmelor.exchanges.ui.adpter.CurrentEntrustAdapter;
import com.dalmelor.exchanges.ui.adpter.CurrentEntrustAdpter;
import com.dalmelor.exchanges.ui.deal.QuantizedTransactionDetailActivity;
import com.dalmelor.exchanges.ui.view.DialogCancel;
import com.dalmelor.exchanges.ui.view.OptionalDelDialog;
import com.dalmelor.exchanges.utils.ShareUtils;
import com.dalmelor.exchanges.view.CurrentEntrustView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * description:当前委托
 */
public class CurrentEntrustFragment extends BaseFragment<CurrentEntrustPresenter> implements CurrentEntrustView {

    /**
     * These view fields are set by CurrentEntrustFragment_ViewBinding and set back to null when it
     * unbinds, so they are only usable between those two calls.
     */
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.sv_layout)
    ScrollView svLayout;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_pairs)
    TextView tvPairs;
    @BindView(R.id.tv_automated_transaction)
    TextView tvAutomatedTransaction;
    @BindView(R.id.tv_auto_exchange_times)
    TextView tvAutoExchangeTimes;
    /**
     * Backs mAdpter. It is only cleared and appended, never reassigned, and each change is
     * followed by notifyDataSetChanged on mAdpter.
     */
    List<CurrentEntrustBean.ListBean> mList = new ArrayList<>();
    CurrentEntrustAdpter mAdpter;

    /**
     * Backs the quantized mode, with mGridEntrustList as its data. Only one of the two adapters is
     * attached to xrView at a time.
     */
    private CurrentEntrustAdapter mEntrustAdapter;
    private List<GridEntrustBean> mGridEntrustList = new ArrayList<>();

    /**
     * Pages are 1-based. loadMore increments page before it requests, and the success callbacks
     * clear the list only when page is 1.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Both filters start as the localized "all" label and are replaced by each EntrustFiltrateBean
     * event.
     */
    private String exchangeStr, srStr;
    private String orderTypeStr = "0";
    /**
     * Chooses both the presenter call (getPolicyList or getCurrentEntrust) and the adapter on
     * xrView.
     */
    private boolean mIsQuantization = false;

    @Override
    protected int provideContentViewId() {
        // Registering here makes the @RxSubscribe handler live once the layout is requested. It is
        // paired with unregister in onDestroy.
        RxBus.getDefault().register(this);
        return R.layout.fragment_current_entrust;
    }

    @Override
    public void initView(View view) {
        exchangeStr = getString(R.string.all);
        srStr = getString(R.string.all);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdpter = new CurrentEntrustAdpter(mList);
        mEntrustAdapter = new CurrentEntrustAdapter(mGridEntrustList);
        // The plain-order adapter is the default. The grid adapter is attached only after a filter
        // event picks the quantification market.
        xrView.setAdapter(mAdpter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until the first success, fail or error callback turns it off.
        swipeLayout.setRefreshing(true);
    }

    @Override
    protected CurrentEntrustPresenter createPresenter() {
        return new CurrentEntrustPresenter(this);
    }

    /**
     * Left empty. Fetches start from initData, pull-to-refresh, the empty-view click and filter
     * events.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void initData() {
        // Resetting to 1 makes the next success callback replace the list instead of appending to
        // it.
        page = 1;
        if (mIsQuantization) {
            // The first false is the isCurrent flag, and the callbacks here return early when it
            // is true. The last false marks this as a normal paged load, not a timer refresh.
            mPresenter.getPolicyList(exchangeStr, srStr, orderTypeStr, false, page, size, false);
        } else {
            mPresenter.getCurrentEntrust(page, size, exchangeStr, srStr, orderTypeStr);
        }
    }

    @Override
    public void initListener() {
        //撤单
        mAdpter.addChildClickViewIds(R.id.txv_repeal);
        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.txv_repeal) {
                // Guards against a position past the end of mList.
                if (null != mList && mList.size() > position) {
                    // Remembered for deleteData, which cancels it, and for cancelEntrustSuccess,
                    // which marks it.
                    mListBean = mList.get(position);
                    showDialog();
                }
            }
        });

        mEntrustAdapter.addChildClickViewIds(R.id.tv_operate, R.id.tv_share_profit, R.id.tv_trade_detail);
        mEntrustAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_operate: //操作
                    if (mCancelEntrustDlg == null) {
                        mCancelEntrustDlg = DialogCancel.createDialog(getContext());
                    }
                    // The listener is replaced on every click, so the dialog always cancels the
                    // row last clicked. The row's current position is passed back to cancelGridOrderSuccess.
                    GridEntrustBean clicked = mGridEntrustList.get(position);
                    mCancelEntrustDlg.setmOptionalDelFace(() -> {
                        // The row is looked up again by uuid when the user confirms, because a
                        // timer refresh may have replaced or dropped rows since the click. If the
                        // row is gone, the dialog just closes.
                        int index = findGridIndex(clicked);
                        if (index >= 0) {
                            mPresenter.cancelGridOrder(index, clicked.getUuid());
                        } else {
                            mCancelEntrustDlg.dismiss();
                        }
                    });
                    mCancelEntrustDlg.setTitle(getContext().getResources().getString(R.string.tips));
                    mCancelEntrustDlg.setContent(getContext().getResources().getString(R.string.cancel_entrust_tips));
                    mCancelEntrustDlg.show();
                    break;
                case R.id.tv_share_profit: //分享
                    // Passing false for isCurrent routes the result to showShare in
                    // getShareProfitSuccess.
                    mPresenter.getShareProfit(mGridEntrustList.get(position).getUuid(), false);
                    break;
                case R.id.tv_trade_detail: //交易明细
                    String exchange = mGridEntrustList.get(position).getExchange();
                    // The pair must have the form BASE/QUOTE. For example, "BTC/USDT" gives
                    // baseCoin "BTC" and quoteCoin "USDT".
                    String baseCoin = mGridEntrustList.get(position).getPair().substring(0, mGridEntrustList.get(position).getPair().indexOf("/"));
                    String quoteCoin = mGridEntrustList.get(position).getPair().substring(mGridEntrustList.get(position).getPair().indexOf("/") + 1);
                    QuantizedTransactionDetailActivity.startActivity(getActivity(), exchange, baseCoin, quoteCoin, mGridEntrustList.get(position).getUuid());
                    break;
            }
        });

        // Pull-to-refresh reloads from page 1 in whichever mode is active.
        swipeLayout.setOnRefreshListener(this::initData);

        rlNoEmpty.setOnClickListener(v -> initData());

        mAdpter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        // Both adapters share loadMore, which checks mIsQuantization to pick the request.
        mEntrustAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    /**
     * Matches on uuid rather than by reference, so a row can be found after a refresh has replaced
     * its bean. Returns -1 when no row matches.
     */
    private int findGridIndex(GridEntrustBean bean) {
        for (int i = 0; i < mGridEntrustList.size(); i++) {
            if (Objects.equals(mGridEntrustList.get(i).getUuid(), bean.getUuid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * In plain mode, getCurrentEntrustFail undoes this increment.
     */
    private void loadMore() {
        page++;
        if (mIsQuantization) {
            mPresenter.getPolicyList(exchangeStr, srStr, orderTypeStr, false, page, size, false);
        } else {
            mPresenter.getCurrentEntrust(page, size, exchangeStr, srStr, orderTypeStr);
        }
    }

    @Override
    public void getCurrentEntrustSuccess(List<CurrentEntrustBean.ListBean> list, int total) {
        swipeLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            if (total > mList.size()) {
                mAdpter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            // An empty first page shows the empty view. An empty later page only ends load-more
            // and keeps the rows already shown.
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getCurrentEntrustFail(int code) {
        swipeLayout.setRefreshing(false);
        // Only a failed load-more rolls page back. A failed first page leaves page at 1 and the
        // list unchanged.
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getHistroyEntrustSuccess(List<HistroyEntrustBean.ListBean> list, int total) {

    }

    @Override
    public void getHistroyEntrustFail(int code) {

    }

    @Override
    public void cancelEntrustSuccess() {
        if (mOptionalDelDialog != null) {
            mOptionalDelDialog.dismiss();
        }
        ToastUtil.shortToast(R.string.already_commit_apply);
        if (null != mList && mList.size() > 0) {
            // The row stays in the list with status 6. A later websocket update with status 6
            // updates it in place rather than removing it.
            mListBean.setStatus(6);
            mAdpter.notifyDataSetChanged();
        }

        if (mList == null || mList.size() == 0) {
            rlNoEmpty.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelEntrustFail(String result) {
        ToastUtil.shortToast(result);
    }

    @Override
    public void getPolicyListSuccess(ArrayList<GridEntrustBean> list, boolean isCurrent, boolean isTimer) {
        if (isCurrent) {
            return;
        }
        swipeLayout.setRefreshing(false);
        if (isTimer) {
            mGridEntrustList.clear();
            mGridEntrustList.addAll(list);
            mEntrustAdapter.notifyDataSetChanged();
            if (mGridEntrustList == null || mGridEntrustList.size() == 0) {
                rlNoEmpty.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
            } else {
                rlNoEmpty.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mGridEntrustList.clear();
            }
            mGridEntrustList.addAll(list);
            mEntrustAdapter.notifyDataSetChanged();
            // A short page means the end. For example, 7 rows with size 10 ends load-more, while a
            // full 10 keeps it open.
            if (list.size() < size) {
                mEntrustAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mEntrustAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            mEntrustAdapter.getLoadMoreModule().loadMoreEnd(false);
        }

        if (mGridEntrustList == null || mGridEntrustList.size() == 0) {
            rlNoEmpty.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        } else {
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPolicyListFail(boolean isCurrent, int code) {
        if (isCurrent) {
            return;
        }
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getPolicyListError(boolean isCurrent) {
        if (isCurrent) {
            return;
        }
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getShareProfitSuccess(ShareProfitBean bean, boolean isCurrent) {
        if (isCurrent) {
            return;
        }
        showShare(bean);
    }

    @Override
    public void getShareProfitFail(int code, boolean isCurrent) {

    }

    @Override
    public void getShareProfitError(boolean isCurrent) {

    }

    @Override
    public void cancelGridOrderSuccess(int position) {
        if (mCancelEntrustDlg != null) {
            mCancelEntrustDlg.dismiss();
        }

        if (mGridEntrustList != null && mGridEntrustList.size() > 0) {
            mGridEntrustList.get(position).setStatusName(getString(R.string.cancelling));
            mEntrustAdapter.notifyDataSetChanged();
        }

        if (mGridEntrustList == null || mGridEntrustList.size() == 0) {
            rlNoEmpty.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        }

        // The onRxBusMainEventThread handler here does not react to String events.
        RxBus.getDefault().post("REFRESH_QUANTIZED_CURRENT_ENTRUST_LIST");
    }

    @Override
    public void cancelGridOrderFail(int code) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, RxBus would keep delivering events to a destroyed fragment.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onError() {
        swipeLayout.setRefreshing(false);
    }

    private CurrentEntrustBean.ListBean mListBean;
    private OptionalDelDialog mOptionalDelDialog = null;
    private DialogCancel mCancelEntrustDlg = null;

    /**
     * The plain-order confirmation dialog runs this when the user confirms, which cancels
     * mListBean.
     */
    OptionalDelFace mOptionalDelFace = () -> deleteData();

    private void showDialog() {
        if (mOptionalDelDialog == null) {
            mOptionalDelDialog = OptionalDelDialog.createDialog(getActivity());
        }
        // The listener is set again on every show because the dialog instance is reused.
        mOptionalDelDialog.setmOptionalDelFace(mOptionalDelFace);
        mOptionalDelDialog.setContent(getString(R.string.cancel_current_entrust_confirm_tips));
        mOptionalDelDialog.show();
    }

    private void deleteData() {
        // Null until a row's repeal button has been clicked.
        if (null != mListBean) {
            mPresenter.cancelEntrust(mListBean.getOrderNo(), mListBean.getOrderType());
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof EntrustFiltrateBean) {
            EntrustFiltrateBean bean = (EntrustFiltrateBean) object;
            exchangeStr = bean.getExchangeStr();
            srStr = bean.getSymbolStr();
            orderTypeStr = bean.getAssetType();
            if (!TextUtils.isEmpty(bean.getMarketStr()) && getString(R.string.quantification).equals(bean.getMarketStr())) {
                mIsQuantization = true;
                xrView.setAdapter(mEntrustAdapter);
            } else {
                mIsQuantization = false;
                xrView.setAdapter(mAdpter);
            }
            initData();
        }
        if (object instanceof WsCurrentEntrust && !mIsQuantization) {
            WsCurrentEntrust ws = (WsCurrentEntrust) object;
            updateListData(ws);
        }
        if (object instanceof TimerBean && mIsQuantization) {
            // Reloads from page 1 with size*page rows, so one call refreshes everything loaded.
            // For example, at page 3 this requests 30 rows. The true flag makes
            // getPolicyListSuccess replace the list.
            mPresenter.getPolicyList(exchangeStr, srStr, orderTypeStr, false, 1,  size * (page), true);
        }
    }

    /**
     * Finds the row with the same orderNo. Statuses 0, 5 and 6 copy the websocket fields onto that
     * row, and any other status removes it. For example, status 2 removes the row, while status 5
     * updates it.
     */
    private void updateListData(WsCurrentEntrust ws) {
        if (null == mList || mList.size() <= 0) {
            return;
        }
        CurrentEntrustBean.ListBean listBean = null;
        for (CurrentEntrustBean.ListBean l : mList) {
            if (ws.getOrderNo().equals(l.getOrderNo())) {
                if (ws.getStatus()!=0&&
                        5 != ws.getStatus()&&
                        6 !=ws.getStatus()){
                    listBean = l;
                }else{
                    l.setAverageDealPrice(ws.getAverageDealPrice());
                    l.setCreateTime(ws.getCreateTime());
                    l.setDealAmount(ws.getDealAmount());
                    l.setDealPrice(ws.getDealPrice());
                    l.setEntrustAmount(ws.getEntrustAmount());
                    l.setEntrustPrice(ws.getEntrustPrice());
                    l.setStatus(ws.getStatus());
                    l.setTradeStatusStr(ws.getTradeStatusStr());
                }
                // Only the first row with a matching orderNo is handled.
                break;
            }
        }
        if (listBean != null) {
            mList.remove(listBean);
            if (mList.size() == 0){
                // Like the other empty paths, this branch hides swipeLayout.
                swipeLayout.setVisibility(View.GONE);
                rlNoEmpty.setVisibility(View.VISIBLE);
            }
        }
        LogUtils.i("ylg3", getString(R.string.update_success));
        // The adapter is refreshed even when no row matched.
        mAdpter.notifyDataSetChanged();
    }

    /**
     * Holds the screenshot from handleMessage until the permission callback shares it.
     */
    private Bitmap bitmap;

    /**
     * The texts are set first. The screenshot is taken later from a handler message, after this
     * call returns.
     */
    private void showShare(ShareProfitBean shareProfitBean) {
        //显示值
        tvProfit.setText(shareProfitBean.getAccumulatedIncome());
        tvPairs.setText(shareProfitBean.getTradePair());
        tvAutomatedTransaction.setText(shareProfitBean.getStrategyExecutionTime());
        tvAutoExchangeTimes.setText(shareProfitBean.getOrderCount());

        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Uses the no-argument Handler, so messages run on the looper of the thread that creates the
     * fragment. Only what == 1 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                bitmap = ScreenshotUtil.getBitmapByView(svLayout);
                initSavePermission();
            }
        }
    };

    private void initSavePermission() {
        // Runtime permission requests apply from API 23. Below that, the image is shared at once.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermission = new RxPermissions(getActivity());
            rxPermission
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            ShareUtils.shareImg(getActivity(), ScreenshotUtil.shareFile(bitmap, getActivity()));
                        } else {
                            ToastUtil.shortToast(R.string.error_get_file_permission);
                        }
                    });
        } else {
            ShareUtils.shareImg(getActivity(), ScreenshotUtil.shareFile(bitmap, getActivity()));
        }
    }

}

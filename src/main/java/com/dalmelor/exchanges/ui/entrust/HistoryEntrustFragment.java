/*
 * Drives the history list through CurrentEntrustPresenter: initData asks for page 1 and loadMore
 * for the next page, and the presenter answers through the CurrentEntrustView callbacks, which
 * fill either mList with its HistoryEntrustAdpter or mGridEntrustList with its
 * CurrentEntrustAdapter. One RecyclerView shows one of the two adapters at a time, and both modes
 * share the page counter and filter fields. Bus registration happens when the layout id is
 * requested and is undone in onDestroy. Sharing a grid strategy runs from the row tap to
 * getShareProfit, showShare, a handler message that captures the share card, a storage permission
 * request and ShareUtils.shareImg.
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
import com.dalmelor.exchanges.common.utils.ScreenshotUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.CurrentEntrustPresenter;
import com.dalmelor.exchanges.ui.adpter.CurrentEntrustAdapter;
import com.dalmelor.exchanges.ui.adpter.HistoryEntrustAdpter;
import com.dalmelor.exchanges.ui.deal.QuantizedTransactionDetailActivity;
import com.dalmelor.exchanges.utils.ShareUtils;
import com.dalmelor.exchanges.view.CurrentEntrustView;

import java.util.ArrayList;
import java.util.List;

/**
 * description:历史委托
 * Finished orders, page by page, filtered by the EntrustFiltrateBean that EntrustFiltrateActivity
 * posts. When the filter picks the quantification market the list shows finished grid strategies
 * instead; those requests and their answers carry the history flag true, the current list's are
 * false.
 */
public class HistoryEntrustFragment extends BaseFragment<CurrentEntrustPresenter> implements CurrentEntrustView {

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
     * Backing list of the order adapter; callbacks change it in place and then notify the adapter,
     * so the adapter must keep this same instance.
     */
    List<HistroyEntrustBean.ListBean> mList = new ArrayList<>();
    HistoryEntrustAdpter mAdpter;

    private CurrentEntrustAdapter mEntrustAdapter;
    /**
     * Backing list of the grid adapter, kept in place the same way as mList.
     */
    private List<GridEntrustBean> mGridEntrustList = new ArrayList<>();

    /**
     * One-based page counter shared by both modes: initData resets it to 1, loadMore raises it
     * before the request, and the answer callbacks compare it with 1 to choose between replacing
     * and appending.
     */
    private int page = 1;
    /**
     * Rows asked for per page; for grid pages it is also the threshold that marks the last page.
     */
    private int size = 10;
    /**
     * Exchange and symbol filters, first set in initView to the localized "all" label and later
     * replaced by each filter event.
     */
    private String exchangeStr, srStr;
    /**
     * Asset type filter, "0" until a filter event sets it.
     */
    private String orderTypeStr = "0";
    /**
     * Chooses both the request that initData and loadMore send and, through the bus handler, the
     * adapter on screen.
     */
    private boolean mIsQuantization = false;

    @Override
    protected int provideContentViewId() {
        // Paired with the unregister in onDestroy; filter changes arrive on the bus.
        RxBus.getDefault().register(this);
        return R.layout.fragment_current_entrust;
    }

    @Override
    public void initView(View view) {
        // The localized "all" label goes to the server as the initial filter value.
        exchangeStr = getString(R.string.all);
        srStr = getString(R.string.all);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdpter = new HistoryEntrustAdpter(mList);
        mEntrustAdapter = new CurrentEntrustAdapter(mGridEntrustList);
        // Grid rows read as stopped strategies here.
        mEntrustAdapter.setHistory(true);
        // The order list is shown first; the grid adapter is attached only after a quantification
        // filter arrives.
        xrView.setAdapter(mAdpter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner shows at once and is stopped by the answer, failure and error callbacks.
        swipeLayout.setRefreshing(true);
    }

    @Override
    protected CurrentEntrustPresenter createPresenter() {
        return new CurrentEntrustPresenter(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initData() {
        page = 1;
        if (mIsQuantization) {
            // The true argument is the history flag that the policy callbacks check before they
            // touch this list.
            mPresenter.getPolicyList(exchangeStr, srStr, orderTypeStr, true, page, size, false);
        } else {
            mPresenter.getHistoryEntrust(page, size, exchangeStr, srStr, orderTypeStr);
        }
    }

    @Override
    public void initListener() {
        // Child clicks reach the listener below only for ids registered here.
        mEntrustAdapter.addChildClickViewIds(R.id.tv_share_profit, R.id.tv_trade_detail);
        mEntrustAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_share_profit: //分享
                    // Passing true as the history flag makes getShareProfitSuccess here accept the
                    // answer.
                    mPresenter.getShareProfit(mGridEntrustList.get(position).getUuid(), true);
                    break;
                case R.id.tv_trade_detail: //交易明细
                    GridEntrustBean bean = mGridEntrustList.get(position);
                    // The pair is split at its slash, so "BTC/USDT" gives base "BTC" and quote
                    // "USDT".
                    String baseCoin = bean.getPair().substring(0, bean.getPair().indexOf("/"));
                    String quoteCoin = bean.getPair().substring(bean.getPair().indexOf("/") + 1);
                    QuantizedTransactionDetailActivity.startActivity(getActivity(), bean.getExchange(), baseCoin, quoteCoin, bean.getUuid());
                    break;
            }
        });

        // Pulling down and tapping the empty view both reload from page 1.
        swipeLayout.setOnRefreshListener(this::initData);

        rlNoEmpty.setOnClickListener(v -> initData());

        // Both load-more hooks call the same loadMore, which chooses the request by
        // mIsQuantization.
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        mEntrustAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    private void loadMore() {
        // The page rises before the request so that the answer sees it is not page 1 and appends.
        page++;
        if (mIsQuantization) {
            mPresenter.getPolicyList(exchangeStr, srStr, orderTypeStr, true, page, size, false);
        } else {
            mPresenter.getHistoryEntrust(page, size, exchangeStr, srStr, orderTypeStr);
        }
    }

    @Override
    public void getCurrentEntrustSuccess(List<CurrentEntrustBean.ListBean> list, int total) {

    }

    @Override
    public void getCurrentEntrustFail(int code) {

    }

    /**
     * Page 1 replaces the list and later pages append; paging ends once total rows are loaded.
     */
    @Override
    public void getHistroyEntrustSuccess(List<HistroyEntrustBean.ListBean> list, int total) {
        swipeLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            // With total 25 and size 10, pages 1 and 2 leave 10 and 20 rows, less than 25, so
            // loading goes on; page 3 brings it to 25 and paging ends.
            if (total > mList.size()) {
                mAdpter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            if (page == 1) {
                mList.clear();
                mAdpter.notifyDataSetChanged();
                // An empty first page clears old rows and swaps the list for the empty view.
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
            } else {
                // An empty later page only ends paging and keeps the rows already shown.
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getHistroyEntrustFail(int code) {
        swipeLayout.setRefreshing(false);
        // A failed later page steps the counter back so the next load-more asks for the same page
        // again; a failed page 1 leaves the list as it was.
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void cancelEntrustSuccess() {

    }

    @Override
    public void cancelEntrustFail(String msg) {

    }

    @Override
    public void cancelGridOrderSuccess(int pos) {

    }

    @Override
    public void cancelGridOrderFail(int pos) {

    }

    @Override
    public void getPolicyListSuccess(ArrayList<GridEntrustBean> list, boolean isHistory, boolean isTimer) {
        // Answers to the current list's requests (flag false) are not this list's.
        if (!isHistory) {
            return;
        }
        swipeLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mGridEntrustList.clear();
            }
            mGridEntrustList.addAll(list);
            mEntrustAdapter.notifyDataSetChanged();
            // Grid pages carry no total: a page shorter than size is the last one.
            if (list.size() < size) {
                mEntrustAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mEntrustAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (page == 1) {
                mGridEntrustList.clear();
                mEntrustAdapter.notifyDataSetChanged();
            }
            // An empty page ends paging whatever the page number.
            mEntrustAdapter.getLoadMoreModule().loadMoreEnd(false);
        }

        // The empty view depends on the whole grid list, not on this page alone.
        if (mGridEntrustList.size() == 0) {
            rlNoEmpty.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        } else {
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPolicyListFail(boolean isHistory, int code) {
        // Current-list failures do not stop this list's spinner.
        if (!isHistory) {
            return;
        }
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getPolicyListError(boolean isHistory) {
        // Errors with the history flag false are ignored here, as the failures above are.
        if (!isHistory) {
            return;
        }
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getShareProfitSuccess(ShareProfitBean bean, boolean isHistory) {
        if (!isHistory) {
            return;
        }
        showShare(bean);
    }

    @Override
    public void getShareProfitFail(int code, boolean isHistory) {

    }

    @Override
    public void getShareProfitError(boolean isHistory) {

    }

    /**
     * Stops only the spinner; lists and paging state stay as they were.
     */
    @Override
    public void onError() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in provideContentViewId, so events stop once the fragment is
        // destroyed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * A filter from EntrustFiltrateActivity replaces all filters and reloads from page 1. The
     * quantification market switches the list to grid strategies, any other market back to orders.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        // Null events and events of any type but EntrustFiltrateBean change nothing.
        if (object == null) {
            return;
        }
        if (object instanceof EntrustFiltrateBean) {
            EntrustFiltrateBean bean = (EntrustFiltrateBean) object;
            exchangeStr = bean.getExchangeStr();
            srStr = bean.getSymbolStr();
            orderTypeStr = bean.getAssetType();
            // The market is compared with the localized quantification label, so an empty or other
            // market picks the order list.
            if (!TextUtils.isEmpty(bean.getMarketStr()) && getString(R.string.quantification).equals(bean.getMarketStr())) {
                mIsQuantization = true;
                // Swapping adapters leaves the other list's rows in memory until it is reloaded.
                xrView.setAdapter(mEntrustAdapter);
            } else {
                mIsQuantization = false;
                xrView.setAdapter(mAdpter);
            }
            // Each filter event reloads page 1 with the new filters in whichever mode was just
            // chosen.
            initData();
        }
    }

    /**
     * Holds the last capture of the share card from the handler until the permission result uses
     * it.
     */
    private Bitmap bitmap;

    private void showShare(ShareProfitBean shareProfitBean) {
        //显示值
        tvProfit.setText(shareProfitBean.getAccumulatedIncome());
        tvPairs.setText(shareProfitBean.getTradePair());
        tvAutomatedTransaction.setText(shareProfitBean.getStrategyExecutionTime());
        tvAutoExchangeTimes.setText(shareProfitBean.getOrderCount());

        // The capture waits for a later main-loop message, after the texts are laid out.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Built without a Looper, so it posts to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, which showShare sends, starts a capture.
            if (msg.what == 1) {
                // Captures the ScrollView holding the share card that showShare has just filled.
                bitmap = ScreenshotUtil.getBitmapByView(svLayout);
                initSavePermission();
            }
        }
    };

    private void initSavePermission() {
        // Runtime permissions exist from API 23; on older versions the image is shared at once.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermission = new RxPermissions(getActivity());
            rxPermission
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        // With RxPermissions request, granted is true only when both storage
                        // permissions are granted.
                        if (granted) {
                            // ScreenshotUtil.shareFile makes a file from the captured bitmap, and
                            // that file is what gets shared.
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

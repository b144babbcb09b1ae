/*
 * Shows a paged, pull-to-refresh list of exchange orders filtered by a status string given at
 * creation. initData reloads page 1 and loadMore asks for the next page through the presenter. The
 * presenter's callbacks merge the results into mList, switch the empty view and drive the
 * adapter's load-more state. For status "0", a background MyThread counts each order's
 * countdownTime down once a second under a lock on mList and asks the handler to redraw. When a
 * countdown runs out it posts an RxBus string that this fragment's own subscriber turns into a
 * full reload, and clicks open detail, complaint or appeal screens keyed by order number.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.OutExchangeOrderListBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.presenter.OutExchangeOrderPresenter;
import com.dalmelor.exchanges.ui.adpter.OutExchangeOrderAdpter;
import com.dalmelor.exchanges.view.OutExchangeOrderView;

import java.util.ArrayList;
import java.util.List;

public class OutExchangeOrderFragment extends BaseFragment<OutExchangeOrderPresenter> implements OutExchangeOrderView {
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    /**
     * MyThread holds this same list object, and both sides lock on it.
     */
    List<OutExchangeOrderListBean.ListBean> mList = new ArrayList<>();
    OutExchangeOrderAdpter mAdpter;

    private static final String ARG_STATUS = "arg_status";
    /**
     * Counts from 1; page 1 replaces the list, and higher pages append to it.
     */
    private int page = 1;
    private int size = 10;
    private String status = "";
    MyThread mMyThread;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; it lets the ticker thread trigger adapter redraws on that thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                mAdpter.notifyDataSetChanged();
                LogUtils.i("ylg5", "handleMessage");
            }
        }
    };

    public OutExchangeOrderFragment() {
    }

    /**
     * The status goes into the arguments bundle, so the value is restored when the system
     * recreates the fragment.
     */
    public static OutExchangeOrderFragment newInstance(String status) {
        OutExchangeOrderFragment fragment = new OutExchangeOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView(View view) {

        // Without arguments, status stays "", which fails both "0" checks, so such a list opens
        // the shared cancel-all detail screen and never starts a ticker.
        if (getArguments() != null) {
            status = getArguments().getString(ARG_STATUS);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new OutExchangeOrderAdpter(mList);
        mAdpter.setStatus(status);
        // Inflated with the RecyclerView's parent for layout params but not attached, since the
        // adapter adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.comment_space, (ViewGroup) xrView.getParent(), false);
        mAdpter.addHeaderView(headerView);
        xrView.setAdapter(mAdpter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void initData() {
        // Always restarts at page 1, so a swipe refresh, a tap on the empty view or an RxBus
        // update replaces the list instead of appending to it.
        mSwipeRefreshLayout.setRefreshing(true);
        page = 1;
        mPresenter.getLegalOrderList(status, page, size);

    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());
        rlNoEmpty.setOnClickListener(v -> initData());
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());

        mAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (mList != null && mList.size() > position) {
                OutExchangeOrderListBean.ListBean bean = mList.get(position);
                // For status "0" the order's action picks the buy or the sell detail screen; any
                // other status opens one shared screen that also receives the action and the
                // status.
                if ("0".equals(status)) {
                    if (HttpAddress.ACTION_BUY.equals(bean.getAction())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", bean.getOrderNo());
                        bundle.putString("symbol", bean.getSymbol());
                        openActivity(OutExchangeOrderBuyDetailActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", bean.getOrderNo());
                        bundle.putString("symbol", bean.getSymbol());
                        openActivity(OutExchangeOrderSellDetailActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", bean.getOrderNo());
                    bundle.putString("symbol", bean.getSymbol());
                    bundle.putString("action", bean.getAction());
                    bundle.putString("status", status);
                    openActivity(OutExchangeOrderCancelAllDetailActivity.class, bundle);
                }
            }

        });

        mAdpter.addChildClickViewIds(R.id.txv_complaint, R.id.txv_ok, R.id.txv_appeal);
        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {

            if (mList != null && mList.size() > position) {
                OutExchangeOrderListBean.ListBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.txv_complaint://投诉
                        // The complaint and appeal buttons open the same ComplaintActivity and
                        // differ only in complaintType, 0 here and 1 below.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", bean.getOrderNo());
                        bundle.putInt("complaintType", 0);
                        openActivity(ComplaintActivity.class, bundle);
                        break;
                    case R.id.txv_ok://确认
                        Bundle bundleOK = new Bundle();
                        bundleOK.putString("orderNo", bean.getOrderNo());
                        bundleOK.putString("symbol", bean.getSymbol());
                        // The confirm button opens the sell detail screen whatever the order's
                        // action is.
                        openActivity(OutExchangeOrderSellDetailActivity.class, bundleOK);
                        break;
                    case R.id.txv_appeal://申诉
                        Bundle bundleAppeal = new Bundle();
                        bundleAppeal.putString("orderNo", bean.getOrderNo());
                        bundleAppeal.putInt("complaintType", 1);
                        openActivity(ComplaintActivity.class, bundleAppeal);
                        break;
                }

            }

        });
    }


    /**
     * 加载更多
     */
    private void loadMore() {
        // page moves forward before the request, and both failure callbacks step it back so the
        // same page is asked for again; for example, if loading page 3 fails, page returns to 2
        // and the next load-more asks for 3 again.
        page++;
        mPresenter.getLegalOrderList(status, page, size);
    }

    @Override
    protected OutExchangeOrderPresenter createPresenter() {
        return new OutExchangeOrderPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in provideContentViewId.
        RxBus.getDefault().unregister(this);
        LogUtils.i("ylg5", "onDestroy");
        if (mMyThread != null) {
            // The ticker only checks this flag between one-second sleeps, so it may run one more
            // pass after this.
            mMyThread.endThread = true;
            mMyThread = null;
        }
        if (handler != null) {
            // Drops queued redraw messages so none reach the adapter after the fragment is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int provideContentViewId() {
        // Registers the fragment for RxBus events, which onRxBusMainEventThread receives on the
        // main thread.
        RxBus.getDefault().register(this);
        return R.layout.fragment_mine_ad;
    }

    @Override
    public void getLegalOrderListSuccess(ArrayList<OutExchangeOrderListBean.ListBean> arrayList) {
        hintLoadingView();
        mSwipeRefreshLayout.setRefreshing(false);
        if (arrayList != null && arrayList.size() > 0) {
            // Clearing and refilling under the lock keeps the ticker from iterating a
            // half-replaced list.
            synchronized (mList) {
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(arrayList);
            }
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            xrView.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
            if ("0".equals(status)) {
                // A new ticker starts only when none exists or the last one stopped itself, so
                // repeated refreshes don't leave several threads each taking a second off the same
                // orders.
                if (mMyThread == null || mMyThread.endThread) {
                    mMyThread = new MyThread(mList);
                    new Thread(mMyThread).start();
                }
                mMyThread.endThread = false;
            }
        } else {
            // An empty first page shows the empty view; an empty later page ends load-more, and
            // page keeps its advanced value.
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                xrView.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getLegalOrderListFail(int code) {
        // On page 1 the value is left unchanged, since it never goes below 1.
        if (page > 1) {
            page--;
        }
        hintLoadingView();
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onError() {
        if (page > 1) {
            page--;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
        // Unlike getLegalOrderListFail, this path does not call hintLoadingView; it calls
        // requstOnErr instead.
        requstOnErr();
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        if (o == null) {
            return;
        }
        if (o instanceof String) {//传过来的是String类型
            // MyThread posts this same string when a countdown ends, so an expired order triggers
            // a reload of page 1.
            if (HttpAddress.UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA.equals(o.toString())) {
                LogUtils.i("ylg5", "UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA");
                initData();
            }
        }
    }

    /**
     * Ticks once per second on its own thread until endThread is set, either by onDestroy or by
     * the loop itself when an order's countdown expires.
     */
    class MyThread implements Runnable {
        List<OutExchangeOrderListBean.ListBean> mList;
        /**
         * Volatile, so a flag set on one thread is seen by the other.
         */
        volatile boolean endThread;

        public MyThread(List<OutExchangeOrderListBean.ListBean> list) {
            this.mList = list;
        }

        @Override
        public void run() {
            while (!endThread) {
                // Any exception, such as a non-numeric countdownTime or an interrupted sleep, is
                // caught and ignored, and the loop carries on.
                try {
                    Thread.sleep(1000);
                    synchronized (mList) {
                    for (int i = 0; i < mList.size(); i++) {
                        // Example: "3500" becomes "2500", then "1500", then "500", and the flag is
                        // set on each of these ticks. At "500" nothing is subtracted, and because
                        // the flag is true the update event is posted once and the ticker stops
                        // after this pass. An order that arrives at or below 1000 with its flag
                        // false posts nothing.
                        long countTime = Long.valueOf(mList.get(i).getCountdownTime());
                        if (countTime > 1000) {
                            mList.get(i).setCountdownTime(String.valueOf(countTime - 1000));
                            mList.get(i).setCountDownTimeFlag(true);
                        } else {
                            if (mList.get(i).isCountDownTimeFlag()) {
                                RxBus.getDefault().post(HttpAddress.UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA);
                                mList.get(i).setCountDownTimeFlag(false);
                                // Stopping here lets the reload this event triggers start a fresh
                                // ticker for the new list.
                                endThread = true;
                            }
                        }
                    }
                    }
                    // Sent on every pass, including the last, so the adapter shows the reduced
                    // times.
                    android.os.Message message = new android.os.Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }
        }

    }
}

/*
 * Shows the paged list of trading pairs for one exchange, whose name arrives in the "EXCHANGE"
 * argument, and keeps their prices live. Each request goes to ExchangeChildPresenter with page and
 * size, and the presenter answers through the ExchangeChildView callbacks, which replace or append
 * rows in mList and drive the refresh spinner, the load-more footer and the empty view. Every page
 * that arrives also queues one MQTT topic subscription per pair on mqttHandler, spaced timeGap ms
 * apart. Price updates and price-display changes come back over RxBus, which is registered in
 * initView and unregistered in onDestroy, and pair updates are copied into the matching row in
 * place.
 */
package com.dalmelor.exchanges.ui.money;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.ExchangePairBeanV3;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.ExchangeChildPresenter;
import com.dalmelor.exchanges.ui.adpter.ExchangePairListAdapter;
import com.dalmelor.exchanges.ui.stockChart.PairsDetailActivity;
import com.dalmelor.exchanges.view.ExchangeChildView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeChildFragment extends BaseFragment<ExchangeChildPresenter> implements ExchangeChildView{

    /**
     * The what code of handler messages whose obj is a pair to subscribe to.
     */
    private static final int MQTT_MARKET_PAIR = 0x1;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txv_empty)
    TextView txvEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    private ExchangePairListAdapter mAdapter;
    private List<ExchangePairBeanV3> mList = new ArrayList<>();
    /**
     * The page number starts at 1; loadMore increments it before asking, and the failure callbacks
     * step it back so the same page is asked for again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * The delay step in milliseconds between queued subscriptions: the pair at index i is
     * subscribed after i*timeGap ms, so a page of 10 pairs is spread over 4500 ms.
     */
    private int timeGap = 500;

    private String exchangeNameStr;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange_child;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; every request, MQTT topic and bus filter below uses this value.
        exchangeNameStr = getArguments().getString("EXCHANGE");
    }

    @Override
    public void initView(View rootView) {
        // This registration is undone in onDestroy, which also drops any subscriptions still
        // queued on mqttHandler.
        RxBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mAdapter = new ExchangePairListAdapter(mList);
        xrView.setAdapter(mAdapter);

        // Uses the saved price display type, or HttpAddress.defaultPriceType if none is saved;
        // later changes arrive as MinePriceShowBean events.
        mAdapter.setPriceType(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType));

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until the first success, failure or error callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // A refresh always restarts at page 1, so the success callback clears mList before adding
        // the new rows.
        page = 1;
        mPresenter.getExchangePairList(page, size, exchangeNameStr);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a click on a position no longer in mList; the detail screen gets only the
            // row's exchange, symbol and reference.
            if (mList != null && mList.size() > position) {
                DealSellSymbolBean dealSellSymbolBean = new DealSellSymbolBean();
                dealSellSymbolBean.setExchange(mList.get(position).getExchange());
                dealSellSymbolBean.setSymbol(mList.get(position).getSymbol());
                dealSellSymbolBean.setReference(mList.get(position).getReference());
                PairsDetailActivity.startPairsDetailActivity(getContext(), dealSellSymbolBean);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());
        rlNoEmpty.setOnClickListener(view -> initData());

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
    }

    private void loadMore() {
        page = page + 1;
        mPresenter.getExchangePairList(page, size, exchangeNameStr);
    }

    @Override
    protected ExchangeChildPresenter createPresenter() {
        return new ExchangeChildPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        mqttHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {//当前页面显示时，更新数据
            updateDataFlag = true;
            // Sets updateDataFlag from visibility and, when shown, switches mStateView to retry or
            // content by the current network state.
            if (mStateView != null) {
                if (!NetWorkUtils.isAvailable(getActivity())) {
                    mStateView.showRetry();
                } else {
                    mStateView.showContent();
                }
            }
        } else {
            updateDataFlag = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//显示Fragment时，更新数据
        // Same handling as onHiddenChanged, for hosts that report visibility through this hint;
        // the super call comes after the flag is set.
        if (isVisibleToUser) {
            updateDataFlag = true;
            if (mStateView != null) {
                if (!NetWorkUtils.isAvailable(MyApplication.getInstance().getApplicationContext())) {
                    mStateView.showRetry();
                } else {
                    mStateView.showContent();
                }
            }
        } else {
            updateDataFlag = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        // Both event types are checked one after the other; any other type falls through with no
        // effect.
        if (object == null) {
            return;
        }
        if (object instanceof MinePriceShowBean) {
            MinePriceShowBean minePriceShowBean = (MinePriceShowBean) object;
            mAdapter.setPriceType(minePriceShowBean.getType());
            mAdapter.notifyDataSetChanged();
        }
        if (object instanceof ExchangePairBeanV3) {
            ExchangePairBeanV3 pair = (ExchangePairBeanV3) object;
            // Pair updates arrive for every exchange; only those for this fragment's exchange are
            // applied.
            if (exchangeNameStr.equals(pair.getExchange())){
                updateItem(pair);
            }
        }
    }

    @Override
    public void getExchangePairListSuccess(ArrayList<ExchangePairBeanV3> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Subscriptions are queued for whatever page arrives, before the empty check; a null or
        // empty list queues none.
        subscribeMqtt(list);
        if (list != null && list.size() > 0) {
            // Page 1 replaces the list, as on a refresh; later pages append to it.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page shows the empty view only if no rows remain from an earlier
            // load; an empty later page ends load more, passing false to loadMoreEnd.
            if (page == 1) {
                mAdapter.getLoadMoreModule().loadMoreFail();
                if (mList.size() == 0) {
                    rlNoEmpty.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getExchangePairListFail(int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            mAdapter.getLoadMoreModule().loadMoreFail();
            if (mList.size() == 0) {
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            // Undoes loadMore's increment: if page 3 fails, page goes back to 2 and the next load
            // more asks for page 3 again.
            page = page - 1;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Same handling as getExchangePairListFail.
        if (page == 1) {
            mAdapter.getLoadMoreModule().loadMoreFail();
            if (mList.size() == 0) {
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            page = page - 1;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void updateItem(ExchangePairBeanV3 pair2) {
        if (pair2 == null) {
            return;
        }
        // Rows match on non-empty, equal symbol and reference; only the first match is overwritten
        // field by field, so the row object keeps its position. The adapter is refreshed whenever
        // mList has rows, even if nothing matched.
        if (mList != null && mList.size() > 0) {
            for (ExchangePairBeanV3 pair1 : mList) {
                if (!TextUtils.isEmpty(pair1.getSymbol())
                    && pair1.getSymbol().equals(pair2.getSymbol())
                    && !TextUtils.isEmpty(pair1.getReference())
                    && pair1.getReference().equals(pair2.getReference())){
                    pair1.setExchange(pair2.getExchange());
                    pair1.setSymbol(pair2.getSymbol());
                    pair1.setReference(pair2.getReference());
                    pair1.setVolume(pair2.getVolume());
                    pair1.setLastPrice(pair2.getLastPrice());
                    pair1.setCnyPrice(pair2.getCnyPrice());
                    pair1.setUsdPrice(pair2.getUsdPrice());
                    pair1.setKrwPrice(pair2.getKrwPrice());
                    pair1.setJpyPrice(pair2.getJpyPrice());
                    pair1.setIncrease(pair2.getIncrease());
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Created with no Looper argument, so it runs on the thread that builds the fragment, and the
     * delayed messages are handled there in order.
     */
    private Handler mqttHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MQTT_MARKET_PAIR) {
                ExchangePairBeanV3 mqttBeanV3 = (ExchangePairBeanV3) msg.obj;
                // The topic is "common/market_pair/" followed by exchange, symbol and reference
                // joined by colons; exchange A, symbol X and reference Y give
                // "common/market_pair/A:X:Y".
                String mqttTopic = "common/market_pair/" + exchangeNameStr + ":" +
                        mqttBeanV3.getSymbol() + ":" +
                        mqttBeanV3.getReference();
                MQTTManager.getInstance().subscribe(mqttTopic, 2);
            }
        }
    };

    private void subscribeMqtt(ArrayList<ExchangePairBeanV3> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i <  list.size(); i++) {
            Message msg = new Message();
            msg.what =MQTT_MARKET_PAIR;
            msg.obj = list.get(i);
            // The first pair is sent with delay 0, the second after 500 ms, the third after 1000
            // ms, and so on.
            mqttHandler.sendMessageDelayed(msg, timeGap*i);
        }
    }
}

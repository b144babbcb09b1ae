/*
 * Shows a paged, sortable list of market-value entries with pull-to-refresh, load-more and live
 * per-symbol updates. The presenter fetches pages through getMarketValueList using the shared
 * page, size, sort and order fields, and answers through getMarketValueListSuccess,
 * getMarketValueListFail or onError. Those callbacks fill mList, drive the adapter's load-more
 * state and roll page back on failure. Each entry of a returned page is subscribed to an MQTT
 * topic in turn through mqttHandler. MarketValueItemBean events from the RxBus overwrite the
 * matching row in place, and the RxBus registration made in initView is undone in onDestroy.
 */
package com.dalmelor.exchanges.ui.money;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.MarketValueItemBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.MarketValuePresenter;
import com.dalmelor.exchanges.ui.adpter.MarketValueAdapter;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.view.MarketValueView;

import java.util.ArrayList;
import java.util.List;

public class FragmentMarketValue extends BaseFragment<MarketValuePresenter> implements MarketValueView {

    /**
     * The what code of mqttHandler messages whose obj is an item whose symbol topic should be
     * subscribed.
     */
    private static final int MQTT_MARKET_SYMBOL = 1;
    private MarketValueAdapter mAdapter;
    /**
     * Passed to the adapter in initView and afterwards only cleared and appended in place, never
     * reassigned.
     */
    private List<MarketValueItemBean> mList = new ArrayList<>();

    @BindView(R.id.img_value_up)
    ImageView imgValueUp;
    @BindView(R.id.img_value_down)
    ImageView imgValueDown;
    @BindView(R.id.ll_value)
    LinearLayout llValue;
    @BindView(R.id.img_price_up)
    ImageView imgPriceUp;
    @BindView(R.id.img_price_down)
    ImageView imgPriceDown;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.img_increase_up)
    ImageView imgIncreaseUp;
    @BindView(R.id.img_increase_down)
    ImageView imgIncreaseDown;
    @BindView(R.id.ll_increase)
    LinearLayout llIncrease;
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


    /**
     * Request state: page counts from 1, and sort and order are changed by onClick and setImgView;
     * type remembers the last tapped header (1 value, 2 price, 3 increase).
     */
    private int page = 1;
    private int size = 20;
    private String sort = "rank";
    private String order = "desc";
    private int type = 1;

    /**
     * upOrDownFlag true means ascending order; mIsTimeOut is set only by a timeout with an empty
     * list, so that becoming visible shows the retry state instead of content.
     */
    private boolean upOrDownFlag = false;
    private boolean mIsTimeOut = false;

    public static FragmentMarketValue newInstance(String title) {
        FragmentMarketValue fragment = new FragmentMarketValue();
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_market_value;
    }

    @Override
    public void initView(View view) {
        // Registration lets onRxBusMainEventThread receive price-type and item-update events.
        RxBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new MarketValueAdapter(mList);
        xrView.setAdapter(mAdapter);
        // The initial price type comes from shared preferences, falling back to the default; later
        // changes arrive as MinePriceShowBean events.
        mAdapter.setPriceType(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until a success, a fail or a non-timeout onError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resetting page to 1 makes the success handler replace mList and scroll to the top
        // instead of appending; refresh, the empty-view tap and sort changes all come through
        // here.
        page = 1;
        mPresenter.getMarketValueList(page, size, sort, order);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Guards against a click index past the end of the list.
            if (mList != null && mList.size() > i) {
                toDetailActivity(mList.get(i).getSymbol());
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });

        rlNoEmpty.setOnClickListener((view) -> {
            initData();
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
    }

    @Override
    protected void loadData() {

    }

    private void loadMore() {
        // page is advanced before the request; the fail paths decrement it again, so a retried
        // load-more asks for the same page.
        page++;
        mPresenter.getMarketValueList(page, size, sort, order);
    }

    @Override
    protected MarketValuePresenter createPresenter() {
        return new MarketValuePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // Drops pending delayed subscribe messages so none run after the fragment is destroyed.
        mqttHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible, the state view shows retry if there is no network or the
        // last request timed out with nothing loaded.
        if (isVisibleToUser) {
            updateDataFlag = true;

            if (mStateView != null) {
                if (NetWorkUtils.isAvailable(MyApplication.getInstance().getApplicationContext()) && !mIsTimeOut) {
                    mStateView.showContent();
                } else {
                    mStateView.showRetry();
                }
            }
        } else {
            updateDataFlag = false;
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Delay step in milliseconds: item i is subscribed 500 * i ms after the page arrives, so a
     * 20-item page spreads over 0 to 9500 ms.
     */
    private int timeGap = 500;
    private Handler mqttHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MQTT_MARKET_SYMBOL) {
                MarketValueItemBean bean = (MarketValueItemBean) msg.obj;
                // The topic is the fixed prefix plus the item's symbol; QoS 2 is the MQTT
                // exactly-once level.
                MQTTManager.getInstance().subscribe("common/market_symbol/" + bean.getSymbol(), 2);
            }
        }
    };

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object eventObject) {
        if (eventObject == null) return;
        if (eventObject instanceof MinePriceShowBean) {
            MinePriceShowBean event = (MinePriceShowBean) eventObject;
            // Every row is redrawn so that prices show in the newly chosen price type.
            mAdapter.setPriceType(event.getType());
            mAdapter.notifyDataSetChanged();
        }
        if (eventObject instanceof MarketValueItemBean) { // mqtt
            MarketValueItemBean bean = (MarketValueItemBean) eventObject;
            updateItem(bean);
        }
    }

    private void subscribeMqtt(ArrayList<MarketValueItemBean> list) {
        // A null list is ignored, and an empty list sends no messages.
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            Message msg = new Message();
            msg.what = MQTT_MARKET_SYMBOL;
            msg.obj = list.get(i);
            mqttHandler.sendMessageDelayed(msg, timeGap * i);
        }
    }

    @Override
    public void getMarketValueListSuccess(ArrayList<MarketValueItemBean> data) {
        // Every returned entry is scheduled for subscription before the result is checked for
        // emptiness.
        mIsTimeOut = false;
        mSwipeRefreshLayout.setRefreshing(false);
        // MQTT
        subscribeMqtt(data);
        if (data != null && data.size() > 0) {
            // Page 1 replaces the rows and later pages append, so page 1 then page 2 with 20
            // entries each gives 40 rows.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            if (page == 1)
                xrView.scrollToPosition(0);
            // Completing the load-more lets the adapter request the next page when the list is
            // scrolled to its end.
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page shows the empty view only when no rows are on screen, so old
            // rows stay after an empty refresh.
            if (page == 1) {
                mAdapter.getLoadMoreModule().loadMoreFail();
                if (mList.size() == 0) {
                    rlNoEmpty.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                // An empty later page marks the end of the data; page is not rolled back here.
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getMarketValueListFail(int errorCode) {
        mIsTimeOut = false;
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed first page keeps any rows already shown and shows the empty view only when
        // there are none.
        if (page == 1) {
            mAdapter.getLoadMoreModule().loadMoreFail();
            if (mList.size() == 0) {
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }

        } else {
            // Rolling back lets the next load-more retry the same page: a failure on page 3
            // returns page to 2, and the next load asks for 3 again.
            page--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onError(boolean isTimeOut) {
        if (isTimeOut) {
            // A timeout with rows on screen keeps them, and only a load-more rolls page back; the
            // retry state is shown only when nothing is loaded.
            if (mList.size() > 0) {
                if (page > 1) {
                    page--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
                return;
            }
            mIsTimeOut = true;
            if (mStateView != null)
                mStateView.showRetry();
        } else {
            // A non-timeout error takes the same steps as getMarketValueListFail.
            mIsTimeOut = false;
            mSwipeRefreshLayout.setRefreshing(false);
            if (page == 1) {
                mAdapter.getLoadMoreModule().loadMoreFail();
                if (mList.size() == 0) {
                    rlNoEmpty.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                page--;
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    /**
     * Copies the live fields into the first row whose non-empty symbol matches the event; rows
     * with empty symbols are skipped, and without a match the list is unchanged but still redrawn.
     */
    private void updateItem(MarketValueItemBean bean) {
        if (bean == null) return;
        if (mList == null || mList.size() <= 0) return;
        for (MarketValueItemBean item : mList) {
            if (TextUtils.isEmpty(item.getSymbol())) continue;
            if (item.getSymbol().equals(bean.getSymbol())) {
                item.setSymbol(bean.getSymbol());
                item.setLogo(bean.getLogo());
                item.setCnyPrice(bean.getCnyPrice());
                item.setUsdPrice(bean.getUsdPrice());
                item.setJpyPrice(bean.getJpyPrice());
                item.setKrwPrice(bean.getKrwPrice());
                item.setIncrease(bean.getIncrease());
                item.setCnyMarketValue(bean.getCnyMarketValue());
                item.setUsdMarketValue(bean.getUsdMarketValue());
                item.setJpyMarketValue(bean.getJpyMarketValue());
                item.setKrwMarketValue(bean.getKrwMarketValue());
                item.setRank(bean.getRank());
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Each header sets the sort key, updates the arrows and order, then reloads from page 1.
     */
    @OnClick({R.id.ll_value, R.id.ll_price, R.id.ll_increase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_value:
                sort = "rank";
                setImgView(1);
                initData();
                break;
            case R.id.ll_price:
                sort = "price";
                setImgView(2);
                initData();
                break;
            case R.id.ll_increase:
                sort = "increase";
                setImgView(3);
                initData();
                break;
        }
    }

    /**
     * Tapping the active header again toggles between ascending and descending, a different header
     * starts at descending, and the other headers' arrows are reset. With value active and
     * descending, tapping value gives ascending, and tapping price then gives descending.
     */
    private void setImgView(int id) {
        switch (id) {
            case 1:
                if (type == id) { // 点击相同
                    if (upOrDownFlag) {
                        upOrDownFlag = false;
                        imgValueUp.setImageResource(R.mipmap.ic_up_default);
                        imgValueDown.setImageResource(R.mipmap.ic_down_click);
                    } else {
                        upOrDownFlag = true;
                        imgValueUp.setImageResource(R.mipmap.ic_up_click);
                        imgValueDown.setImageResource(R.mipmap.ic_down_default);
                    }
                } else { //  点击不同
                    imgValueUp.setImageResource(R.mipmap.ic_up_default);
                    imgValueDown.setImageResource(R.mipmap.ic_down_click);
                    upOrDownFlag = false;
                }
                imgPriceUp.setImageResource(R.mipmap.ic_up_default);
                imgPriceDown.setImageResource(R.mipmap.ic_down_default);
                imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
                imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
                break;
            case 2:
                if (type == id) { // 点击相同
                    if (upOrDownFlag) {
                        upOrDownFlag = false;
                        imgPriceUp.setImageResource(R.mipmap.ic_up_default);
                        imgPriceDown.setImageResource(R.mipmap.ic_down_click);
                    } else {
                        upOrDownFlag = true;
                        imgPriceUp.setImageResource(R.mipmap.ic_up_click);
                        imgPriceDown.setImageResource(R.mipmap.ic_down_default);
                    }
                } else { //  点击不同
                    imgPriceUp.setImageResource(R.mipmap.ic_up_default);
                    imgPriceDown.setImageResource(R.mipmap.ic_down_click);
                    upOrDownFlag = false;
                }
                imgValueUp.setImageResource(R.mipmap.ic_up_default);
                imgValueDown.setImageResource(R.mipmap.ic_down_default);
                imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
                imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
                break;
            case 3:
                if (type == id) {
                    if (upOrDownFlag) {
                        upOrDownFlag = false;
                        imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
                        imgIncreaseDown.setImageResource(R.mipmap.ic_down_click);
                    } else {
                        upOrDownFlag = true;
                        imgIncreaseUp.setImageResource(R.mipmap.ic_up_click);
                        imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
                    }
                } else {
                    imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
                    imgIncreaseDown.setImageResource(R.mipmap.ic_down_click);
                    upOrDownFlag = false;
                }
                imgValueUp.setImageResource(R.mipmap.ic_up_default);
                imgValueDown.setImageResource(R.mipmap.ic_down_default);
                imgPriceUp.setImageResource(R.mipmap.ic_up_default);
                imgPriceDown.setImageResource(R.mipmap.ic_down_default);
                break;
        }
        // type is stored after the switch so the next tap is compared with the header just
        // handled.
        type = id;
        // The flag is turned into the order string sent with the next request.
        if (upOrDownFlag) {
            order = "asc";
        } else {
            order = "desc";
        }
        mSwipeRefreshLayout.measure(0, 0);
        // The spinner shows while the reload started by onClick is in progress.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void toDetailActivity(String item) {
        // Opens the detail screen for the tapped row's symbol.
        SymbolDetailActivity.startSymbolDetailActivity(getContext(), item);
    }
}

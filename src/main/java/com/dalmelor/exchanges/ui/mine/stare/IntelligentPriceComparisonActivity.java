/*
 * Shows a live list of arbitrage entries pushed as WsMoveBrickBean events, plus a looping panel of
 * optimal spreads read from shared preferences. initView subscribes to the realtime topic, sets up
 * both lists and restores the saved spread panel. RxBus events then drive everything: bean events
 * pass a random 1–3 second throttle into updateList, and string events clear the list, reload the
 * panel, or pause and resume its scrolling. A Handler re-posts itself every 3 seconds to advance
 * the panel. Tapping buy saves the chosen pair, broadcasts it and closes the screen; onDestroy
 * undoes the bus registration, topic subscription and pending scroll.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.bean.WsMoveBrickBean;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.widgets.looprecyclerview.RExLoopRecyclerView;
import com.dalmelor.exchanges.ui.adpter.IntelligentPriceComparisonAdapter;
import com.dalmelor.exchanges.ui.adpter.PanelPriceComparisonAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 智能比价
 */
public class IntelligentPriceComparisonActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.ll_mc_layout)
    LinearLayout llMcLayout;
    @BindView(R.id.rv_comparison)
    RExLoopRecyclerView rvComparison;

    /**
     * Spread entries shown by the looping panel, filled from JSON saved under
     * KEY_PANEL_OPTIMAL_SPREAD and shared with mComparisonAdapter, so any change here needs a
     * notify call.
     */
    private List<OptimalSpreadBean> mOptimalSpreadList = new ArrayList<>();
    private PanelPriceComparisonAdapter mComparisonAdapter;
    IntelligentPriceComparisonAdapter mAdapter;
    /**
     * Backing list of mAdapter; updateList keeps one entry per id, newest first.
     */
    List<WsMoveBrickBean> mList = new ArrayList<>();
    private static final int AUTO_SCROLL = 1;
    /**
     * Delay in milliseconds between panel steps; each step schedules the next one after this gap.
     */
    private static final int AUTO_SCROLL_TIME = 3000; //自动滑动时间间隔

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // Live entries arrive through this subscription, which onDestroy undoes with the same
        // topic string.
        MQTTManager.getInstance().subscribe("realTime:move:brick", 2);
        txvTitleContent.setText(R.string.smart_exchange);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(IntelligentPriceComparisonActivity.this);
        xrView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mAdapter = new IntelligentPriceComparisonAdapter(mList);
        xrView.setAdapter(mAdapter);
        // The list is still empty here, so the empty view shows until the first accepted event.
        setNoData();
        // rand must exist before the first bean event, because each accepted event draws the next
        // throttle gap from it.
        rand = new Random();
        // The guide overlay shows only on the first visit: the flag defaults to true and is stored
        // as false at once, so later visits keep the layout's own visibility.
        if (ShareprefUtils.getBoolean(this, "moveFirst", true)) {
            llMcLayout.setVisibility(View.VISIBLE);
            ShareprefUtils.saveBoolea(this, "moveFirst", false);
        }

        mComparisonAdapter = new PanelPriceComparisonAdapter(mOptimalSpreadList);
        rvComparison.setAdapter(mComparisonAdapter);
        //初始化面板最优价差
        if (!TextUtils.isEmpty(ShareprefUtils.getString(this, "KEY_PANEL_OPTIMAL_SPREAD"))) {
            mOptimalSpreadList.addAll(GsonUtils.changeGsonToList(ShareprefUtils.getString(this, "KEY_PANEL_OPTIMAL_SPREAD"), OptimalSpreadBean.class));
            mComparisonAdapter.notifyDataSetChanged();
            rvComparison.setVisibility(View.VISIBLE);
            startAutoScroll();
        }
    }

    /**
     * Switches between the empty view and the list depending on whether mList has any entries.
     */
    private void setNoData() {
        if (mList != null && mList.size() > 0) {
            rlNoEmpty.setVisibility(View.GONE);
            xrView.setVisibility(View.VISIBLE);
        } else {
            rlNoEmpty.setVisibility(View.VISIBLE);
            xrView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        if(mAdapter != null) {
            mAdapter.addChildClickViewIds(R.id.txv_buy);
            // Reacts only to the buy button; the size check guards against a position that no
            // longer exists after the list shrank.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(view != null && view.getId() == R.id.txv_buy) {
                    if(mList != null && mList.size() > 0 && mList.size() > position) {
                        DealSellSymbolBean bean = new DealSellSymbolBean();
                        bean.setExchange(mList.get(position).getBuy());
                        bean.setSymbol(mList.get(position).getSymbol());
                        bean.setReference(mList.get(position).getReference());
                        // The chosen pair travels as JSON under this key, and the bus string tells
                        // its listener to read it before this screen closes.
                        ShareprefUtils.saveString(IntelligentPriceComparisonActivity.this, "KEY_DEAL_SELECT_APPOINT_PAIRS", GsonUtils.createJsonStr(bean));
                        RxBus.getDefault().post("DEAL_SELECT_APPOINT_PAIRS");
                        finish();
                    }
                }
            });
        }

    }

    /**
     * Time of the last accepted bean event; starting at 0 lets the first event through.
     */
    long currentTime = 0;
    Random rand;

    @OnClick({R.id.ll_back_layout, R.id.txv_select, R.id.img_mc_set, R.id.ll_mc_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_select://去查询
                openActivity(MoveBrickFiltrateActivity.class);
                break;
            case R.id.img_mc_set:
                openActivity(MoveBrickFiltrateActivity.class);
                llMcLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_mc_layout:
                llMcLayout.setVisibility(View.GONE);
                break;
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object obj) {
        if (obj == null) return;
        // Throttle: a bean is accepted only if more than countNum seconds have passed since the
        // last accepted one, e.g. with countNum 2 an event 1500 ms later is dropped. Accepted
        // beans are stamped with the current time, which updateList sorts on.
        if (obj instanceof WsMoveBrickBean && System.currentTimeMillis() - currentTime > countNum * 1000) {
            currentTime = System.currentTimeMillis();
            WsMoveBrickBean data = ((WsMoveBrickBean) obj);
            data.setTime(System.currentTimeMillis());
            data.setTimeStr(Tools.currentTime());
            updateList(data);
            // nextInt(3) yields 0–2, so the next gap is 1, 2 or 3 seconds.
            countNum = rand.nextInt(3) + 1;//每次随机1-3s的时间
            LogUtils.i("ylg3", "countNum = " + countNum);
        }
        // On this signal the list is emptied and the empty view shown again.
        if (obj instanceof String && "save_move_success".equals(obj.toString())) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            setNoData();
        }
        // Replaces the panel entries with the saved ones; an empty saved string leaves the panel
        // unchanged.
        if ("REFRESH_PANEL_OPTIMAL_SPREAD".equals(obj.toString())) {
            if (!TextUtils.isEmpty(ShareprefUtils.getString(this, "KEY_PANEL_OPTIMAL_SPREAD"))) {
                mOptimalSpreadList.clear();
                mOptimalSpreadList.addAll(GsonUtils.changeGsonToList(ShareprefUtils.getString(this, "KEY_PANEL_OPTIMAL_SPREAD"), OptimalSpreadBean.class));
                rvComparison.setVisibility(View.VISIBLE);
                mComparisonAdapter.notifyDataSetChanged();
            }
        }
        // Pause and resume signals for the panel loop; resuming restarts the full 3-second wait.
        if ("INTELLIGENT_PRICE_COMPARISON_ACTIVITY_STOP_SCROLL".equals(obj.toString())) {
            stopAutoScroll();
        }
        if ("INTELLIGENT_PRICE_COMPARISON_ACTIVITY_START_SCROLL".equals(obj.toString())) {
            startAutoScroll();
        }
    }

    /**
     * 自动滚动控件
     */
    private Handler optimalSpreadHandler = new Handler() {
        // Each AUTO_SCROLL message advances the panel only when it holds at least two entries,
        // then schedules the next message, so the loop keeps ticking while there is nothing to
        // scroll until stopAutoScroll removes it.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AUTO_SCROLL:
                    if (mOptimalSpreadList.size() > 1) {//只有一个或者没有数据不滚动
                        rvComparison.changeViewToNext();
                    }
                    //继续发送延迟
                    startAutoScroll();
                    break;
            }
        }
    };

    /**
     * 关闭自动滚动视图
     */
    private void stopAutoScroll() {
        // Removing the pending message ends the loop, since each step is scheduled only by the one
        // before.
        optimalSpreadHandler.removeMessages(AUTO_SCROLL);
    }

    /**
     * 开启自动滚动视图
     */
    private void startAutoScroll() {
        // Clearing first keeps at most one message pending, so repeated starts never make the
        // panel step faster.
        optimalSpreadHandler.removeMessages(AUTO_SCROLL);
        optimalSpreadHandler.sendEmptyMessageDelayed(AUTO_SCROLL, AUTO_SCROLL_TIME); //开始
    }

    @Override
    protected int provideContentViewId() {
        // Registration happens when the layout id is requested and is matched by the unregister in
        // onDestroy.
        RxBus.getDefault().register(this);
        return R.layout.act_intelligent_price_comparison;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        MQTTManager.getInstance().unsubscribe("realTime:move:brick");
        if (optimalSpreadHandler != null) {
            // The pending step is removed before the reference is dropped, so no message is left
            // queued for this screen.
            stopAutoScroll();
            optimalSpreadHandler = null;
        }
    }

    /**
     * Current throttle gap in seconds, 1 to 3, starting at 1.
     */
    private int countNum = 1;

    /**
     * Replaces the entry with the same id in place or adds the bean at the front, then sorts by
     * time descending; since every accepted bean is stamped with now, the updated entry rises to
     * the top, e.g. A(t=5), B(t=3) plus a new B(t=9) gives B, A.
     */
    private void updateList(WsMoveBrickBean innerData) {
        if (mList == null) mList = new ArrayList<>();
        if (mList.size() > 0) {
            boolean exist = false;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId().equals(innerData.getId())) {
                    mList.set(i, innerData);
                    exist = true;
                    break;
                }
            }
            if (!exist) mList.add(0, innerData);
            if (mList.size() > 1) {
                // Returns -1 when o1 is newer, so the newest entries come first.
                Collections.sort(mList, (o1, o2) -> {
                    if (Double.valueOf(o1.getTime()) > Double.valueOf(o2.getTime())) {
                        return -1;
                    } else if (Double.valueOf(o1.getTime()).equals(Double.valueOf(o2.getTime()))) {
                        return 0;
                    }
                    return 1;
                });
            }
        } else {
            mList.add(innerData);
        }
        mAdapter.notifyDataSetChanged();
        setNoData();
    }
}

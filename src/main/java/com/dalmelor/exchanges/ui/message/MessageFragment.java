/*
 * Drives a home screen that shows the user's total asset value (which can be masked), a ViewPager
 * carousel of panel pages, and a list of K-line entries. On creation it reads saved settings and
 * cached list JSON from SharedPreferences, subscribes to four MQTT topics, and asks
 * MessagePresenter for assets, index list, K-line list, optimal spread and hot symbols. The
 * presenter answers through the MessageView callbacks below: panel data is written to preferences
 * and announced with an RxBus string event so the panel pages reload it, while K-line data refills
 * the list directly. A main-thread Handler advances the carousel one page at a time; touches and
 * RxBus stop/start events from the panel pages pause and resume it. RxBus registration starts when
 * the layout id is requested and ends in onDestroy, together with the MQTT unsubscribe.
 */
package com.dalmelor.exchanges.ui.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.MessageClickBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.bean.PanelHotSymbolBean;
import com.dalmelor.exchanges.bean.TotalAsset;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.interfaces.PopWindowClickFace;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.widgets.ConfirmPopWindow;
import com.dalmelor.exchanges.common.widgets.ObservableScrollView;
import com.dalmelor.exchanges.presenter.MessagePresenter;
import com.dalmelor.exchanges.ui.adpter.FirstKlineAdpter;
import com.dalmelor.exchanges.ui.adpter.PanelPagerAdapter;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularInvestmentAreaActivity;
import com.dalmelor.exchanges.ui.mine.stare.IntelligentPriceComparisonActivity;
import com.dalmelor.exchanges.ui.mine.stare.MoveBrickListActivity;
import com.dalmelor.exchanges.ui.mine.stare.StarePushListActivity;
import com.dalmelor.exchanges.ui.view.MyTextView;
import com.dalmelor.exchanges.view.MessageView;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageView {
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.txv_btc)
    TextView txvBtc;
    @BindView(R.id.txv_mine)
    TextView txvMine;
    @BindView(R.id.img_title_setting)
    ImageView imgTitleSetting;
    @BindView(R.id.txv_title_money)
    MyTextView txvTitleMoney;
    @BindView(R.id.ll_title_gone_layout)
    LinearLayout llTitleGoneLayout;
    @BindView(R.id.osv_container)
    ObservableScrollView osvContainer;
    @BindView(R.id.vp_panel)
    ViewPager vpPanel;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    /**
     * Used as the SharedPreferences key for the mask toggle, not as a displayed value; the stored
     * boolean defaults to true, meaning amounts are shown.
     */
    private String showMoney = "firstShowMoney"; // true :显示
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    private ConfirmPopWindow mConfirmPopWindow;
    private FirstKlineAdpter mFirstKLineAdpter;
    /**
     * The adapter is built on this exact list instance, so every refresh must clear and addAll
     * into it rather than assign a new list, then call notifyDataSetChanged.
     */
    ArrayList<FisrtKlineListBean> mFirstKlineList = new ArrayList<>();
    /**
     * Index into HttpAddress.moneyType, read from preferences in initView before the adapter is
     * created so the list starts with the saved currency.
     */
    int priceType = 1;
    /**
     * Mirrors the value saved under showMoney; flipped by the money views and persisted right
     * after each flip.
     */
    private boolean showMoneyFlag = true;
    /**
     * Last asset result from the presenter; stays null until getTotalAssetSuccess, and
     * setPriceData then shows masked placeholders.
     */
    private TotalAsset mTotalAsset;

    /**
     * 面板自动滚动
     */
    private static final int PANEL_PLAY_TIME = 15 * 1000;
    /**
     * Only message code the panel handler handles; removeMessages with this code cancels any
     * pending page advance.
     */
    private static final int PANEL_PLAY = 0x01;

    @Override
    public void initView(View v) {
        setTopBar(getResources().getColor(R.color.transparent));
        // Must run before addKLineData, which passes priceType to the adapter.
        priceType = ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        showMoneyFlag = ShareprefUtils.getBoolean(getContext(), showMoney, true);
        // Builds the list and the carousel, so the views bound here must already exist; the pop
        // window is created afterwards because onClick needs it.
        addKLineData();
        subscribeMqtt();
        mConfirmPopWindow = new ConfirmPopWindow(getActivity());
        mConfirmPopWindow.clickFace(mPopWindowClickFace);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground snaps the carousel forward to its first panel and restarts
        // the timer; startAutoScroll drops any pending message first, so repeated resumes never
        // stack timers.
        rePointToSpread();
    }
    int count = 0;

    private void addHeadData() {
        vpPanel.setPageMargin(DensityUtil.dip2px(getContext(), 2f));
        vpPanel.setAdapter(new PanelPagerAdapter(getChildFragmentManager()));
        //预加载三页
        vpPanel.setOffscreenPageLimit(3);
        //初始化起始位置，从1073741823开始
        vpPanel.setCurrentItem(1073741823);
    }

    private void addKLineData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mFirstKLineAdpter = new FirstKlineAdpter(mFirstKlineList);
        // Shown by the adapter while mFirstKlineList has no items, e.g. before the first cache
        // read or network reply.
        mFirstKLineAdpter.setEmptyView(R.layout.item_first_kline_empty_view);
        xrView.setAdapter(mFirstKLineAdpter);
        mFirstKLineAdpter.setPriceType(priceType);
        addHeadData();
    }

    @Override
    public void initData() {
        // Shows the last cached K-line list at once so the screen is not empty while the network
        // request below is pending; a missing or empty cache skips this step.
        if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_HOME_FIRST_KLINE_DATA")) && mFirstKLineAdpter != null) {
            mFirstKlineList.clear();
            mFirstKlineList.addAll(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_HOME_FIRST_KLINE_DATA"), FisrtKlineListBean.class));
            mFirstKLineAdpter.notifyDataSetChanged();
        }
        // Five independent requests; each reply arrives through its own success or failure
        // callback, so their order does not matter.
        mPresenter.getTotalAsset();
        mPresenter.getExponentList();
        mPresenter.getFirstKlineList();
        mPresenter.getOptimalSpread();
        mPresenter.getPanelHotSymbolList();
    }

    @Override
    public void initListener() {
        vpPanel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the three radio-button dots in step with swipes as well as with
                // handler-driven page changes.
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Returning false leaves the event to the ViewPager, so swiping still works while the
        // timer is paused and resumed.
        vpPanel.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //按下时停止轮播
                    stopAutoScroll();
                    break;
                case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL is handled with ACTION_UP so that an interrupted gesture still
                // restarts the timer instead of leaving the carousel stopped.
                case MotionEvent.ACTION_UP:
                    //手指释放时重新开始轮播
                    startAutoScroll();
                    break;
            }
            return false;
        });

        mFirstKLineAdpter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a click that arrives after the list has been refilled with fewer
            // items.
            if (mFirstKlineList != null && mFirstKlineList.size() > position) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("position", position);
                // The list is handed over through this static field, not the bundle; only the
                // clicked index goes into the bundle.
                HttpAddress.mFirstKlineList = mFirstKlineList;
                openActivity(BroadMarketActivity.class, mBundle);

            }
        });

        // The second value the listener reports is compared against 200: above it, the compact
        // title bar appears over a coloured top bar; otherwise it is hidden and the top bar is
        // transparent again.
        osvContainer.setScrollViewListener((scrollY, scrollX, oldlx, oldY) -> {
            if (scrollX > 200) {
                llTitleGoneLayout.setVisibility(View.VISIBLE);
                llTitleGoneLayout.setClickable(true);
                setTopBar(getResources().getColor(R.color.colorAccent));
            } else {
                llTitleGoneLayout.setVisibility(View.INVISIBLE);
                llTitleGoneLayout.setClickable(true);
                setTopBar(getResources().getColor(R.color.transparent));
            }
        });
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registration happens here because the base class asks for the layout id during creation;
        // onDestroy holds the matching unregister.
        RxBus.getDefault().register(this);
        return R.layout.fragment_message;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.txv_money, R.id.txv_btc, R.id.txv_mine, R.id.txv_title_money, R.id.img_setting, R.id.img_title_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_money:
                // All three money views share the same behaviour: a logged-out user is sent to
                // login, otherwise the mask flag flips, the labels are redrawn and the new flag is
                // saved.
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                showMoneyFlag = !showMoneyFlag;
                showMoney();
                ShareprefUtils.saveBoolea(getContext(), showMoney, showMoneyFlag);
                break;

            case R.id.txv_btc:

                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                showMoneyFlag = !showMoneyFlag;
                showMoney();
                ShareprefUtils.saveBoolea(getContext(), showMoney, showMoneyFlag);

                break;
            case R.id.txv_title_money:

                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                showMoneyFlag = !showMoneyFlag;
                showMoney();
                ShareprefUtils.saveBoolea(getContext(), showMoney, showMoneyFlag);

                break;
            case R.id.txv_mine:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                // Instead of opening a screen itself, this view posts a MessageClickBean with
                // number 4 for whichever RxBus subscriber handles it.
                MessageClickBean bean = new MessageClickBean();
                bean.setNum(4);
                RxBus.getDefault().post(bean);

                break;
            case R.id.img_setting:
                // The same pop window is anchored to whichever settings icon was tapped, the one
                // in the header or the one in the compact title bar.
                mConfirmPopWindow.showAtBottom(imgSetting);
                break;

            case R.id.img_title_setting:
                mConfirmPopWindow.showAtBottom(imgTitleSetting);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pending page advances are removed first so the handler cannot touch vpPanel after the
        // fragment is gone.
        panelHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        unsubscribeMqtt();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // updateDataFlag is true only while the fragment is visible; hiding it sets the flag
            // to false in the else branch.
            updateDataFlag = true;
            if (!NetWorkUtils.isAvailable(getActivity()) && mStateView != null) {
                mStateView.showRetry();
            } else {
                mStateView.showContent();
            }
            // Becoming visible again reloads only the asset total and restarts the carousel from
            // its first panel; the list and panel requests are not repeated.
            mPresenter.getTotalAsset();
            rePointToSpread();
        } else {
            updateDataFlag = false;
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        // Events arrive either as plain strings, matched via toString, or as bean objects; each
        // check is independent, so one object can match more than one branch.
        if ("REFRESH_FIRST_KLINE".equals(object.toString())) {
            if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_HOME_FIRST_KLINE_DATA")) && mFirstKLineAdpter != null) {
                mFirstKlineList.clear();
                mFirstKlineList.addAll(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_HOME_FIRST_KLINE_DATA"), FisrtKlineListBean.class));
                mFirstKLineAdpter.notifyDataSetChanged();
            }
        }
        if (object instanceof LoginBusBean && Boolean.TRUE.equals(((LoginBusBean) object).getLogin())) {
            mPresenter.getTotalAsset();
        }
        if (object instanceof MinePriceShowBean) {
            MinePriceShowBean bean = (MinePriceShowBean) object;
            // Changes only the adapter's currency; the priceType field keeps its value from
            // initView.
            mFirstKLineAdpter.setPriceType(bean.getType());
            mFirstKLineAdpter.notifyDataSetChanged();
        }
        // Each of the three panel pages posts its own stop and start events, for example while the
        // user is touching it, and all of them control the same timer.
        if ("PANEL_GLOBAL_INDEX_STOP_SCROLL".equals(object.toString()) || "PANEL_HOT_SYMBOL_STOP_SCROLL".equals(object.toString())
                || "PANEL_OPTIMAL_SPREAD_STOP_SCROLL".equals(object.toString())) {
            stopAutoScroll();
        }
        if ("PANEL_GLOBAL_INDEX_START_SCROLL".equals(object.toString()) || "PANEL_HOT_SYMBOL_START_SCROLL".equals(object.toString())
                || "PANEL_OPTIMAL_SPREAD_START_SCROLL".equals(object.toString())) {
            startAutoScroll();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void getTotalAssetSuccess(TotalAsset mTotalAsset) {
        this.mTotalAsset = mTotalAsset;
        showMoney();
    }

    @Override
    public void getTotalAssetFail(int code) {
        // Only code 100 replaces the labels with masked placeholders; any other failure leaves the
        // current text as it is.
        if (100 == code) {
            setPriceData(null);
        }
    }

    @Override
    public void getExponentListSuccess(ArrayList<ExponentListBean> beans) {
        // An empty or null reply keeps the previous cache, so the panel page goes on showing its
        // last data.
        if (beans != null && beans.size() > 0) {
            ShareprefUtils.saveString(getContext(), "KEY_PANEL_GLOBAL_INDEX", GsonUtils.createJsonStr(beans));
            RxBus.getDefault().post("REFRESH_PANEL_GLOBAL_INDEX");
        }
    }

    @Override
    public void getExponentListFail(int code) {

    }

    @Override
    public void getOptimalSpreadSuccess(ArrayList<OptimalSpreadBean> optimalSpreadBeans) {
        if (optimalSpreadBeans != null && optimalSpreadBeans.size() > 0) {
            ShareprefUtils.saveString(getContext(), "KEY_PANEL_OPTIMAL_SPREAD", GsonUtils.createJsonStr(optimalSpreadBeans));
            RxBus.getDefault().post("REFRESH_PANEL_OPTIMAL_SPREAD");
        }
    }

    @Override
    public void getOptimalSpreadFail(int code) {

    }

    @Override
    public void getPanelHotSymbolListSuccess(ArrayList<PanelHotSymbolBean> panelHotSymbolBeans) {
        if (panelHotSymbolBeans != null && panelHotSymbolBeans.size() > 0) {
            ShareprefUtils.saveString(getContext(), "KEY_PANEL_HOT_SYMBOL", GsonUtils.createJsonStr(panelHotSymbolBeans));
            RxBus.getDefault().post("REFRESH_PANEL_HOT_SYMBOL");
        }
    }

    @Override
    public void getPanelHotSymbolListFail(int code) {

    }

    @Override
    public void getFisrtKlineListSuccess(ArrayList<FisrtKlineListBean> fisrtKlineListBeans) {
        if (fisrtKlineListBeans != null && fisrtKlineListBeans.size() > 0) {
            // Saved under the same key that initData and REFRESH_FIRST_KLINE read, so the next
            // launch starts with this list.
            ShareprefUtils.saveString(getContext(), "KEY_HOME_FIRST_KLINE_DATA", GsonUtils.createJsonStr(fisrtKlineListBeans));

            mFirstKlineList.clear();
            mFirstKlineList.addAll(fisrtKlineListBeans);
            mFirstKLineAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFisrtKlineListFail(int code) {

    }

    PopWindowClickFace mPopWindowClickFace = new PopWindowClickFace() {
        @Override
        public void clickFace(int position) {
            // Positions 1 and 5 require login and redirect to LoginV2Activity when logged out; the
            // other entries open their screen, or post an RxBus event for position 4, without
            // checking login.
            switch (position) {
                case 0:
                    //智能比价
                    openActivity(IntelligentPriceComparisonActivity.class);
                    break;
                case 1:
                    //盯盘推送
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                        return;
                    }
                    openActivity(StarePushListActivity.class);

                    break;
                case 2:
                    //智能搬砖
                    openActivity(MoveBrickListActivity.class);
                    break;
                case 3:
                    //消息
                    openActivity(MessageActivity.class);
                    break;
                case 4:
                    //预约量化交易

                    RxBus.getDefault().post("APPOINT_TO_QUANTIZED_TRANSACTION");
                    break;
                case 5:
                    //定期投资
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                        return;
                    }
                    openActivity(RegularInvestmentAreaActivity.class);

                    break;

            }
        }
    };

    /**
     * 显示金额
     */
    private void showMoney() {
        if (showMoneyFlag) {
            setPriceData(mTotalAsset);
        } else {
            // The currency prefix stays visible even when masked; e.g. with priceShow 1 the header
            // shows moneyType[1] followed by six asterisks, the BTC label shows asterisks only and
            // the title text is cleared.
            int priceShow = ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
            txvMoney.setText(HttpAddress.moneyType[priceShow] + "******");
            txvBtc.setText("******");
            txvTitleMoney.setText("");
        }
    }

    /**
     * 设置价格数据
     */
    private void setPriceData(TotalAsset asset) {
        // Read from preferences on every call, so a currency change elsewhere shows up the next
        // time this runs.
        int priceShow = ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        if (asset == null) {
            txvMoney.setText(HttpAddress.moneyType[priceShow] + "******");
            txvBtc.setText("******");
            txvTitleMoney.setText(HttpAddress.moneyType[priceShow] + "******");
            return;
        }
        // The BTC total is set before the switch, so a priceShow outside 0 to 4 still updates it
        // but leaves the two money labels unchanged.
        txvBtc.setText(asset.getBtcTotalPrice());
        switch (priceShow) {
            case 0:
                txvMoney.setText(HttpAddress.moneyType[priceShow] + asset.getCnyTotalPrice());
                txvTitleMoney.setText(HttpAddress.moneyType[priceShow] + asset.getCnyTotalPrice());
                break;
            case 1:
                txvMoney.setText(HttpAddress.moneyType[priceShow] + asset.getUsdTotalPrice());
                txvTitleMoney.setText(HttpAddress.moneyType[priceShow] + asset.getUsdTotalPrice());
                break;
            case 2:
                txvMoney.setText(HttpAddress.moneyType[priceShow] + asset.getJpyTotalPrice());
                txvTitleMoney.setText(HttpAddress.moneyType[priceShow] + asset.getJpyTotalPrice());
                break;
            case 3:
                txvMoney.setText(HttpAddress.moneyType[priceShow] + asset.getKrwTotalPrice());
                txvTitleMoney.setText(HttpAddress.moneyType[priceShow] + asset.getKrwTotalPrice());
                break;
            case 4:
                txvMoney.setText(HttpAddress.moneyType[priceShow] + asset.getSgdTotalPrice());
                txvTitleMoney.setText(HttpAddress.moneyType[priceShow] + asset.getSgdTotalPrice());
                break;
        }
    }

    /**
     * 更换指示点
     */
    private void updateIndicator(int currentPosition) {
        // Only the index modulo 3 matters; e.g. position 1073741824 gives 1 and checks rb2.
        switch (currentPosition % 3) {
            case 0:
                rb1.setChecked(true);
                break;
            case 1:
                rb2.setChecked(true);
                break;
            case 2:
                rb3.setChecked(true);
                break;
        }
    }

    /**
     * 停止自动滚动
     */
    private void stopAutoScroll() {
        panelHandler.removeMessages(PANEL_PLAY);
    }

    /**
     * 开始自动滚动
     */
    private void startAutoScroll() {
        // Removing first keeps at most one advance pending, however often this is called.
        panelHandler.removeMessages(PANEL_PLAY);
        // Pages whose index % 3 is 0 wait 60 seconds before advancing; the other two wait
        // PANEL_PLAY_TIME, i.e. 15 seconds.
        if (vpPanel.getCurrentItem() % 3 == 0) {
            //第一页停留更久
            panelHandler.sendEmptyMessageDelayed(PANEL_PLAY, 60 * 1000);
        } else {
            panelHandler.sendEmptyMessageDelayed(PANEL_PLAY, PANEL_PLAY_TIME);
        }
    }

    /**
     * Built without an explicit Looper during fragment construction, so it posts to the main
     * thread, where it may change the ViewPager.
     */
    private Handler panelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PANEL_PLAY:
                    // Advances exactly one page, and startAutoScroll then schedules the next step,
                    // so the carousel keeps going until the timer is stopped or the handler is
                    // cleared.
                    vpPanel.setCurrentItem((vpPanel.getCurrentItem() + 1) > Integer.MAX_VALUE ? 1073741823 : vpPanel.getCurrentItem() + 1);
                    startAutoScroll();
                    break;
            }
        }
    };

    /**
     * 回到第一页
     */
    private void rePointToSpread() {
        if (vpPanel.getCurrentItem() % 3 != 0) {
            // Rounds up to the next multiple of 3; e.g. 1073741824 (remainder 1) becomes
            // 1073741826 and 1073741825 becomes 1073741826, which always lands on the first panel
            // without moving backwards.
            vpPanel.setCurrentItem(vpPanel.getCurrentItem() + (3 - vpPanel.getCurrentItem() % 3));
        }
        startAutoScroll();
    }

    /**
     * These four topics must match the unsubscribe list below, which is called from onDestroy.
     */
    private void subscribeMqtt() {
        MQTTManager.getInstance().subscribe("mqtt:hot:symbol", 2);
        MQTTManager.getInstance().subscribe("mqtt_bt_exponent_list", 2);
        MQTTManager.getInstance().subscribe("mqtt:optimal:diff:price:symbol", 2);
        MQTTManager.getInstance().subscribe("common/index_kline", 2);
    }

    private void unsubscribeMqtt() {
        MQTTManager.getInstance().unsubscribe("mqtt:hot:symbol");
        MQTTManager.getInstance().unsubscribe("mqtt_bt_exponent_list");
        MQTTManager.getInstance().unsubscribe("mqtt:optimal:diff:price:symbol");
        MQTTManager.getInstance().unsubscribe("common/index_kline");
    }
}

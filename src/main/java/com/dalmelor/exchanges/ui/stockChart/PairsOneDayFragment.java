/*
 * Shows a one-minute candle chart for a trading pair. It first requests 40 candles ending now, and
 * each time the chart asks for more it puts an older page of 100 candles in front. The presenter
 * reports back through getPairsKLineSuccess, getPairsKLineFail or getPairsKLineError. On success
 * the batch is reversed, prepended to mDataes, parsed by KLineDataManage and drawn by OneDayView.
 * The flags mIsLoadingMore and mHasMore let onLoadMore send only one older request at a time and
 * stop paging after an empty batch. Tapping a candle fills the open/high/low/close/volume/average
 * header. A "SWITCH_THEME" RxBus event reapplies the colours, with registration in
 * provideContentViewId and unregistration in onDestroy.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.listener.OnOpenListener;
import com.github.mikephil.charting.stockChart.data.KLineDataManage;
import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.github.mikephil.charting.stockChart.view.OneDayView;
import com.github.mikephil.charting.utils.NumberUtils;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.PairsKLinePresenter;
import com.dalmelor.exchanges.view.PairsKLineView;

import java.util.ArrayList;
import java.util.Collections;

public class PairsOneDayFragment extends BaseFragment<PairsKLinePresenter> implements PairsKLineView, OneDayView.LoadMoreListener {
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_volum)
    TextView tvVolum;
    @BindView(R.id.tv_ave)
    TextView tvAve;
    @BindView(R.id.rl_open_layout)
    RelativeLayout rlOpenLayout;
    @BindView(R.id.chart)
    OneDayView chart;
    @BindView(R.id.ll_day_empty)
    LinearLayout llDayEmpty;

    private DealSellSymbolBean mDealSellSymbolBean;
    /**
     * Number of candles asked for on the first load and on every reload through initData.
     */
    private int initSize = 40;
    /**
     * Number of candles asked for in each older page requested by onLoadMore.
     */
    private int size = 100;
    private boolean mLand;
    /**
     * Price decimals, handed to both KLineDataManage and the chart and used by setOpenData;
     * numPrecision below does the same for volume.
     */
    private int pricePrecision = 8;
    private int numPrecision = 0;
    private KLineDataManage kLineData;
    /**
     * Every candle received so far, kept oldest first because each batch is reversed and inserted
     * at index 0; element 0 is the anchor for the next older page.
     */
    private ArrayList<KLineDataModel> mDataes = new ArrayList<>();
    //标识数据是否正在更新中
    private boolean mIsLoadingMore = false;
    //标识是否还有数据，没有停止加载数据
    private boolean mHasMore = true;

    /**
     * initView reads back the same "DEAL_SELL_SYMBOL_BEAN" and "landscape" keys, so the two places
     * must stay in step.
     */
    public static PairsOneDayFragment newInstance(DealSellSymbolBean model, boolean land) {
        PairsOneDayFragment fragment = new PairsOneDayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEAL_SELL_SYMBOL_BEAN", model);
        bundle.putBoolean("landscape", land);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Requires the arguments set by newInstance.
        mDealSellSymbolBean = (DealSellSymbolBean) getArguments().getSerializable("DEAL_SELL_SYMBOL_BEAN");
        mLand = getArguments().getBoolean("landscape");
        kLineData = new KLineDataManage(getActivity());
        kLineData.setPrecision(pricePrecision);
        kLineData.setNumPrecision(numPrecision);
        chart.initChart(mLand, false);
        chart.setLoadMoreListener(this);
        chart.setPrecision(pricePrecision);
        chart.setNumPrecision(numPrecision);
        // The chart and its header stay hidden until the first non-empty batch arrives in
        // getPairsKLineSuccess.
        chart.setVisibility(View.INVISIBLE);
        rlOpenLayout.setVisibility(View.INVISIBLE);
        //主题
        initTheme();
    }

    /**
     * Starts from scratch: resets paging state and requests the latest initSize one-minute candles
     * ending at the current time, with firstLoad true so a failure shows the empty view; the retry
     * button and updateDate also come through here.
     */
    @Override
    public void initData() {
        // Clearing is required because success prepends; without it a reload would stack fresh
        // candles in front of the old list.
        mDataes.clear();
        mIsLoadingMore = false;
        mHasMore = true;
        mPresenter.getPairsKLine(mDealSellSymbolBean, "1MIN", System.currentTimeMillis(), initSize, true);
    }

    @Override
    public void initListener() {
        // Both chart callbacks, a candle tap and the one-day tap, end in setOpenData.
        chart.setmOnOpenListener(new OnOpenListener() {
            @Override
            public void clickKLineData(KLineDataModel kLineData) {
                setOpenData(kLineData);
            }

            @Override
            public void clickOneDatData(KLineDataModel kLineData) {
                setOpenData(kLineData);
            }
        });
    }

    @Override
    protected PairsKLinePresenter createPresenter() {
        return new PairsKLinePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the RxBus registration made in provideContentViewId, then releases the chart's
        // own event-bus registration.
        RxBus.getDefault().unregister(this);
        chart.eventBusUnregister();
    }

    @Override
    protected void loadData() {

    }

    /**
     * The RxBus subscriber is registered here, so registration happens whenever the base class
     * asks for the layout; onDestroy holds the matching unregister.
     */
    @Override
    protected int provideContentViewId() {
        //注册订阅者
        RxBus.getDefault().register(this);
        return R.layout.fragment_symbol_one_day;
    }

    @Override
    public void getPairsKLineSuccess(ArrayList<KLineDataModel> datas, boolean firstLoad, boolean areLoadingMoreData) {
        llDayEmpty.setVisibility(View.GONE);
        hintLoadingView();
        if (datas != null && datas.size() > 0) {
            Collections.reverse(datas);
            mDataes.addAll(0, datas);
            // Only the new batch is parsed. The second argument to setDataToChart is true for an
            // initial load and false while paging, because mIsLoadingMore is cleared only at the
            // end of this method.
            kLineData.parseKlineData(datas, mLand, firstLoad);
            chart.setDataToChart(kLineData, !mIsLoadingMore);
            chart.setVisibility(View.VISIBLE);
            rlOpenLayout.setVisibility(View.VISIBLE);
            //副指标显示
            String indexFlag = ShareprefUtils.getString(getContext(), "KEY_SUB_INDEX", "MACD");
            switchSubIndex(indexFlag);
        } else {
            // A null or empty batch stops further paging until initData resets the flag. Chart
            // visibility is left alone, so an empty first load leaves the chart hidden and the
            // empty view gone.
            mHasMore = false;
        }
        mIsLoadingMore = false;
    }

    @Override
    public void getPairsKLineFail(int code, String msg, boolean firstLoad) {
        // Both flags reset so a later scroll can retry; the empty view appears only when the
        // failed request was the first load.
        mIsLoadingMore = false;
        mHasMore = true;
        ToastUtil.shortToast(msg);
        if (firstLoad) {
            llDayEmpty.setVisibility(View.VISIBLE);
        } else {
            llDayEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPairsKLineError(boolean firstLoad) {
        // A first-load error shows the empty view; an error while paging hides it and calls
        // requstOnErr instead.
        mIsLoadingMore = false;
        mHasMore = true;
        if (firstLoad) {
            llDayEmpty.setVisibility(View.VISIBLE);
        } else {
            llDayEmpty.setVisibility(View.GONE);
            requstOnErr();
        }
    }

    @OnClick(R.id.tv_day_empty)
    public void onclick(View v) {
        int id = v.getId();
        if (id == R.id.tv_day_empty) {
            // Retry reloads from scratch and hides the empty view immediately rather than waiting
            // for the response.
            initData();
            llDayEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 点击k线图，更新
     *
     * @param model
     */
    private void setOpenData(KLineDataModel model) {
        // A null model is ignored. Prices are rounded to pricePrecision and volume to numPrecision
        // before being inserted into each format string.
        if (model != null) {
            tvOpen.setText(String.format(getActivity().getResources().getString(R.string.k_open), "" + NumberUtils.keepPrecision(model.getOpen(), pricePrecision)));
            tvHigh.setText(String.format(getActivity().getResources().getString(R.string.k_high), "" + NumberUtils.keepPrecision(model.getHigh(), pricePrecision)));
            tvLow.setText(String.format(getActivity().getResources().getString(R.string.k_low), "" + NumberUtils.keepPrecision(model.getLow(), pricePrecision)));
            tvClose.setText(String.format(getActivity().getResources().getString(R.string.k_close), "" + NumberUtils.keepPrecision(model.getClose(), pricePrecision)));
            tvVolum.setText(String.format(getActivity().getResources().getString(R.string.k_volum), "" + NumberUtils.keepPrecision(model.getVolume(), numPrecision)));
            tvAve.setText(String.format(getActivity().getResources().getString(R.string.k_ave), "" + NumberUtils.keepPrecision(model.getAveragePrice(), pricePrecision)));
        }
    }

    /**
     * 隐藏副图
     */
    public void setViceGone() {
        // The chart field is set to null by the view binding's unbind, so this public method then
        // does nothing.
        if (chart != null) {
            chart.showSubIndex(false);
        }
    }

    /**
     * 切换副图
     *
     * @param type
     */
    public void switchSubIndex(String type) {
        // A null or empty type leaves the sub chart as it is; otherwise the sub chart is shown and
        // switched to that indicator.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        chart.showSubIndex(true);
        chart.doBarChartSwitch(type);
    }

    /**
     * Hides the chart and header and reloads the latest candles; it does nothing once the chart
     * binding has been cleared.
     */
    public void updateDate() {
        if (chart != null) {
            chart.setVisibility(View.INVISIBLE);
            rlOpenLayout.setVisibility(View.INVISIBLE);
            initData();
        }
    }

    /**
     * 初始化主题
     */
    private void initTheme() {
        // Every colour is resolved through ThemeManager for the current theme; this runs from
        // initView and again on each "SWITCH_THEME" event.
        rlOpenLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        tvOpen.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvHigh.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvLow.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvClose.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvVolum.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvAve.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        //网格线
        chart.setGridColors(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f5f5f5_0f273a)));
    }

    @Override
    public void onLoadMore() {
        // Ignored when nothing is loaded yet, a page is already in flight, or the last page came
        // back empty.
        if (mDataes.size() > 0 && !mIsLoadingMore && mHasMore) {
            // Ends the older page one minute before the oldest candle held; e.g. oldest at T gives
            // an end time of T − 60 000 ms.
            long time = mDataes.get(0).getTime() - 60 * 1000L;
            mIsLoadingMore = true;
            mPresenter.getPairsKLine(mDealSellSymbolBean, "1MIN", time, size, false);
        }
    }

    /**
     * Delivered on the main thread. Only an event whose toString is "SWITCH_THEME" has an effect,
     * and null events are dropped.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(final Object obj) {
        if (obj == null) {
            return;
        }
        if ("SWITCH_THEME".equals(obj.toString())) {
            initTheme();
        }
    }
}

/*
 * Shows a one-minute intraday chart for one symbol and pages older bars into it as the user
 * scrolls back. initData resets paging state and asks the presenter for the latest initSize bars.
 * The presenter replies through getSymbolKLineSuccess, Fail or Error. Each successful batch is
 * reversed, prepended to mDataes, parsed by KLineDataManage and handed to the chart. When the
 * chart calls onLoadMore, the fragment requests size older bars, and mIsLoadingMore and mHasMore
 * decide whether that request goes out. Tapping a bar fills the OHLC, volume and average labels.
 * The fragment registers with RxBus when its layout is requested and unregisters in onDestroy, and
 * a SWITCH_THEME event reapplies the colours.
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
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.SymbolKLinePresenter;
import com.dalmelor.exchanges.view.SymbolKLineView;

import java.util.ArrayList;
import java.util.Collections;

public class SymbolOneDayFragment extends BaseFragment<SymbolKLinePresenter>
        implements SymbolKLineView, OneDayView.LoadMoreListener {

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
    /**
     * Bar count for the first page; later pages use size.
     */
    private int initSize = 40;
    private int size = 100;
    private KLineDataManage kLineData;
    private String mSymbolStr;
    private boolean mLand;

    /**
     * Decimal places given to KLineDataManage, the chart and setOpenData alike, so the labels
     * match the axes. Volume uses numPrecision and every price uses pricePrecision.
     */
    private int pricePrecision = 8;
    private int numPrecision = 0;
    /**
     * Every loaded bar, with the earliest page at the end and each older page added at the front;
     * onLoadMore reads index 0 as the oldest bar.
     */
    private ArrayList<KLineDataModel> mDataes = new ArrayList<>();

    /**
     * Together these gate onLoadMore: mIsLoadingMore stops overlapping requests, and mHasMore
     * turns false once a page comes back null.
     */
    private boolean mIsLoadingMore = false;
    private boolean mHasMore = true;

    public SymbolOneDayFragment() {
    }

    /**
     * initView reads both values back from the arguments, so the fragment needs this factory or an
     * equivalent Bundle; without arguments getArguments() returns null.
     */
    public static SymbolOneDayFragment newInstance(String baseAt, boolean land) {
        SymbolOneDayFragment fragment = new SymbolOneDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("symbolStr", baseAt);
        bundle.putBoolean("landscape", land);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        mSymbolStr = getArguments().getString("symbolStr");
        mLand = getArguments().getBoolean("landscape");
        kLineData = new KLineDataManage(getActivity());
        kLineData.setPrecision(pricePrecision);
        kLineData.setNumPrecision(numPrecision);
        chart.initChart(mLand, true);
        chart.setLoadMoreListener(this);
        chart.setPrecision(pricePrecision);
        chart.setNumPrecision(numPrecision);
        chart.showVolumeChart(false);
        // Chart and label row stay hidden until the first successful batch makes them visible.
        chart.setVisibility(View.INVISIBLE);
        rlOpenLayout.setVisibility(View.INVISIBLE);
        initTheme();
    }

    @Override
    public void initData() {
        // State is reset because this also serves retry and updateDate; otherwise fresh bars would
        // be prepended to the stale list.
        mDataes.clear();
        mIsLoadingMore = false;
        mHasMore = true;
        // The final true marks an initial load, which comes back as isInitLoad and decides whether
        // the empty view shows on failure.
        mPresenter.getSymbolKLine(mSymbolStr, "1MIN", System.currentTimeMillis(), initSize, true);
    }

    @Override
    public void initListener() {
        chart.setmOnOpenListener(new OnOpenListener() {
            @Override
            public void clickKLineData(KLineDataModel kLine) {
                setOpenData(kLine);
            }

            @Override
            public void clickOneDatData(KLineDataModel kLine) {
                setOpenData(kLine);
            }
        });
    }

    @Override
    protected SymbolKLinePresenter createPresenter() {
        return new SymbolKLinePresenter(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        chart.eventBusUnregister();
    }

    @Override
    protected int provideContentViewId() {
        // Registration sits here and pairs with the unregister in onDestroy.
        RxBus.getDefault().register(this);
        return R.layout.fragment_symbol_one_day;
    }

    @Override
    public void getSymbolKLineSuccess(ArrayList<KLineDataModel> data, boolean isInitLoad, boolean initView) {
        llDayEmpty.setVisibility(View.GONE);
        hintLoadingView();
        if (data != null) {
            // The batch is reversed in place before it is stored, so the entry it held last lands
            // at index 0 of mDataes.
            Collections.reverse(data);
            // Older pages arrive later, so they go in front: 40 initial bars plus 100 older ones
            // give 140, with the older 100 at indices 0 to 99.
            mDataes.addAll(0, data);
            kLineData.parseKlineData(data, mLand, isInitLoad);
            // The second argument is true for initial or refresh loads and false while history is
            // being paged in.
            chart.setDataToChart(kLineData, !mIsLoadingMore);
            chart.setVisibility(View.VISIBLE);
            rlOpenLayout.setVisibility(View.VISIBLE);
            // Reapplies the sub-indicator saved in preferences, MACD by default, after each
            // redraw.
            switchSubIndex(ShareprefUtils.getString(getContext(), "KEY_SUB_INDEX", "MACD"));
        } else
            mHasMore = false;
        // Cleared on both branches so the next scroll can ask again.
        mIsLoadingMore = false;
    }

    @Override
    public void getSymbolKLineFail(int ret, String msg, boolean isInitLoad) {
        mIsLoadingMore = false;
        // A failure leaves paging open, so a later scroll retries the same range.
        mHasMore = true;
        ToastUtil.shortToast(msg);
        if (isInitLoad)
            llDayEmpty.setVisibility(View.VISIBLE);
        else
            llDayEmpty.setVisibility(View.GONE);
    }

    @Override
    public void getSymbolKLineError(boolean isInitLoad) {
        mIsLoadingMore = false;
        mHasMore = true;
        // An initial-load error shows the empty view, with its retry text; an error while paging
        // keeps it hidden and calls requstOnErr instead.
        if (isInitLoad)
            llDayEmpty.setVisibility(View.VISIBLE);
        else {
            llDayEmpty.setVisibility(View.GONE);
            requstOnErr();
        }
    }

    @OnClick({R.id.tv_day_empty})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_day_empty:
                initData();
                llDayEmpty.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each label fills a resource format string with the value rounded by
     * NumberUtils.keepPrecision. A null bar leaves the labels unchanged.
     */
    private void setOpenData(KLineDataModel kLine) {
        if (kLine != null) {
            tvOpen.setText(String.format(getActivity().getResources().getString(R.string.k_open), "" + NumberUtils.keepPrecision(kLine.getOpen(), pricePrecision)));
            tvHigh.setText(String.format(getActivity().getResources().getString(R.string.k_high), "" + NumberUtils.keepPrecision(kLine.getHigh(), pricePrecision)));
            tvLow.setText(String.format(getActivity().getResources().getString(R.string.k_low), "" + NumberUtils.keepPrecision(kLine.getLow(), pricePrecision)));
            tvClose.setText(String.format(getActivity().getResources().getString(R.string.k_close), "" + NumberUtils.keepPrecision(kLine.getClose(), pricePrecision)));
            tvVolum.setText(String.format(getActivity().getResources().getString(R.string.k_volum), "" + NumberUtils.keepPrecision(kLine.getVolume(), numPrecision)));
            tvAve.setText(String.format(getActivity().getResources().getString(R.string.k_ave), "" + NumberUtils.keepPrecision(kLine.getAveragePrice(), pricePrecision)));
        }
    }

    public void setViceGone() {
        // The chart can be null once the view binding is cleared, hence the check.
        if (chart != null) {
            chart.showSubIndex(false);
        }
    }

    public void switchSubIndex(String subStr) {
        // An empty or null name returns early and leaves the sub-chart as it was.
        if (TextUtils.isEmpty(subStr))
            return;
        chart.showSubIndex(true);
        chart.doBarChartSwitch(subStr);
    }

    public void updateDate() {
        // Hides the chart and labels and reloads from scratch, so the view only reappears with the
        // new data.
        if (chart != null) {
            chart.setVisibility(View.INVISIBLE);
            rlOpenLayout.setVisibility(View.INVISIBLE);
            initData();
        }
    }

    private void initTheme() {
        // Colours come from ThemeManager for the current theme; this runs from initView and again
        // on every SWITCH_THEME event.
        rlOpenLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        tvOpen.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvHigh.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvLow.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvClose.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvVolum.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvAve.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        chart.setGridColors(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f5f5f5_0f273a)));
    }

    @Override
    public void onLoadMore() {
        // mDataes needs at least one bar to compute a start time. No request is sent while another
        // is in flight or once mHasMore is false.
        if (mDataes.size() > 0 && !mIsLoadingMore && mHasMore) {
            // request older bars ending one minute before the oldest loaded one
            long startTime = mDataes.get(0).getTime() - (60 * 1000);
            // The flag is set before the request so repeated scroll callbacks are ignored. For
            // example, an oldest bar at 600000 ms gives a startTime of 540000.
            mIsLoadingMore = true;
            mPresenter.getSymbolKLine(mSymbolStr, "1MIN", startTime, size, false);
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        if (event == null) return;
        // The event is matched by its toString text, and any other event is ignored.
        if ("SWITCH_THEME".equals(event.toString())) {
            initTheme();
        }
    }
}

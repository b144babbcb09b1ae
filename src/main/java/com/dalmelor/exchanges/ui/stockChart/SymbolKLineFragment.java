/*
 * Shows a candlestick chart for one symbol and time period, with a header row that prints the
 * values of the tapped candle. initView reads the arguments and configures the chart and its data
 * manager. initData resets the paging state and asks the presenter for the newest candles; the
 * presenter answers through getSymbolKLineSuccess, getSymbolKLineFail or getSymbolKLineError. A
 * success adds the page to the front of mDataes, re-parses the whole list and redraws the chart.
 * Scrolling back triggers onLoadMore, which asks for an older page, guarded by mIsLoadingMore and
 * mHasMore, and theme events from RxBus recolor the header.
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
import com.github.mikephil.charting.stockChart.view.KLineView;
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

/**
 * K线图
 */
public class SymbolKLineFragment extends BaseFragment<SymbolKLinePresenter> implements SymbolKLineView, KLineView.LoadMoreListener {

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
    @BindView(R.id.tv_ma5)
    TextView tvMa5;
    @BindView(R.id.tv_ma10)
    TextView tvMa10;
    @BindView(R.id.tv_ma20)
    TextView tvMa20;

    /**
     * initSize is the count for the first request in initData; size is the count for each older
     * page requested by onLoadMore.
     */
    private int initSize = 40; //初始化条数
    private int size = 100;

    /**
     * Decimals for open, high, low, close and MA values; it is also given to both the data manager
     * and the chart. numPrecision formats volume and bollPrecision formats the three BOLL values.
     */
    private int pricePrecision = 8; //保留的小数位数
    private int numPrecision = 1;
    private int bollPrecision = 8;

    @BindView(R.id.rl_open_layout)
    RelativeLayout rlOpenLayout;
    @BindView(R.id.combinedchart)
    KLineView combinedchart;

    @BindView(R.id.ll_ma)
    LinearLayout llMa;
    @BindView(R.id.tv_boll)
    TextView tvBoll;
    @BindView(R.id.tv_ub)
    TextView tvUb;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.ll_boll)
    LinearLayout llBoll;
    @BindView(R.id.ll_kline_empty)
    LinearLayout llKlineEmpty;
    @BindView(R.id.tv_kline_empty)
    TextView tvKlineEmpty;

    private KLineDataManage kLineData;
    /**
     * Every candle fetched so far; onLoadMore treats index 0 as the oldest. initData empties it.
     */
    private ArrayList<KLineDataModel> mDataes = new ArrayList<>();
    private String mSymbolStr;
    private boolean mLand;
    /**
     * True from a load-more request until any callback arrives. It blocks overlapping requests,
     * and its negation is passed to setDataToChart.
     */
    private boolean mIsLoadingMore = false;
    /**
     * Set false when a page comes back empty. initData and both failure callbacks set it back to
     * true, so a later scroll can try again.
     */
    private boolean mHasMore = true; //是否有更多数据
    /**
     * Selects the period sent to the presenter and the step that onLoadMore subtracts; a key not
     * listed there gives a step of zero.
     */
    private String keyStr = "1MIN"; //时间周期

    /**
     * initView reads these arguments back by the same three keys, so the keys must stay in step.
     */
    public static SymbolKLineFragment newInstance(String symbolStr, boolean fullScreen, String key) {
        SymbolKLineFragment f = new SymbolKLineFragment();
        Bundle args = new Bundle();
        args.putString("symbolStr", symbolStr);
        args.putString("keyStr", key);
        args.putBoolean("landscape", fullScreen);
        f.setArguments(args);
        return f;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy; events arrive in onRxBusMainEventThread.
        RxBus.getDefault().register(this);
        mSymbolStr = getArguments().getString("symbolStr");
        mLand = getArguments().getBoolean("landscape");
        keyStr = getArguments().getString("keyStr");

        // Precisions are set before any data is parsed, because parseKlineData runs only in later
        // callbacks.
        kLineData = new KLineDataManage(getActivity());
        kLineData.setPrecision(pricePrecision);
        kLineData.setNumPrecision(numPrecision);
        combinedchart.initChart(mLand, true);
        combinedchart.setLoadMoreListener(this);
        combinedchart.setPrecision(pricePrecision);
        combinedchart.setNumPrecision(numPrecision);

        combinedchart.showVolumeChart(false);

        // The chart gets a data source only when the host is SymbolDetailActivity.
        if (getActivity() instanceof SymbolDetailActivity) {
            combinedchart.setDataSource(((SymbolDetailActivity) getActivity()).getDataSourcePair());
        }
        initTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Clears the presenter's disposables and all paging state, then requests initSize candles
        // up to the current time in milliseconds, with isInit set to true.
        mPresenter.clearDisposable();
        mDataes.clear();
        mIsLoadingMore = false;
        mHasMore = true;
        mPresenter.getSymbolKLine(mSymbolStr, keyStr, System.currentTimeMillis(), initSize, true);
    }

    @Override
    public void initListener() {
        combinedchart.setmOnOpenListener(new OnOpenListener() {
            @Override
            public void clickKLineData(KLineDataModel kLinedata) {
                setOpenData(kLinedata);
            }

            @Override
            public void clickOneDatData(KLineDataModel kLinedata) {
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_symbol_k_line;
    }

    @Override
    protected SymbolKLinePresenter createPresenter() {
        return new SymbolKLinePresenter(this);
    }

    @Override
    public void getSymbolKLineSuccess(ArrayList<KLineDataModel> list, boolean isInit, boolean showEmpty) {
        // A null or empty page ends paging with mHasMore false, and shows the no-data view only
        // when showEmpty is true. mIsLoadingMore is cleared in every branch.
        if (list != null && list.size() > 0) {
            setEmptyView(SHOW_EMPTY_GONE);
            // Example: a page [c3, c2, c1] becomes [c1, c2, c3], and inserting it before an
            // existing [c4, c5] gives [c1, c2, c3, c4, c5].
            Collections.reverse(list);
            mDataes.addAll(0, list);
            combinedchart.setVisibility(View.VISIBLE);
            rlOpenLayout.setVisibility(View.VISIBLE);
            // The whole list is parsed again, not just the new page; the chart is then told how
            // many candles were added.
            kLineData.parseKlineData(mDataes, mLand, isInit);
            combinedchart.setDataToChart(kLineData, !mIsLoadingMore, list.size());
            // Both indices are read from saved preferences on every page, defaulting to MA and
            // MACD.
            switchMainIndex(ShareprefUtils.getString(getContext(), "KEY_MAIN_INDEX", "MA"));
            switchSubIndex(ShareprefUtils.getString(getContext(), "KEY_SUB_INDEX", "MACD"));
        } else {
            mHasMore = false;
            if (showEmpty) {
                setEmptyView(SHOW_EMPTY_NULL);
            }
        }
        mIsLoadingMore = false;
    }

    @Override
    public void getSymbolKLineFail(int errorCode, String msg, boolean showEmpty) {
        // Clears the loading flag and allows paging again. It shows the failure view only when
        // showEmpty is true, and otherwise hides the empty view.
        mIsLoadingMore = false;
        mHasMore = true;
        ToastUtil.shortToast(msg);
        if (showEmpty) {
            setEmptyView(SHOW_EMPTY_FAIL);
        } else {
            setEmptyView(SHOW_EMPTY_GONE);
        }
    }

    @Override
    public void getSymbolKLineError(boolean showEmpty) {
        mIsLoadingMore = false;
        mHasMore = true;
        if (showEmpty) {
            setEmptyView(SHOW_EMPTY_FAIL);
        } else {
            setEmptyView(SHOW_EMPTY_GONE);
            requstOnErr();
        }
    }

    @OnClick({R.id.tv_kline_empty})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_kline_empty:
                // A tap on the empty or failure text reloads from scratch and hides the empty
                // view.
                initData();
                setEmptyView(SHOW_EMPTY_GONE);
                break;
            default:
                break;
        }
    }

    public void switchMainIndex(String mainIndex) {
        // An empty string hides the MA row with INVISIBLE, so its space is kept. An unknown value
        // leaves both rows as they are, but it is still passed to doCandleChartSwitch.
        switch (mainIndex) {
            case "MA":
                llMa.setVisibility(View.VISIBLE);
                llBoll.setVisibility(View.GONE);
                break;
            case "BOLL":
                llMa.setVisibility(View.GONE);
                llBoll.setVisibility(View.VISIBLE);
                break;
            case "":
                llMa.setVisibility(View.INVISIBLE);
                llBoll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        combinedchart.doCandleChartSwitch(mainIndex);
    }

    private void setOpenData(KLineDataModel da) {
        // A null candle is ignored. Each label formats its string resource with the value rounded
        // by keepPrecision; volume uses numPrecision.
        if (da != null) {
            tvOpen.setText(String.format(getActivity().getResources().getString(R.string.k_open),
                    NumberUtils.keepPrecision(da.getOpen(), pricePrecision) + ""));
            tvHigh.setText(String.format(getActivity().getResources().getString(R.string.k_high),
                    NumberUtils.keepPrecision(da.getHigh(), pricePrecision) + ""));
            tvLow.setText(String.format(getActivity().getResources().getString(R.string.k_low),
                    NumberUtils.keepPrecision(da.getLow(), pricePrecision) + ""));
            tvClose.setText(String.format(getActivity().getResources().getString(R.string.k_close),
                    NumberUtils.keepPrecision(da.getClose(), pricePrecision) + ""));
            tvVolum.setText(String.format(getActivity().getResources().getString(R.string.k_volum),
                    NumberUtils.keepPrecision(da.getVolume(), numPrecision) + ""));

            tvMa5.setText(String.format(getActivity().getResources().getString(R.string.k_ma5),
                    NumberUtils.keepPrecision(da.getMa5(), pricePrecision) + ""));
            tvMa10.setText(String.format(getActivity().getResources().getString(R.string.k_ma10),
                    NumberUtils.keepPrecision(da.getMa10(), pricePrecision) + ""));
            tvMa20.setText(String.format(getActivity().getResources().getString(R.string.k_ma20),
                    NumberUtils.keepPrecision(da.getMa20(), pricePrecision) + ""));

            // The BOLL labels use fixed prefixes instead of string resources.
            tvBoll.setText("BOLL:" + NumberUtils.keepPrecision(da.getBollMb(), bollPrecision));
            tvUb.setText("UB:" + NumberUtils.keepPrecision(da.getBollUp(), bollPrecision));
            tvLb.setText("LB:" + NumberUtils.keepPrecision(da.getBollDn(), bollPrecision));
            setTextColor();
        }
    }

    private void setTextColor() {
        // The MA and BOLL rows share the first three chart colors: MA5 and BOLL take index 0, MA10
        // and UB take 1, MA20 and LB take 2.
        tvMa5.setTextColor(combinedchart.getZbColor()[0]);
        tvMa10.setTextColor(combinedchart.getZbColor()[1]);
        tvMa20.setTextColor(combinedchart.getZbColor()[2]);

        tvBoll.setTextColor(combinedchart.getZbColor()[0]);
        tvUb.setTextColor(combinedchart.getZbColor()[1]);
        tvLb.setTextColor(combinedchart.getZbColor()[2]);
    }

    public void switchSubIndex(String subIndex) {
        // A null or empty sub index returns early, so the sub chart keeps its current state.
        if (TextUtils.isEmpty(subIndex)) return;
        combinedchart.showSubIndex(true);
        combinedchart.doBarChartSwitch(subIndex);
    }

    public void hideSubIndex() {
        // The null check covers calls made after the view fields have been cleared.
        if (combinedchart != null) {
            combinedchart.showSubIndex(false);
        }
    }

    /*** 初始化主题切换 */
    private void initTheme() {
        // Each color resource is resolved through ThemeManager for the current theme. Both
        // initView and the SWITCH_THEME event call this method.
        rlOpenLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        tvOpen.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvHigh.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvLow.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvClose.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvVolum.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        combinedchart.setGridColors(getResources().getColor((ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f5f5f5_0f273a))));
    }

    @Override
    public void onLoadMore() {
        // Requests a page only when at least one candle is held, no request is in flight and more
        // data is expected.
        if (mDataes.size() > 0 && !mIsLoadingMore && mHasMore) {
            // Example: with keyStr "5MIN" and the oldest candle at time T, the request ends at T −
            // 300000 ms, which is one period before the oldest candle held.
            long time = mDataes.get(0).getTime();
            switch (keyStr) {
                case "1MIN":
                    time -= 60000;
                    break;
                case "5MIN":
                    time -= 300000;
                    break;
                case "15MIN":
                    time -= 900000;
                    break;
                case "30MIN":
                    time -= 1800000;
                    break;
                case "1HOUR":
                    time -= 3600000;
                    break;
                case "4HOUR":
                    time -= 14400000;
                    break;
                case "6HOUR":
                    time -= 21600000;
                    break;
                case "1DAY":
                    time -= 86400000;
                    break;
                case "1WEEK":
                    time -= 604800000;
                    break;
                default:
                    break;
            }
            // The flag is set before the request, so further scroll events do nothing until a
            // callback clears it.
            mIsLoadingMore = true;
            mPresenter.getSymbolKLine(mSymbolStr, keyStr, time, size, false);
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        if (o == null) {
            return;
        }
        // Only events whose toString() equals "SWITCH_THEME" are handled; all others are ignored.
        if ("SWITCH_THEME".equals(o.toString())) {
            initTheme();
        }
    }

    /**
     * Flags for setEmptyView; any other value leaves the view unchanged.
     */
    private static final int SHOW_EMPTY_GONE = 0x00;// 隐藏空视图
    private static final int SHOW_EMPTY_NULL = 0x01;// 显示无数据
    private static final int SHOW_EMPTY_FAIL = 0x02;// 显示获取失败

    /*** 显示加载状态 */
    private void setEmptyView(int flag) {
        switch (flag) {
            case SHOW_EMPTY_GONE:
                llKlineEmpty.setVisibility(View.GONE);
                break;
            case SHOW_EMPTY_NULL:
                tvKlineEmpty.setText(R.string.data_none);
                llKlineEmpty.setVisibility(View.VISIBLE);
                break;
            case SHOW_EMPTY_FAIL:
                tvKlineEmpty.setText(R.string.toast_get_data_fail_1);
                llKlineEmpty.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a candlestick chart for one trading pair and one period key, with a header row that
 * describes a tapped candle. initView reads the arguments and sets up the chart. initData then
 * asks the presenter for the newest initSize candles, and the presenter answers through the
 * getPairsKLine callbacks, which prepend the results to mDataes and redraw. Scrolling back calls
 * onLoadMore, which requests candles older than the earliest one loaded; mIsLoadingMore and
 * mHasMore stop overlapping requests and end paging once a batch comes back empty. The empty view
 * also works as a retry button, and a theme event from RxBus reapplies the colours.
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
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.PairsKLinePresenter;
import com.dalmelor.exchanges.view.PairsKLineView;

import java.util.ArrayList;
import java.util.Collections;

public class PairsKLineFragment extends BaseFragment<PairsKLinePresenter> implements PairsKLineView, KLineView.LoadMoreListener {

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


    /**
     * Parses mDataes into chart series; it is created once in initView and reparsed after every
     * batch.
     */
    private KLineDataManage kLineData;

    /**
     * Number of candles requested on a fresh load; each later page requests size (100) instead.
     */
    private int initSize = 40;
    private int size = 100;
    private DealSellSymbolBean mDealSellSymbolBean;
    /**
     * Decimal places for prices and MA values; volume uses numPrecision and the BOLL row uses
     * bollPrecision.
     */
    private int pricePrecision = 8;
    private int numPrecision = 1;
    private int bollPrecision = 8;


    /**
     * Every candle loaded so far, ordered so that index 0 is the earliest, which onLoadMore uses
     * as its paging anchor.
     */
    private ArrayList<KLineDataModel> mDataes = new ArrayList<>();
    private boolean mLand;
    /**
     * True while a page request is in flight; each success, fail and error callback clears it so
     * paging can resume.
     */
    private boolean mIsLoadingMore = false;
    /**
     * Becomes false when a batch arrives empty, which blocks further onLoadMore requests until
     * initData resets it.
     */
    private boolean mHasMore = true;
    /**
     * Period key; initView replaces it with the "keyStr" argument, and it is matched against the
     * cases in onLoadMore.
     */
    private String keyStr = "1MIN";


    /**
     * The argument keys written here must match the ones initView reads back.
     */
    public static PairsKLineFragment newInstance(DealSellSymbolBean dealSellSymbolBean, boolean isLand, String typeStr) {
        PairsKLineFragment fragment = new PairsKLineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEAL_SELL_SYMBOL_BEAN", dealSellSymbolBean);
        bundle.putString("keyStr", typeStr);
        bundle.putBoolean("landscape", isLand);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_symbol_k_line;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy, so theme events reach
        // onRxBusMainEventThread only while the fragment exists.
        RxBus.getDefault().register(this);

        mDealSellSymbolBean = (DealSellSymbolBean) getArguments().getSerializable("DEAL_SELL_SYMBOL_BEAN");
        mLand = getArguments().getBoolean("landscape");
        keyStr = getArguments().getString("keyStr");

        // The precision goes to both the data manager and the chart, so parsed values and drawn
        // labels round the same way.
        kLineData = new KLineDataManage(getActivity());
        kLineData.setPrecision(pricePrecision);
        kLineData.setNumPrecision(numPrecision);

        combinedchart.initChart(mLand, false);
        combinedchart.setLoadMoreListener(this);
        combinedchart.setPrecision(pricePrecision);
        combinedchart.setNumPrecision(numPrecision);

        initTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // A full reload cancels pending requests, drops loaded candles and resets the paging flags
        // before asking for initSize candles up to the current time, so an earlier response is not
        // merged into the new list.
        mPresenter.clearDisposable();
        mDataes.clear();
        mIsLoadingMore = false;
        mHasMore = true;
        mPresenter.getPairsKLine(mDealSellSymbolBean, keyStr, System.currentTimeMillis(), initSize, true);
    }

    @Override
    public void initListener() {
        combinedchart.setmOnOpenListener(new OnOpenListener() {
            @Override
            public void clickOneDatData(KLineDataModel dateModel) {

            }

            @Override
            public void clickKLineData(KLineDataModel dateModel) {
                setOpenData(dateModel);
            }
        });
    }

    @Override
    protected PairsKLinePresenter createPresenter() {
        return new PairsKLinePresenter(this);
    }

    @Override
    public void getPairsKLineSuccess(ArrayList<KLineDataModel> dataes, boolean isNewDisable, boolean isShowEmptyView) {
        // The batch is reversed before it is inserted at position 0, which keeps mDataes
        // earliest-first. The whole list is then reparsed, and the chart is told whether this is a
        // fresh load (mIsLoadingMore false) and how many candles were added. Afterwards the stored
        // main and sub index choices are reapplied, defaulting to MA and MACD.
        if (dataes != null && dataes.size() > 0) {
            setEmptyView(SHOW_EMPTY_GONE);
            Collections.reverse(dataes);
            mDataes.addAll(0, dataes);
            combinedchart.setVisibility(View.VISIBLE);
            rlOpenLayout.setVisibility(View.VISIBLE);
            kLineData.parseKlineData(mDataes, mLand, isNewDisable);
            combinedchart.setDataToChart(kLineData, !mIsLoadingMore, dataes.size());

            String mainIndex = ShareprefUtils.getString(getContext(), "KEY_MAIN_INDEX", "MA");
            switchMainIndex(mainIndex);
            String subIndex = ShareprefUtils.getString(getContext(), "KEY_SUB_INDEX", "MACD");
            switchSubIndex(subIndex);
        } else {
            // An empty batch ends paging. The empty view appears only when the callback asks for
            // it, so an empty older page leaves the chart as it is.
            mHasMore = false;
            if (isShowEmptyView) {
                setEmptyView(SHOW_EMPTY_NULL);
            }
        }
        mIsLoadingMore = false;
    }

    @Override
    public void getPairsKLineFail(int code, String error, boolean isShowEmptyView) {
        // mHasMore is set back to true so a failed page can be retried by scrolling again; the
        // error text is toasted in every case.
        mIsLoadingMore = false;
        mHasMore = true;
        ToastUtil.shortToast(error);
        if (isShowEmptyView) {
            setEmptyView(SHOW_EMPTY_FAIL);
        } else {
            setEmptyView(SHOW_EMPTY_GONE);
        }
    }

    @Override
    public void getPairsKLineError(boolean isShowEmptyView) {
        mIsLoadingMore = false;
        mHasMore = true;
        if (isShowEmptyView) {
            setEmptyView(SHOW_EMPTY_FAIL);
        } else {
            setEmptyView(SHOW_EMPTY_GONE);
            // requstOnErr is called only when no empty view is shown, that is, while the chart
            // stays visible.
            this.requstOnErr();
        }
    }

    @Override
    public void onLoadMore() {
        // Runs only when at least one candle is loaded, no request is in flight and paging has not
        // been exhausted.
        if (mDataes.size() > 0 && !mIsLoadingMore && mHasMore) {
            long fromEpoch;
            long timeLong = mDataes.get(0).getTime();

            // Step back one period from the oldest loaded candle
            switch (keyStr) {
                case "1MIN":
                    timeLong -= 60 * 1000;
                    break;
                case "5MIN":
                    timeLong -= 5 * 60 * 1000;
                    break;
                case "15MIN":
                    timeLong -= 15 * 60 * 1000;
                    break;
                case "30MIN":
                    timeLong -= 30 * 60 * 1000;
                    break;
                case "1HOUR":
                    timeLong -= 60 * 60 * 1000;
                    break;
                case "4HOUR":
                    timeLong -= 4 * 60 * 60 * 1000;
                    break;
                case "6HOUR":
                    timeLong -= 6 * 60 * 60 * 1000;
                    break;
                case "1DAY":
                    timeLong -= 24 * 60 * 60 * 1000;
                    break;
                case "1WEEK":
                    timeLong -= 7 * 24 * 60 * 60 * 1000;
                    break;
            }
            // fromEpoch is one period before the oldest candle. For example, with "5MIN" and an
            // oldest candle at 1,000,000 ms, fromEpoch is 700,000. A key not listed in the switch
            // leaves the time unchanged, and every product stays within int range, the largest
            // being 604,800,000 for a week.
            fromEpoch = timeLong;

            // Set before the request so that repeated scroll callbacks do not send duplicates; the
            // callbacks clear it.
            mIsLoadingMore = true;
            mPresenter.getPairsKLine(mDealSellSymbolBean, keyStr, fromEpoch, size, false);
        }
    }


    @OnClick({R.id.tv_kline_empty})
    public void onclick(View view) {
        // The empty view's text acts as a retry button that reloads from scratch.
        int id = view.getId();
        if (id == R.id.tv_kline_empty) {
            initData();
            setEmptyView(SHOW_EMPTY_GONE);
        }
    }



    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        // Events are matched by their toString value, so only an object whose text is
        // "SWITCH_THEME" triggers a recolour.
        if (o == null) {
            return;
        }
        String event = o.toString();
        if ("SWITCH_THEME".equals(event)) {
            initTheme();
        }

    }


    /**
     * 切换曲线
     */
    public void switchMainIndex(String s) {
        // "MA" and "BOLL" swap which value row is visible, and an empty string hides the MA row
        // but keeps its space (INVISIBLE). Any other value leaves the rows as they are but is
        // still passed to the chart.
        switch (s) {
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
        }
        combinedchart.doCandleChartSwitch(s);
    }

    /**
     * 设置顶部展示点数据
     */
    private void setOpenData(KLineDataModel dateModel) {
        // A null model is ignored. Prices use pricePrecision, volume uses numPrecision and the
        // BOLL lines use bollPrecision; the colours are set after the text.
        if (dateModel != null) {
            tvOpen.setText(String.format(getActivity().getResources().getString(R.string.k_open), "" + NumberUtils.keepPrecision(dateModel.getOpen(), pricePrecision)));
            tvHigh.setText(String.format(getActivity().getResources().getString(R.string.k_high), "" + NumberUtils.keepPrecision(dateModel.getHigh(), pricePrecision)));
            tvLow.setText(String.format(getActivity().getResources().getString(R.string.k_low), "" + NumberUtils.keepPrecision(dateModel.getLow(), pricePrecision)));
            tvClose.setText(String.format(getActivity().getResources().getString(R.string.k_close), "" + NumberUtils.keepPrecision(dateModel.getClose(), pricePrecision)));
            tvVolum.setText(String.format(getActivity().getResources().getString(R.string.k_volum), "" + NumberUtils.keepPrecision(dateModel.getVolume(), numPrecision)));
            tvMa5.setText(String.format(getActivity().getResources().getString(R.string.k_ma5), "" + NumberUtils.keepPrecision(dateModel.getMa5(), pricePrecision)));
            tvMa10.setText(String.format(getActivity().getResources().getString(R.string.k_ma10), "" + NumberUtils.keepPrecision(dateModel.getMa10(), pricePrecision)));
            tvMa20.setText(String.format(getActivity().getResources().getString(R.string.k_ma20), "" + NumberUtils.keepPrecision(dateModel.getMa20(), pricePrecision)));
            tvBoll.setText("BOLL:" + NumberUtils.keepPrecision(dateModel.getBollMb(), bollPrecision));
            tvUb.setText("UB:" + NumberUtils.keepPrecision(dateModel.getBollUp(), bollPrecision));
            tvLb.setText("LB:" + NumberUtils.keepPrecision(dateModel.getBollDn(), bollPrecision));
            setTextColor();
        }
    }

    /**
     * The MA row and the BOLL row share the chart's first three indicator colours, index 0 to 2,
     * so each label matches its drawn line.
     */
    private void setTextColor() {
        tvMa5.setTextColor(combinedchart.getZbColor()[0]);
        tvMa10.setTextColor(combinedchart.getZbColor()[1]);
        tvMa20.setTextColor(combinedchart.getZbColor()[2]);
        tvBoll.setTextColor(combinedchart.getZbColor()[0]);
        tvUb.setTextColor(combinedchart.getZbColor()[1]);
        tvLb.setTextColor(combinedchart.getZbColor()[2]);
    }


    /**
     * 切换指标
     */
    public void switchSubIndex(String s) {
        // A null or empty choice leaves the sub chart as it is; any other value shows the sub
        // chart and switches it.
        if (TextUtils.isEmpty(s)){
            return;
        }
        combinedchart.showSubIndex(true);
        combinedchart.doBarChartSwitch(s);
    }
    /**
     * 隐藏子指标
     */
    public void hideSubIndex(){
        // Null-checked because this can be called when the views are not bound.
        if(combinedchart != null){
            combinedchart.showSubIndex(false);
        }
    }


    /**
     * 初始化主题
     */
    private void initTheme() {
        // Each colour is resolved through ThemeManager for the current theme; this runs at setup
        // and again on each theme switch event.
        rlOpenLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        tvOpen.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvHigh.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvLow.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvClose.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        tvVolum.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_24_low_tx_color)));
        combinedchart.setGridColors(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f5f5f5_0f273a)));
    }


    private static final int SHOW_EMPTY_GONE = 0;//隐藏所有无数据
    private static final int SHOW_EMPTY_NULL = 1;//展示数据为空
    private static final int SHOW_EMPTY_FAIL = 2;//展示获取数据失败

    private void setEmptyView(int showWhat) {
        // Any value other than the three constants changes nothing.
        switch (showWhat) {
            case SHOW_EMPTY_GONE://隐藏所有无数据
                llKlineEmpty.setVisibility(View.GONE);
                break;
            case SHOW_EMPTY_NULL://展示数据为空
                tvKlineEmpty.setText(R.string.data_none);
                llKlineEmpty.setVisibility(View.VISIBLE);
                break;
            case SHOW_EMPTY_FAIL://展示获取数据失败
                tvKlineEmpty.setText(R.string.toast_get_data_fail_1);
                llKlineEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }


}

/*
 * Shows a symbol's historical performance: eight rate-of-change figures above a price line chart
 * and a volume bar chart over a range picked from a radio group. initData asks the presenter for
 * the summary, and its success fills the figures and then requests the week k-line. Each k-line
 * reply carries its dimension tag, is reversed, thinned to about 200 points and cached in that
 * range's list. It is drawn only if that range is still selected. Failures record which request to
 * repeat and swap the content for an empty panel whose tap repeats it; an RxBus theme event
 * recolours the views.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartFingerTouchListener;
import com.github.mikephil.charting.listener.CoupleChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.stockChart.BarBottomMarkerView;
import com.github.mikephil.charting.stockChart.HistoricPerformanceBarChart;
import com.github.mikephil.charting.stockChart.HistoricPerformanceLineChart;
import com.github.mikephil.charting.stockChart.HorizontalMarkerView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.HistoricalKLineBean;
import com.dalmelor.exchanges.bean.HistoricalPerformanceBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.HistoricPerformancePresenter;
import com.dalmelor.exchanges.view.HistoricPerformanceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the presenter's view callback target, as the edge listener handed to both coupled
 * gesture listeners, and as the highlight listener handed to both finger-touch listeners.
 */
public class HistoricPerformanceFragment extends BaseFragment<HistoricPerformancePresenter> implements HistoricPerformanceView, CoupleChartGestureListener.OnEdgeListener, ChartFingerTouchListener.HighlightListener {

    /**
     * Bundle key under which newInstance stores the symbol; initView reads it back into
     * mSymbolStr.
     */
    private static final String SYMBOL_STR = "SYMBOL_STR";
    /**
     * The DIMEN strings serve both as the selection state in mCurrentDimen and as the tag sent to
     * the presenter, which comes back in the k-line callbacks so their switch can pick the
     * matching cache.
     */
    private static final String DIMEN_WEEK = "DIMEN_WEEK";
    private static final String DIMEN_MONTH = "DIMEN_MONTH";
    private static final String DIMEN_YEAR = "DIMEN_YEAR";
    private static final String DIMEN_THREE_YEAR = "DIMEN_THREE_YEAR";
    private static final String DIMEN_ALL = "DIMEN_ALL";

    @BindView(R.id.tv_stage_gain)
    TextView tvStageGain;
    @BindView(R.id.tv_24h_title)
    TextView tv24hTitle;
    @BindView(R.id.tv_24h_value)
    TextView tv24hValue;
    @BindView(R.id.tv_week_title)
    TextView tvWeekTitle;
    @BindView(R.id.tv_week_value)
    TextView tvWeekValue;
    @BindView(R.id.tv_1m_title)
    TextView tv1mTitle;
    @BindView(R.id.tv_1m_value)
    TextView tv1mValue;
    @BindView(R.id.tv_3m_title)
    TextView tv3mTitle;
    @BindView(R.id.tv_3m_value)
    TextView tv3mValue;
    @BindView(R.id.tv_6m_title)
    TextView tv6mTitle;
    @BindView(R.id.tv_6m_value)
    TextView tv6mValue;
    @BindView(R.id.tv_nearly_year_title)
    TextView tvNearlyYearTitle;
    @BindView(R.id.tv_nearly_year_value)
    TextView tvNearlyYearValue;
    @BindView(R.id.tv_toyear_title)
    TextView tvToyearTitle;
    @BindView(R.id.tv_toyear_value)
    TextView tvToyearValue;
    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.tv_all_value)
    TextView tvAllValue;
    @BindView(R.id.lc_price)
    HistoricPerformanceLineChart lcPrice;
    @BindView(R.id.bc_volume)
    HistoricPerformanceBarChart bcVolume;
    @BindView(R.id.rg_historic_dimens)
    RadioGroup rgHistoricDimens;
    @BindView(R.id.v_performance1)
    View vPerformance1;
    @BindView(R.id.v_performance2)
    View vPerformance2;
    @BindView(R.id.ll_performance_content)
    LinearLayout llPerformanceContent;
    @BindView(R.id.ll_performance_empty)
    LinearLayout llPerformanceEmpty;

    @BindView(R.id.tv_performance_empty)
    TextView tvPerformanceEmpty;

    private String mSymbolStr;

    /**
     * 1 means the summary request failed last and 2 means a k-line request failed; onclick reads
     * this to decide what to request again.
     */
    private int mRetryStep = 1;
    /**
     * Dimension of the most recent failed k-line request; only the latest failure is kept, so two
     * failures in a row retry just the second.
     */
    private String mRetryDimen = "";
    /**
     * Starts at week, matching the k-line request sent after the summary succeeds, so that first
     * reply is drawn without any radio change.
     */
    private String mCurrentDimen = DIMEN_WEEK;

    /**
     * Per-range caches, held in drawing order after reversal and thinning. A non-empty cache lets
     * a radio switch redraw without a request, and the axis label formatters read these lists at
     * draw time rather than a copy.
     */
    private List<HistoricalKLineBean> mWeekData = new ArrayList<>();
    private List<HistoricalKLineBean> mMonthData = new ArrayList<>();
    private List<HistoricalKLineBean> mYearData = new ArrayList<>();
    private List<HistoricalKLineBean> mThreeYearData = new ArrayList<>();
    private List<HistoricalKLineBean> mAllData = new ArrayList<>();

    /**
     * Stores the symbol in the arguments so initView can read it back.
     */
    public static HistoricPerformanceFragment newInstance(String symbolStr) {
        HistoricPerformanceFragment fragment = new HistoricPerformanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL_STR, symbolStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_historic_performance;
    }

    @Override
    public void initView(View view) {
        // Without arguments mSymbolStr stays null, and initData then sends no request.
        if (getArguments() != null) {
            mSymbolStr = getArguments().getString(SYMBOL_STR);
        }
        // initTheme runs first because it sets grid and border colours on the same chart axes that
        // initChart configures.
        initTheme();
        initChart();
        tvStageGain.setText(getString(R.string.stage_gain, mSymbolStr));
        // Registers for onRxBusMainEventThread; the matching unregister is in onDestroy, so the
        // bus does not keep delivering to this fragment after it is destroyed.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // An empty or null symbol skips the summary request, and with it the week k-line request
        // that only follows its success.
        if (!TextUtils.isEmpty(mSymbolStr)) {
            mPresenter.getHistoricalPerformance(mSymbolStr);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initListener() {
        // Each case sets mCurrentDimen before any request, so the reply finds its range still
        // selected and draws it. The third argument grows with the range: 7, 30, 365, 365 * 3 and
        // 10000. While a request is pending, the chart keeps showing the previously drawn range.
        rgHistoricDimens.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_week:
                    mCurrentDimen = DIMEN_WEEK;
                    // A cache that is still empty, whether never loaded, failed or answered with
                    // an empty list, triggers a new request each time its button is chosen.
                    if (mWeekData.size() == 0) {
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 7, DIMEN_WEEK, true);
                    } else {
                        setChartData(DIMEN_WEEK);
                    }
                    break;
                case R.id.rb_month:
                    mCurrentDimen = DIMEN_MONTH;
                    if (mMonthData.size() == 0) {
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 30, DIMEN_MONTH, true);
                    } else {
                        setChartData(DIMEN_MONTH);
                    }
                    break;
                case R.id.rb_year:
                    mCurrentDimen = DIMEN_YEAR;
                    if (mYearData.size() == 0) {
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 365, DIMEN_YEAR, true);
                    } else {
                        setChartData(DIMEN_YEAR);
                    }
                    break;
                case R.id.rb_three_year:
                    mCurrentDimen = DIMEN_THREE_YEAR;
                    if (mThreeYearData.size() == 0) {
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 365 * 3, DIMEN_THREE_YEAR, true);
                    } else {
                        setChartData(DIMEN_THREE_YEAR);
                    }
                    break;
                case R.id.rb_all:
                    mCurrentDimen = DIMEN_ALL;
                    if (mAllData.size() == 0) {
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 10000, DIMEN_ALL, true);
                    } else {
                        setChartData(DIMEN_ALL);
                    }
                    break;

            }
        });
    }

    @Override
    protected HistoricPerformancePresenter createPresenter() {
        return new HistoricPerformancePresenter(this);
    }

    /**
     * Delivered on the main thread because initTheme touches views. Any event whose toString is
     * "SWITCH_THEME" recolours the views, and every other event is ignored.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        if (o == null) {
            return;
        }
        if ("SWITCH_THEME".equals(o.toString())) {
            initTheme();
        }
    }
    /**
     * Hides the empty panel before retrying, so the content area shows while the request is
     * pending. Step 1 reruns initData, whose success also fetches the week k-line again. Step 2
     * refetches only the dimension that failed, and any other mRetryDimen value does nothing.
     */
    @OnClick(R.id.tv_performance_empty)
    public void onclick(View v){
        if(v.getId() == R.id.tv_performance_empty){
            showFail(false);
            if (mRetryStep == 1) {
                initData();
            } else {
                switch (mRetryDimen) {
                    case DIMEN_WEEK:
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 7, DIMEN_WEEK, true);
                    break;
                    case DIMEN_MONTH:
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 30, DIMEN_MONTH, true);
                    break;
                    case DIMEN_YEAR:
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 365, DIMEN_YEAR, true);
                    break;
                    case DIMEN_THREE_YEAR:
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 365 * 3, DIMEN_THREE_YEAR, true);
                    break;
                    case DIMEN_ALL:
                        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 10000, DIMEN_ALL, true);
                    break;
                    default:
                    break;
                }
            }
        }
    }


    /* =========================================== historic performance ==========================================*/
    @Override
    public void getHistoricalPerformanceSuccess(HistoricalPerformanceBean bean) {
        // Clears a failure panel left by an earlier attempt before the eight values are filled in.
        showFail(false);
        // Each rate string is shown as sent and coloured by whether it contains a minus sign; see
        // setTextAndColor.
        setTextAndColor(tv24hValue, bean.getRate24h());
        setTextAndColor(tvWeekValue, bean.getRate7d());
        setTextAndColor(tv1mValue, bean.getRate30d());
        setTextAndColor(tv3mValue, bean.getRate3m());
        setTextAndColor(tv6mValue, bean.getRate6m());
        setTextAndColor(tvNearlyYearValue, bean.getRate1y());
        setTextAndColor(tvToyearValue, bean.getRateThisYear());
        setTextAndColor(tvAllValue, bean.getRateAll());
        // Always requests the week range, whatever is currently selected. If the user has already
        // moved to another range, that reply only fills mWeekData.
        mPresenter.getHistoricalKLine(mSymbolStr, System.currentTimeMillis(), 7, DIMEN_WEEK, true);
    }

    @Override
    public void getHistoricalPerformanceFail(String msg) {
        // The "fail" path shows the message from the presenter, while the "error" path below calls
        // requstOnErr instead; both set the retry step to repeat the summary.
        ToastUtil.shortToast(msg);
        mRetryStep = 1;
        showFail(true);

    }

    @Override
    public void getHistoricalPerformanceError() {
        // Same retry setup as a summary failure, without a message to show.
        requstOnErr();
        mRetryStep = 1;
        showFail(true);
    }

    /* =========================================== historic KLine ==========================================*/

    @Override
    public void getHistoricalKLineSuccess(ArrayList<HistoricalKLineBean> list, String dimen, Boolean isMock) {
        // The empty panel is hidden even for an empty list, in which case the charts keep whatever
        // they last showed and no cache changes.
        showFail(false);
        if (list == null || list.size() == 0) {
            return;
        }
        // Reverses the caller's list in place before thinning, so the element that came last in
        // the reply lands at x = 0 and the first at the right edge of both charts.
        Collections.reverse(list);
        switch (dimen) {
            case DIMEN_WEEK:
                // Replaces the cached series. initListener fetches only while a cache is empty,
                // so a dimension is requested once and later radio switches redraw from memory. An
                // empty response leaves the cache empty, and the next selection requests it again.
                mWeekData.clear();
                mWeekData.addAll(filterDataList(list));
                // A reply for a range the user has since left only fills its cache; switching back
                // draws it from memory.
                if (DIMEN_WEEK.equals(mCurrentDimen)) setChartData(DIMEN_WEEK);
                break;
            case DIMEN_MONTH:
                mMonthData.clear();
                mMonthData.addAll(filterDataList(list));
                if (DIMEN_MONTH.equals(mCurrentDimen)) setChartData(DIMEN_MONTH);
                break;
            case DIMEN_YEAR:
                mYearData.clear();
                mYearData.addAll(filterDataList(list));
                if (DIMEN_YEAR.equals(mCurrentDimen)) setChartData(DIMEN_YEAR);
                break;
            case DIMEN_THREE_YEAR:
                mThreeYearData.clear();
                mThreeYearData.addAll(filterDataList(list));
                if (DIMEN_THREE_YEAR.equals(mCurrentDimen)) setChartData(DIMEN_THREE_YEAR);
                break;
            case DIMEN_ALL:
                mAllData.clear();
                mAllData.addAll(filterDataList(list));
                if (DIMEN_ALL.equals(mCurrentDimen)) setChartData(DIMEN_ALL);
                break;
        }
    }

    @Override
    public void getHistoricalKLineFail(String msg, String dimen, Boolean isMock) {
        ToastUtil.shortToast(msg);
        // The retry step and dimension are set before the panel appears, so a tap on it always
        // refetches the range whose request failed.
        mRetryStep = 2;
        mRetryDimen = dimen;
        showFail(true);
    }

    @Override
    public void getHistoricalKLineError(String dimen, Boolean isMock) {
        // Same retry setup as a k-line failure, without a message to show.
        requstOnErr();
        mRetryStep = 2;
        mRetryDimen = dimen;
        showFail(true);
    }

    /* =========================================== HighlightListener ==========================================*/
    @Override
    public void edgeLoad(float velocityX, boolean isLeft) {

    }

    @Override
    public void enableHighlight() {
        // Turns highlighting on for both charts' data. The null checks skip a chart that is not
        // bound or has no data yet, and the state check avoids setting the same value again.
        if (lcPrice != null && lcPrice.getData() != null && !lcPrice.getData().isHighlightEnabled()) {
            lcPrice.getData().setHighlightEnabled(true);
        }
        if (bcVolume != null && bcVolume.getData() != null && !bcVolume.getData().isHighlightEnabled()) {
            bcVolume.getData().setHighlightEnabled(true);
        }
    }

    @Override
    public void disableHighlight() {
        // Counterpart of enableHighlight, turning highlighting off on whichever chart data is
        // present and currently enabled.
        if (lcPrice != null && lcPrice.getData() != null && lcPrice.getData().isHighlightEnabled()) {
            lcPrice.getData().setHighlightEnabled(false);
        }
        if (bcVolume != null && bcVolume.getData() != null && bcVolume.getData().isHighlightEnabled()) {
            bcVolume.getData().setHighlightEnabled(false);
        }
    }

    private void initTheme() {
        // Every colour comes through getThemeColor, so running this again after a theme switch
        // picks up the new theme's variants.
        tvStageGain.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tv24hTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvWeekTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tv1mTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tv3mTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tv6mTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvNearlyYearTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvToyearTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvAllTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        vPerformance1.setBackgroundColor(getThemeColor(R.color.color_f1f1f1_00111e));
        vPerformance2.setBackgroundColor(getThemeColor(R.color.color_f1f1f1_00111e));
        lcPrice.setBorderColor(getThemeColor(R.color.color_f5f5f5_0f273a));
        lcPrice.getXAxis().setGridColor(getThemeColor(R.color.color_f5f5f5_0f273a));
        lcPrice.getAxisRight().setGridColor(getThemeColor(R.color.color_f5f5f5_0f273a));
        bcVolume.setBorderColor(getThemeColor(R.color.color_f5f5f5_0f273a));
        bcVolume.getXAxis().setGridColor(getThemeColor(R.color.color_f5f5f5_0f273a));
        // The chart border and grid colours only take effect on the next draw, so both charts are
        // invalidated.
        lcPrice.invalidate();
        bcVolume.invalidate();
    }

    private int getThemeColor(int color) {
        // ThemeManager maps the base colour resource to the current theme's variant before it is
        // resolved to a colour value.
        return getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), color));
    }

    private void setTextAndColor(TextView textView, String value) {
        // The text is set even when empty, so a blank value clears an old one, but the previous
        // colour is then left unchanged.
        textView.setText(value);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Any minus sign anywhere picks the fall colour: "-3.2%" is shown as falling, while
        // "+1.5%" and "0.00%" are shown as rising.
        if (value.contains("-")) {
            textView.setTextColor(getResources().getColor(R.color.text_color_fall));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_color_rise));
        }
    }

    private void showFail(boolean isFail) {
        // The empty panel and the content are mutually exclusive: exactly one of the two is
        // visible after each call.
        llPerformanceEmpty.setVisibility(isFail ? View.VISIBLE : View.GONE);
        llPerformanceContent.setVisibility(isFail ? View.GONE : View.VISIBLE);

    }

    private void initChart() {
        /* ---------------------------------------------------init LineChart ---------------------------------------------------- */
        //set Description
        lcPrice.getDescription().setEnabled(false);
        lcPrice.setDrawBorders(true);
        lcPrice.setBorderWidth(0.7f);
        //disable legend
        Legend lcLegend = lcPrice.getLegend();
        lcLegend.setEnabled(false);

        //set xAxis
        XAxis lcXAxis = lcPrice.getXAxis();
        // Five labels with even spacing forced; the bar chart's x-axis gets the same count below
        // so both label rows line up.
        lcXAxis.setLabelCount(5, true);
        lcXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        lcXAxis.setAvoidFirstLastClipping(true);

        //set axisLeft
        YAxis lcLeftAxis = lcPrice.getAxisLeft();
        lcLeftAxis.setEnabled(false);

        //set axisRight
        YAxis lcRightAxis = lcPrice.getAxisRight();
        lcRightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        lcRightAxis.setValueLineInside(true);
        lcRightAxis.setLabelCount(3, true);

        //set viewPort
        lcPrice.setViewPortOffsets(0f, 0f, 0f, 0f);

        // Scaling is off on both charts, so the two charts always show the same full x range.
        lcPrice.setScaleEnabled(false);
        lcPrice.setDragDecelerationFrictionCoef(0.6f);


        /* ---------------------------------------------------init BarChart ---------------------------------------------------- */

        //set Description
        bcVolume.getDescription().setEnabled(false);

        //disable legend
        Legend bcLegend = bcVolume.getLegend();
        bcLegend.setEnabled(false);

        //set xAxis
        XAxis bcXAxis = bcVolume.getXAxis();
        bcXAxis.setLabelCount(5, true);
        bcXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bcXAxis.setAvoidFirstLastClipping(true);
        bcXAxis.setDrawAxisLine(false);

        //set leftAxis
        YAxis bcLeftAxis = bcVolume.getAxisLeft();
        bcLeftAxis.setDrawAxisLine(false);
        bcLeftAxis.setEnabled(false);

        //set rightAxis
        YAxis bcRightAxis = bcVolume.getAxisRight();
        bcRightAxis.setEnabled(false);

        //set other
        bcVolume.setDrawBorders(false);
        bcVolume.setBorderWidth(0.7f);

        //set viewPort offsets
        bcVolume.setViewPortOffsets(0f, 0f, 0f, DensityUtil.dip2px(getContext(), 15f));
        bcVolume.setDrawBarShadow(false);
        bcVolume.setDrawGridBackground(false);

        // Bars are measured against the left axis (see setChartData), so fixing its minimum at 0
        // makes every bar start at zero even though the axis itself is hidden.
        bcVolume.getAxisLeft().setAxisMinimum(0f);

        bcVolume.setScaleEnabled(false);
        bcVolume.setDragDecelerationFrictionCoef(0.6f);


        /* ---------------------------------------------------set combined chart---------------------------------------------------- */
        //couple the gestures of the line chart and the bar chart
        lcPrice.setOnChartGestureListener(new CoupleChartGestureListener(this, lcPrice, bcVolume));
        bcVolume.setOnChartGestureListener(new CoupleChartGestureListener(this, bcVolume, lcPrice));
        //toggle highlighting on finger touch
        lcPrice.setOnTouchListener(new ChartFingerTouchListener(lcPrice, this));
        bcVolume.setOnTouchListener(new ChartFingerTouchListener(bcVolume, this));
        // A tap on the line chart highlights the same x on both charts. Each chart holds a single
        // data set, so data set index 0 is used for both.
        lcPrice.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                //set the line chart's highlight
                Highlight lineHl = new Highlight(h.getX(), 0, 0);
                lcPrice.highlightValues(new Highlight[]{lineHl});

                //set the bar chart's highlight
                Highlight barHl = new Highlight(h.getX(), 0, 0);
                barHl.setDataIndex(0);
                bcVolume.highlightValues(new Highlight[]{barHl});

            }

            @Override
            public void onNothingSelected() {
                lcPrice.highlightValues(null);
                bcVolume.highlightValues(null);
            }
        });
        // A tap on a bar sets the line chart's highlight at the same x.
        bcVolume.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Highlight barHl = new Highlight(h.getX(), 0, 0);
                barHl.setDataIndex(0);
                Highlight lineHl = new Highlight(h.getX(), 0, 0);
                lineHl.setDataIndex(1);
                lcPrice.highlightValues(new Highlight[]{lineHl});
            }

            @Override
            public void onNothingSelected() {
                lcPrice.highlightValues(null);
                bcVolume.highlightValues(null);
            }
        });

        // Empty data objects are installed up front because setChartData only rebuilds data sets
        // when getData() is non-null. Otherwise it installs empty data and draws nothing on that
        // pass.
        lcPrice.setData(new LineData());
        bcVolume.setData(new BarData());
    }

    /**
     * Fills both charts from the cache named by DIMEN, with x equal to the list index. A close or
     * volume string that Float.parseFloat cannot read throws, and a DIMEN matching no case clears
     * both charts.
     */
    private void setChartData(String DIMEN) {
        LineData lcPriceData = lcPrice.getData();
        if (lcPriceData == null) {
            lcPrice.setData(new LineData());
        } else {
            ArrayList<Entry> lineValues = new ArrayList<>();
            switch (DIMEN) {
                case DIMEN_WEEK:
                    for (int i = 0; i < mWeekData.size(); i++) {
                        // One entry per cached bean at position i, taken from its close price.
                        lineValues.add(new Entry(i, i, Float.parseFloat(mWeekData.get(i).getClose())));
                    }
                    break;
                case DIMEN_MONTH:
                    for (int i = 0; i < mMonthData.size(); i++) {
                        lineValues.add(new Entry(i, i, Float.parseFloat(mMonthData.get(i).getClose())));
                    }
                    break;
                case DIMEN_YEAR:
                    for (int i = 0; i < mYearData.size(); i++) {
                        lineValues.add(new Entry(i, i, Float.parseFloat(mYearData.get(i).getClose())));
                    }
                    break;
                case DIMEN_THREE_YEAR:
                    for (int i = 0; i < mThreeYearData.size(); i++) {
                        lineValues.add(new Entry(i, i, Float.parseFloat(mThreeYearData.get(i).getClose())));
                    }
                    break;
                case DIMEN_ALL:
                    for (int i = 0; i < mAllData.size(); i++) {
                        lineValues.add(new Entry(i, i, Float.parseFloat(mAllData.get(i).getClose())));
                    }
                    break;
            }

            // New markers are built on every redraw so they hold the current range's entries.
            setMarkerView(lineValues);

            LineDataSet lcPriceMaSet = new LineDataSet(lineValues, "PriceChart ");
            //set line
            lcPriceMaSet.setLineWidth(1f);
            lcPriceMaSet.setColor(getResources().getColor(R.color.color_8bc0ff));
            lcPriceMaSet.setHighLightColor(getResources().getColor(R.color.color_8c9fad));
            //set circle
            lcPriceMaSet.setDrawCircles(false);
            // hide the data on the line chart
            lcPriceMaSet.setDrawValues(false);
            //set data to LineData
            lcPriceData.clearValues();
            lcPriceData.addDataSet(lcPriceMaSet);
            lcPriceData.notifyDataChanged();

            // The axis runs from 0 to the entry count. For example, 7 points at x 0..6 give an
            // axis of 0..7, leaving one empty slot after the last point.
            lcPrice.getXAxis().setAxisMaximum(lcPrice.getData().getEntryCount());
            lcPrice.getXAxis().setAxisMinimum(0);
            lcPrice.notifyDataSetChanged();
            lcPrice.invalidate();
        }


        BarData bcVolData = bcVolume.getData();
        if (bcVolData == null) {
            bcVolume.setData(new BarData());
        } else {
            ArrayList<BarEntry> bcVolValues = new ArrayList<>();
            switch (DIMEN) {
                case DIMEN_WEEK:
                    for (int i = 0; i < mWeekData.size(); i++) {
                        // The last argument comes from comparing close with open through
                        // Tools.compareStr; the increasing, decreasing and neutral colours set
                        // below use it to colour each bar.
                        bcVolValues.add(new BarEntry(i, i, Float.parseFloat(mWeekData.get(i).getVolume()), Float.valueOf(Tools.compareStr(mWeekData.get(i).getClose(), mWeekData.get(i).getOpen()))));
                    }
                    // Clamps the axis value into 0..size-1 before the lookup. With 7 beans, a
                    // label at x = 7 (the axis maximum) shows index 6's time and one below 0 shows
                    // index 0's time.
                    bcVolume.getXAxis().setValueFormatter((value, axis) -> mWeekData.get(Math.min(Math.max((int) value, 0), mWeekData.size() - 1)).getTime());
                    // Times are passed in x order, so index i of the marker's list matches the bar
                    // at x = i.
                    setBottomMarkerView(getTimeList(mWeekData));
                    break;
                case DIMEN_MONTH:
                    for (int i = 0; i < mMonthData.size(); i++) {
                        bcVolValues.add(new BarEntry(i, i, Float.parseFloat(mMonthData.get(i).getVolume()), Float.valueOf(Tools.compareStr(mMonthData.get(i).getClose(), mMonthData.get(i).getOpen()))));
                    }
                    bcVolume.getXAxis().setValueFormatter((value, axis) -> mMonthData.get(Math.min(Math.max((int) value, 0), mMonthData.size() - 1)).getTime());
                    setBottomMarkerView(getTimeList(mMonthData));
                    break;
                case DIMEN_YEAR:
                    for (int i = 0; i < mYearData.size(); i++) {
                        bcVolValues.add(new BarEntry(i, i, Float.parseFloat(mYearData.get(i).getVolume()), Float.valueOf(Tools.compareStr(mYearData.get(i).getClose(), mYearData.get(i).getOpen()))));
                    }
                    bcVolume.getXAxis().setValueFormatter((value, axis) -> mYearData.get(Math.min(Math.max((int) value, 0), mYearData.size() - 1)).getTime());
                    setBottomMarkerView(getTimeList(mYearData));
                    break;
                case DIMEN_THREE_YEAR:
                    for (int i = 0; i < mThreeYearData.size(); i++) {
                        bcVolValues.add(new BarEntry(i, i, Float.parseFloat(mThreeYearData.get(i).getVolume()), Float.valueOf(Tools.compareStr(mThreeYearData.get(i).getClose(), mThreeYearData.get(i).getOpen()))));
                    }
                    bcVolume.getXAxis().setValueFormatter((value, axis) -> mThreeYearData.get(Math.min(Math.max((int) value, 0), mThreeYearData.size() - 1)).getTime());
                    setBottomMarkerView(getTimeList(mThreeYearData));
                    break;
                case DIMEN_ALL:
                    for (int i = 0; i < mAllData.size(); i++) {
                        bcVolValues.add(new BarEntry(i, i, Float.parseFloat(mAllData.get(i).getVolume()), Float.valueOf(Tools.compareStr(mAllData.get(i).getClose(), mAllData.get(i).getOpen()))));
                    }
                    bcVolume.getXAxis().setValueFormatter((value, axis) -> mAllData.get(Math.min(Math.max((int) value, 0), mAllData.size() - 1)).getTime());
                    setBottomMarkerView(getTimeList(mAllData));
                    break;
            }
            BarDataSet bcVolDataSet = new BarDataSet(bcVolValues, "VolumeChart");
            bcVolDataSet.setColor(getResources().getColor(R.color.color_8bc0ff));
            bcVolDataSet.setHighLightColor(getResources().getColor(R.color.color_8c9fad));

            bcVolDataSet.setDrawValues(false);
            // Bars are coloured by direction from the comparison value in each entry, and
            // increasing and decreasing bars are both drawn filled.
            bcVolDataSet.setDecreasingColor(ContextCompat.getColor(getContext(), R.color.down_color));
            bcVolDataSet.setIncreasingColor(ContextCompat.getColor(getContext(), R.color.up_color));
            bcVolDataSet.setNeutralColor(ContextCompat.getColor(getContext(), R.color.equal_color));
            bcVolDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
            bcVolDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
            // Ties the bars to the hidden left axis, whose minimum initChart fixed at 0.
            bcVolDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            // As with the line data, the BarData installed in initChart is reused and only its
            // data set is swapped.
            bcVolData.clearValues();
            bcVolData.addDataSet(bcVolDataSet);
            bcVolData.notifyDataChanged();


            // Same 0..entry-count range as the line chart, so bar x and line x refer to the same
            // bean.
            bcVolume.getXAxis().setAxisMaximum(bcVolume.getData().getEntryCount());
            bcVolume.getXAxis().setAxisMinimum(0);
            bcVolume.notifyDataSetChanged();
            bcVolume.invalidate();
        }


    }

    //add plot marker
    private void setMarkerView(ArrayList<Entry> lineKValues) {
        //set plot marker
        HorizontalMarkerView lcPricePlotMarkerView = new HorizontalMarkerView(getContext(), R.layout.my_markerview);
        // Two markers are built from the same layout and handed to the line chart together with
        // the current line entries.
        HorizontalMarkerView lcMaPlotMarkerView = new HorizontalMarkerView(getContext(), R.layout.my_markerview);
        lcPrice.setMarker(lcPricePlotMarkerView, lcMaPlotMarkerView, lineKValues);
    }

    private void setBottomMarkerView(List<String> list) {
        //add cate marker
        BarBottomMarkerView markerView = new BarBottomMarkerView(getContext(), R.layout.my_markerview);
        bcVolume.setMarker(markerView, list);
    }

    private List<String> getTimeList(List<HistoricalKLineBean> list) {
        // Copies the time of each bean in list order, so index i matches x = i on the charts.
        List<String> timeList = new ArrayList<>();
        for (HistoricalKLineBean bean : list) {
            timeList.add(bean.getTime());
        }
        return timeList;
    }

    // thin out lists longer than 200 points by sampling at a fixed step
    private List<HistoricalKLineBean> filterDataList(List<HistoricalKLineBean> dataList) {
        // The caller passes addAll the result, so a null input would fail there.
        if (dataList == null) {
            return null;
        }
        if (dataList.size() <= 200) {
            // At 200 or fewer elements the same list is returned uncopied; the caller copies it
            // into its cache with addAll.
            return dataList;
        }
        List<HistoricalKLineBean> mList = new ArrayList<>();
        // Takes every (step + 1)th element starting at index 0. For example, 450 elements give
        // step 2, stride 3 and 150 kept; 201 give stride 2 and 101 kept; 10000 give stride 51 and
        // 197 kept. The first element is always kept and the last only when it falls on the
        // stride.
        int step = dataList.size() / 200;
        for (int i = 0; i < dataList.size(); i += step + 1) {
            mList.add(dataList.get(i));
        }
        return mList;
    }
}

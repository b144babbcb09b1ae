/*
 * Builds an intraday stock chart from three stacked charts inflated from one layout: a price line
 * chart with an average line, a volume chart, and an indicator chart that shows MACD, KDJ, RSI or
 * WR. initChart must run first, because it fetches the axes and wires the listeners that every
 * later call uses. setDataToChart then stores a KLineDataManage, builds the entries and schedules
 * a delayed scroll and refresh through the handler. updateOne appends or replaces the newest point
 * as live data changes. Selection listeners highlight the same x on all three charts and refresh
 * the description text from mData at that index, while an EventBus subscription moves an animated
 * circle to a posted position.
 */
package com.github.mikephil.charting.stockChart.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartFingerTouchListener;
import com.github.mikephil.charting.listener.CoupleChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.stockChart.BarBottomMarkerView;
import com.github.mikephil.charting.stockChart.LeftMarkerView;
import com.github.mikephil.charting.stockChart.MyCombinedChart;
import com.github.mikephil.charting.stockChart.TimeLineChart;
import com.github.mikephil.charting.stockChart.data.KLineDataManage;
import com.github.mikephil.charting.stockChart.event.BaseEvent;
import com.github.mikephil.charting.stockChart.model.CirclePositionTime;
import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.github.mikephil.charting.utils.CommonUtil;
import com.github.mikephil.charting.utils.NumberUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the edge listener for the coupled gesture listeners and as the highlight listener for
 * the finger touch listeners, so those helpers call back into edgeLoad, enableHighlight and
 * disableHighlight.
 */
public class OneDayView extends BaseView implements CoupleChartGestureListener.OnEdgeListener, ChartFingerTouchListener.HighlightListener {
    YAxis axisLeftLine;//左侧Y轴(折线图)
    YAxis axisRightLine;//右侧Y轴(折线图)
    XAxis xAxisLine, xAxisBar;  //X轴(折线图、成交量图)
    TimeLineChart lineChart;  //折线图(分时图)
    MyCombinedChart barChart;      //成交量柱状图 混合图组件

    private Context mContext;
    private KLineDataManage mData;
    MyCombinedChart mSubIndexChart;          //动态副图指标(MACD、KDJ、RSI、WR)
    XAxis xAxisSubIndex;        //X轴(动态副图指标)
    YAxis axisLeftSubIndex;
    YAxis axisRightSubIndex;    //右侧Y轴
    FrameLayout cirCleView;
    YAxis axisLeftBar;
    YAxis axisRightBar;
    /**
     * Index of the last data point (size minus one), stored by setDataToChart and updateOne; the
     * handler scrolls the three charts to this x when it receives message 1.
     */
    private int allSize;
    // what == 1 时把各图表移动到最后一个数据点，然后刷新
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 scrolls. showSubIndex and a non-animated setDataToChart send 0, which
            // only recomputes and redraws.
            if (msg.what == 1) {
                lineChart.moveViewToX(allSize);
                barChart.moveViewToX(allSize);
                mSubIndexChart.moveViewToX(allSize);
            }
            // Auto-scale is switched on again for the price and volume charts on every message, so
            // their y range follows the visible points after a data change; only the price chart
            // is invalidated here.
            lineChart.setAutoScaleMinMaxEnabled(true);
            barChart.setAutoScaleMinMaxEnabled(true);
            lineChart.notifyDataSetChanged();
            barChart.notifyDataSetChanged();
            lineChart.invalidate();
        }
    };
    private LineDataSet priceLineSet;
    /**
     * Picks which chart gets the 15 dp top offset: true gives it to the indicator chart, false
     * gives it to the volume chart.
     */
    private boolean mIsTypeSymbol = true;

    public OneDayView(Context paramContext) {
        this(paramContext, null);
    }

    public OneDayView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        mContext = paramContext;
        // The layout must be inflated into this view before the findViewById calls, which look up
        // the three charts and the circle frame inside it.
        LayoutInflater.from(paramContext).inflate(R.layout.view_time, this);
        lineChart = findViewById(R.id.line_chart);
        barChart = findViewById(R.id.bar_chart);
        mSubIndexChart = findViewById(R.id.sub_index_chart);
        cirCleView = findViewById(R.id.circle_frame_time);

        // This registration is paired with eventBusUnregister, and the owner must call that when
        // it is done with the view, or the default bus keeps a reference to it.
        EventBus.getDefault().register(this);
        // Five colors in the order down, down, equal, up, up.
        colorArray = new int[]{
                ContextCompat.getColor(mContext, R.color.down_color),
                ContextCompat.getColor(mContext, R.color.down_color),
                ContextCompat.getColor(mContext, R.color.equal_color),
                ContextCompat.getColor(mContext, R.color.up_color),
                ContextCompat.getColor(mContext, R.color.up_color)
        };
        // The animation runs on the view inside the circle frame; onUserEvent later positions that
        // frame, and setDataToChart hides it when there is no data.
        playHeartbeatAnimation(cirCleView.findViewById(R.id.anim_view));
        // Three colors for the indicator descriptions in updateSubIndexDescription, one for each
        // label in the MACD, KDJ and RSI rows.
        zbColor = new int[]{
                ContextCompat.getColor(paramContext, R.color.ma5),
                ContextCompat.getColor(paramContext, R.color.ma10),
                ContextCompat.getColor(paramContext, R.color.ma20),
        };
    }

    /**
     * 初始化图表
     */
    public void initChart(boolean landscape, boolean mIsTypeSymbol) {
        // Both flags are kept on the view. landscape also decides below whether the price chart
        // can be dragged, and mIsTypeSymbol is read later for viewport offsets.
        this.landscape = landscape;
        this.mIsTypeSymbol = mIsTypeSymbol;
        lineChart.setDescription(null);
        lineChart.setDrawBorders(true);
        lineChart.setBorderWidth(0.7f);
        lineChart.setDragEnabled(landscape);
        lineChart.setScaleYEnabled(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.setHardwareAccelerationEnabled(true);
        lineChart.getLegend().setEnabled(false);   // 隐藏图例
        lineChart.setDragDecelerationEnabled(true); //设置拖动延伸(使拖动效果更爽滑)
        lineChart.setDragDecelerationFrictionCoef(0.6f);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setNoDataText(getResources().getString(R.string.loading));
        // Each of the three charts starts with the same fivefold horizontal zoom around its center
        // and no vertical zoom, so their x ranges line up before any data arrives; setDataToChart
        // zooms again later within limits it computes.
        lineChart.zoomToCenter(5, 1);

        barChart.zoomToCenter(5, 1);
        // 成交量柱状图
        barChart.setDrawBorders(true);
        barChart.setBorderWidth(0.7f);
        barChart.setScaleYEnabled(false);
        barChart.setHardwareAccelerationEnabled(true);
        barChart.getLegend().setEnabled(false);   // 隐藏图例
        // 滑动支持
        barChart.setDragDecelerationFrictionCoef(0.6f);
        barChart.setDragDecelerationEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setNoDataText(getResources().getString(R.string.loading));

        mSubIndexChart.zoomToCenter(5, 1);
        // 动态副图指标图表
        mSubIndexChart.setDrawBorders(true);
        mSubIndexChart.setBorderWidth(0.7f);
        mSubIndexChart.setScaleYEnabled(false);
        mSubIndexChart.setHardwareAccelerationEnabled(true);
        mSubIndexChart.getLegend().setEnabled(false);   // 隐藏图例
        // 滑动支持
        mSubIndexChart.setDragDecelerationFrictionCoef(0.6f);
        mSubIndexChart.setDragDecelerationEnabled(true);
        mSubIndexChart.setDoubleTapToZoomEnabled(false);
        mSubIndexChart.setNoDataText(getResources().getString(R.string.loading));

        //设置X轴
        xAxisLine = lineChart.getXAxis();
        //设置x轴的数据
        xAxisLine.setDrawLabels(true);
        // Five fixed labels along the bottom; their text comes from the axisValue formatter that
        // setDataToChart installs.
        xAxisLine.setLabelCount(5, true);
        xAxisLine.setDrawGridLines(true);
        xAxisLine.setDrawAxisLine(false);
        xAxisLine.setGridLineWidth(0.7f);
        xAxisLine.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        xAxisLine.setPosition(XAxis.XAxisPosition.BOTTOM);
        /****************     Fix 第一根K线剧中     *******************/
        xAxisLine.setAvoidFirstLastClipping(true);
        xAxisLine.setDrawLimitLinesBehindData(true);
        //设置左Y轴
        axisLeftLine = lineChart.getAxisLeft();
        // The left price axis draws no labels or grid, so the right axis carries the visible price
        // scale.
        axisLeftLine.setDrawLabels(false);
        axisLeftLine.setLabelCount(5, true);
        axisLeftLine.setDrawGridLines(false);
        axisLeftLine.setValueLineInside(true);
        axisLeftLine.setDrawTopBottomGridLine(false);
        axisLeftLine.setDrawAxisLine(false);
        axisLeftLine.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeftLine.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        // Price labels on both axes are rounded with precision, an inherited field that
        // setDataToChart also hands to the price data set.
        axisLeftLine.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return NumberUtils.keepPrecisionR(value, precision);
            }
        });
        //设置右Y轴
        axisRightLine = lineChart.getAxisRight();
        axisRightLine.setDrawGridLines(true);
        axisRightLine.setDrawAxisLine(false);
        axisRightLine.setDrawLabels(true);
        axisRightLine.setLabelCount(5, true);
        axisRightLine.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        axisRightLine.setGridLineWidth(0.7f);
        axisRightLine.setValueLineInside(true);
        axisRightLine.setDrawTopBottomGridLine(false);
        axisRightLine.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightLine.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return NumberUtils.keepPrecisionR(value, precision);
            }
        });


        // The volume chart's x axis uses the same label count, position and grid width as the
        // price chart, so the vertical grid lines match between them.
        xAxisBar = barChart.getXAxis();
        xAxisBar.setDrawGridLines(true);
        xAxisBar.setDrawAxisLine(false);
        xAxisBar.setDrawLabels(true);
        xAxisBar.setLabelCount(5, true);
        xAxisBar.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        xAxisBar.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBar.setGridLineWidth(0.7f);
        /****************     Fix 第一根K线剧中     *******************/
        xAxisBar.setAvoidFirstLastClipping(true);
        xAxisBar.setDrawLimitLinesBehindData(true);
        // The bar chart's right axis is stored in axisLeftBar and its left axis in axisRightBar.
        // The right axis draws labels inside the chart and starts at zero, so volume bars rise
        // from the bottom edge.
        axisLeftBar = barChart.getAxisRight();
        axisLeftBar.setDrawGridLines(false);
        axisLeftBar.setDrawAxisLine(false);
        axisLeftBar.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        axisLeftBar.setDrawLabels(true);
        axisLeftBar.setLabelCount(5, true);
        axisLeftBar.setValueLineInside(true);
        axisLeftBar.setSpaceTop(5);
        axisLeftBar.setAxisMinimum(0f);
        axisLeftBar.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightBar = barChart.getAxisLeft();
        axisRightBar.setDrawLabels(false);
        axisRightBar.setDrawGridLines(false);
        axisRightBar.setDrawAxisLine(false);
        axisRightBar.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightBar.setDrawTopBottomGridLine(false);
        axisRightBar.setGridLineWidth(0.7f);
        axisRightBar.setAxisMinimum(0f);


        // 设置副图X轴
        xAxisSubIndex = mSubIndexChart.getXAxis();
        xAxisSubIndex.setDrawGridLines(true);
        xAxisSubIndex.setDrawAxisLine(false);
        xAxisSubIndex.setDrawLabels(true);
        xAxisSubIndex.setLabelCount(5, true);
        xAxisSubIndex.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        xAxisSubIndex.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisSubIndex.setGridLineWidth(0.7f);
        /****************     Fix 第一根K线剧中     *******************/
        xAxisSubIndex.setAvoidFirstLastClipping(true);
        xAxisSubIndex.setDrawLimitLinesBehindData(true);
        // The same swap applies to the indicator chart. Its labelled right axis shows two labels
        // and starts at zero until an indicator switch resets the minimum.
        axisLeftSubIndex = mSubIndexChart.getAxisRight();
        axisLeftSubIndex.setDrawGridLines(false);
        axisLeftSubIndex.setDrawAxisLine(false);
        axisLeftSubIndex.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        axisLeftSubIndex.setDrawLabels(true);
        axisLeftSubIndex.setLabelCount(2, true);
        axisLeftSubIndex.setValueLineInside(true);
        axisLeftSubIndex.setSpaceTop(5);
        axisLeftSubIndex.setAxisMinimum(0f);
        axisLeftSubIndex.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightSubIndex = mSubIndexChart.getAxisLeft();
        axisRightSubIndex.setDrawLabels(false);
        axisRightSubIndex.setDrawGridLines(false);
        axisRightSubIndex.setDrawAxisLine(false);
        axisRightSubIndex.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightSubIndex.setDrawTopBottomGridLine(false);
        axisRightSubIndex.setGridLineWidth(0.7f);
        // 设置图表点击监听事件
        lineChart.setOnChartGestureListener(new CoupleChartGestureListener(this, lineChart, barChart, mSubIndexChart));
        barChart.setOnChartGestureListener(new CoupleChartGestureListener(this, barChart, lineChart, mSubIndexChart));
        mSubIndexChart.setOnChartGestureListener(new CoupleChartGestureListener(this, mSubIndexChart, lineChart, barChart));
        // 手指触摸时控制高亮
        lineChart.setOnTouchListener(new ChartFingerTouchListener(lineChart, this));
        barChart.setOnTouchListener(new ChartFingerTouchListener(barChart, this));
        mSubIndexChart.setOnTouchListener(new ChartFingerTouchListener(mSubIndexChart, this));
        // 设置十字线
        // 某个图表被选中后，用 highlight.getX() 作为x轴位置同步高亮其它图表，并更新描述文字
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // A new Highlight is built from only the x of the selection, with data index 0, so
                // the other charts highlight the same time slot even though their data sets and y
                // values differ. For example, selecting x 42 on the price line highlights x 42 on
                // the volume and indicator charts, and the text is updated for the entry's index.
                Highlight h = new Highlight(highlight.getX(), 0, 0);
                h.setDataIndex(0);
                mSubIndexChart.highlightValues(new Highlight[]{h});
                barChart.highlightValues(new Highlight[]{h});//移动指定的情况；并可以显示情况
                updateText(entry.getXIndex());
            }

            @Override
            public void onNothingSelected() {
                barChart.highlightValues(null);
                mSubIndexChart.highlightValues(null);
                // Clearing a selection resets the description to the last point. With empty data
                // this passes -1, which updateText ignores.
                updateText(mData.getKLineDatas().size() - 1);
            }
        });

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // The same x-only sync as the price chart's listener, starting from the volume
                // chart and driving the indicator and price charts.
                Highlight h = new Highlight(highlight.getX(), 0, 0);
                h.setDataIndex(0);
                mSubIndexChart.highlightValues(new Highlight[]{h});
                lineChart.highlightValues(new Highlight[]{h});//移动指定的情况；并可以显示情况
                updateText(entry.getXIndex());
            }

            @Override
            public void onNothingSelected() {
                lineChart.highlightValues(null);
                mSubIndexChart.highlightValues(null);
                updateText(mData.getKLineDatas().size() - 1);
            }
        });

        mSubIndexChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // The same sync started from the indicator chart, driving the price and volume
                // charts.
                Highlight h = new Highlight(highlight.getX(), 0, 0);
                h.setDataIndex(0);
                lineChart.highlightValues(new Highlight[]{h});
                barChart.highlightValues(new Highlight[]{h});//移动指定的情况；并可以显示情况
                updateText(entry.getXIndex());
            }

            @Override
            public void onNothingSelected() {
                lineChart.highlightValues(null);
                barChart.highlightValues(null);
                updateText(mData.getKLineDatas().size() - 1);
            }
        });
    }

    /**
     * Sets label drawing for the price chart's three axes and the volume chart's left axis;
     * cleanData passes false, and setDataToChart turns the price chart's right-axis labels back
     * on.
     */
    private void setShowLabels(boolean show) {
        lineChart.getAxisLeft().setDrawLabels(show);
        lineChart.getAxisRight().setDrawLabels(show);
        lineChart.getXAxis().setDrawLabels(show);
        barChart.getAxisLeft().setDrawLabels(show);
    }

    /**
     * 设置数据到图表
     *
     * @param aStockEntity 分时数据
     * @param animate      是否移动到最后一个数据点
     */
    public void setDataToChart(KLineDataManage aStockEntity, boolean animate) {
        // The manager becomes shared state that the selection listeners, updateText, the indicator
        // switches and the axis formatter all read, so those depend on this call having run.
        mData = aStockEntity;
        axisRightLine.setDrawLabels(true);
        // The price chart shows time labels only while the indicator chart is not visible;
        // otherwise the charts below it carry them.
        xAxisLine.setDrawLabels(mSubIndexChart.getVisibility() != View.VISIBLE);
        // 计算组中线
        aStockEntity.initBOLL();
        // MACD 初始化
        aStockEntity.initMACD();
        // KDJ 初始化
        aStockEntity.initKDJ();
        // RSI 初始化
        aStockEntity.initRSI();
        // WR 初始化
        aStockEntity.initWR();
        // 无数据时的处理
        if (mData.getKLineDatas().size() == 0) {
            cirCleView.setVisibility(View.GONE);
            lineChart.setNoDataText(getResources().getString(R.string.no_data));
            barChart.setNoDataText(getResources().getString(R.string.no_data));
        } else {
            cirCleView.setVisibility(View.VISIBLE);
        }
        // The price chart gets no offsets. The 15 dp top gap goes to either the volume chart or
        // the indicator chart according to mIsTypeSymbol, and the indicator chart always keeps 15
        // dp at the bottom.
        lineChart.setViewPortOffsets(0, 0, 0, 0);
        barChart.setViewPortOffsets(
                0,
                mIsTypeSymbol ? 0 : CommonUtil.dip2px(mContext, 15),
                0, 0
        );
        mSubIndexChart.setViewPortOffsets(
                0,
                mIsTypeSymbol ? CommonUtil.dip2px(mContext, 15) : 0,
                0,
                CommonUtil.dip2px(mContext, 15)
        );
        // Markers are rebuilt around the new manager each time data is set, and the description
        // then shows the last point (nothing for empty data).
        setMarkerView(aStockEntity);
        setBottomMarkerView(aStockEntity);
        updateText(mData.getKLineDatas().size() - 1);
        // Volume labels use numPrecision, an inherited value separate from the precision used on
        // the price axes.
        axisLeftBar.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return NumberUtils.keepPrecisionR(value, numPrecision);
            }
        });
        ArrayList<Entry> yVals1 = new ArrayList<>();//分时价格
        ArrayList<Entry> yVals2 = new ArrayList<>();//分时价格均值
        ArrayList<BarEntry> yVals3 = new ArrayList<>();//分时成交量
        // i and j advance together, so they are always equal. A null slot still adds NaN entries
        // at its index, so every entry's x matches its list position, which dynamicsUpdateOne
        // relies on.
        int i = 0;
        for (int j = 0; j < aStockEntity.getKLineDatas().size(); i++, j++) {
            if (aStockEntity.getKLineDatas().get(j) == null) {
                float xEntry = i;
                yVals1.add(new Entry(i, xEntry, Float.NaN));
                yVals2.add(new Entry(i, xEntry, Float.NaN));
                yVals3.add(new BarEntry(i, xEntry, Float.NaN));
            } else {
                float xEntry = i;
                yVals1.add(new Entry(i, xEntry, (float) aStockEntity.getKLineDatas().get(i).getClose())); // 添加分时线数据
                yVals2.add(new Entry(i, xEntry, (float) aStockEntity.getKLineDatas().get(i).getAveragePrice())); // 添加均线数据
                yVals3.add(new BarEntry(i, xEntry, (float) aStockEntity.getKLineDatas().get(i).getVolume())); // 添加成交量数据
            }
        }
        // Only the price set has highlighting enabled, so selections on the price chart resolve to
        // price entries. It depends on the right axis, the one with visible labels.
        priceLineSet = new LineDataSet(yVals1, "分时线");
        priceLineSet.setDrawCircleDashMarker(true);         // 设置圆点标记
        priceLineSet.setDrawValues(false);
        priceLineSet.setLineWidth(0.7f);                  // 设置线的宽度
        priceLineSet.setColor(ContextCompat.getColor(mContext, R.color.minute_blue)); // 设置线的颜色
        priceLineSet.setDrawFilled(false);
        priceLineSet.setFillColor(ContextCompat.getColor(mContext, R.color.fill_Color));
        priceLineSet.setHighLightColor(ContextCompat.getColor(mContext, R.color.highLight_Color));
        priceLineSet.setHighlightEnabled(true);
        priceLineSet.setDrawCircles(false);
        priceLineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        priceLineSet.setPrecision(precision);
        priceLineSet.setTimeDayType(1);
        // The average line shares the right axis, so both lines are drawn on one price scale.
        LineDataSet averageLineSet = new LineDataSet(yVals2, "均价");
        averageLineSet.setDrawValues(false);
        averageLineSet.setDrawCircles(false);
        averageLineSet.setLineWidth(0.7f);
        averageLineSet.setColor(ContextCompat.getColor(mContext, R.color.ma5));
        averageLineSet.setHighlightEnabled(false);
        averageLineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        // 创建分时图的LineDataSet集合
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(priceLineSet);
        lineDataSets.add(averageLineSet);
        // 创建分时图数据
        LineData lineChartData = new LineData(lineDataSets);
        // 设置分时图数据
        lineChart.setData(lineChartData);
        // 设置成交量bar
        CombinedData combinedData = new CombinedData();
        // Volume bars come from the manager's own volume data set, and dynamicsAddOne later
        // appends to data set 0 of this BarData.
        combinedData.setData(new BarData(mData.getVolumeDataSet()));
        barChart.setData(combinedData);

        // 副图的 MACD 数据
        CombinedData kLineData = new CombinedData();
        // Indicator data is set only when chartType1 is 1, its initial value; for any other value
        // the indicator chart keeps whatever data it already had.
        kLineData.setData(new LineData(mData.getLineDataMACD()));
        kLineData.setData(new BarData(mData.getBarDataMACD()));
        if (chartType1 == 1) mSubIndexChart.setData(kLineData);

        // One shared formatter maps x values to time labels from mData on all three charts.
        lineChart.getXAxis().setValueFormatter(axisValue);
        barChart.getXAxis().setValueFormatter(axisValue);
        mSubIndexChart.getXAxis().setValueFormatter(axisValue);

        // 捏合放大缩小的最大值
        float maxScale = calculateMaxScale(aStockEntity.getxVals().size());
        // 设置最大的缩放级别
        lineChart.getViewPortHandler().setMinMaxScaleX(maxScale / 6, maxScale);
        lineChart.zoom(maxScale / 2, 0f, 0f, 0f);
        // 设置最大的缩放级别
        barChart.getViewPortHandler().setMinMaxScaleX(maxScale / 6, maxScale);
        barChart.zoom(maxScale / 2, 0f, 0f, 0f);
        // 设置最大的缩放级别
        mSubIndexChart.getViewPortHandler().setMinMaxScaleX(maxScale / 6, maxScale);
        mSubIndexChart.zoom(maxScale / 2, 0f, 0f, 0f);
        // The x range never covers fewer than 60 points: 20 points still span up to 60, while 300
        // points end at 300.
        lineChart.getXAxis().setAxisMaximum(aStockEntity.getKLineDatas().size() < 60 ? 60 : aStockEntity.getKLineDatas().size());
        barChart.getXAxis().setAxisMaximum(aStockEntity.getKLineDatas().size() < 60 ? 60 : aStockEntity.getKLineDatas().size());
        // The last index is stored before the message is sent, so the handler scrolls to it.
        // animate true sends 1 (scroll and refresh) and false sends 0 (refresh only), both 100 ms
        // later.
        allSize = aStockEntity.getKLineDatas().size() - 1;
        handler.sendEmptyMessageDelayed(animate ? 1 : 0, 100);
    }

    /**
     * Appends one point. maxIndex is one below the allSize passed; updateOne passes the size, so
     * new entries land at x = size - 1.
     */
    public void dynamicsAddOne(KLineDataModel klineReturnModel, int allSize) {
        // For example, with 241 points updateOne passes 241, so the new price, average and volume
        // entries all get x 240.
        int maxIndex = allSize - 1;
        //1,更新图表数据折线图的分时价格和均线
        LineData lineData = lineChart.getData();
        ILineDataSet buyDataSet = lineData.getDataSetByIndex(0);//分时价格
        buyDataSet.addEntry(new Entry(maxIndex, maxIndex, (float) klineReturnModel.getClose()));
        ILineDataSet buyDataSet2 = lineData.getDataSetByIndex(1);//均线
        buyDataSet2.addEntry(new Entry(maxIndex, maxIndex, (float) klineReturnModel.getAveragePrice()));

        //副图【交易数量】
        CombinedData combinedData = barChart.getData();
        BarData barData = combinedData.getBarData();
        IBarDataSet set = barData.getDataSetByIndex(0);
        set.addEntry(new BarEntry(maxIndex, maxIndex, (float) klineReturnModel.getVolume()));

        // The axis maximum follows the passed count with the same floor of 60 as setDataToChart,
        // and both charts scroll to the new point.
        lineChart.getXAxis().setAxisMaximum(allSize < 60 ? 60 : allSize);
        barChart.getXAxis().setAxisMaximum(allSize < 60 ? 60 : allSize);
        lineChart.moveViewToX(maxIndex);
        barChart.moveViewToX(maxIndex);

        // Each data object is notified before its chart, so the chart recomputes its bounds with
        // the new entry included.
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        barData.notifyDataChanged();
        barChart.notifyDataSetChanged();
    }

    /**
     * Replaces the newest price, average and volume entries with values from klineReturnModel.
     * getEntryForIndex treats maxIndex as a list position, so each set must already hold allSize
     * entries in x order, as setDataToChart and dynamicsAddOne build them.
     */
    public void dynamicsUpdateOne(KLineDataModel klineReturnModel, int allSize) {
        int maxIndex = allSize - 1;
        //1,更新图表数据折线图的分时价格和均线
        LineData lineData = lineChart.getData();

        // Data set 0 is the price line and data set 1 is the average line, in the order
        // setDataToChart added them.
        ILineDataSet buyDataSet = lineData.getDataSetByIndex(0);
        Entry lastEntry = buyDataSet.getEntryForIndex(maxIndex);
        buyDataSet.removeEntry(lastEntry);
        buyDataSet.addEntry(new Entry(maxIndex, maxIndex, (float) klineReturnModel.getClose()));

        ILineDataSet buyDataSet2 = lineData.getDataSetByIndex(1);
        Entry lastEntry2 = buyDataSet2.getEntryForIndex(maxIndex);//均线
        buyDataSet2.removeEntry(lastEntry2);
        buyDataSet2.addEntry(new Entry(maxIndex, maxIndex, (float) klineReturnModel.getAveragePrice()));

        //副图【交易数量】
        CombinedData combinedData = barChart.getData();
        BarData barData = combinedData.getBarData();
        IBarDataSet set = barData.getDataSetByIndex(0);
        // The volume entry is removed by its position maxIndex, the same slot the price sets
        // replace.
        set.removeEntry(maxIndex);
        set.addEntry(new BarEntry(maxIndex, maxIndex, (float) klineReturnModel.getVolume()));

        // The same 60-point floor applies; each chart is scrolled and then notified in turn.
        lineChart.getXAxis().setAxisMaximum(allSize < 60 ? 60 : allSize);
        lineChart.moveViewToX(maxIndex);
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        barChart.getXAxis().setAxisMaximum(allSize < 60 ? 60 : allSize);
        barChart.moveViewToX(maxIndex);
        barData.notifyDataChanged();
        barChart.notifyDataSetChanged();
    }

    /**
     * 清空图表数据
     */
    public void cleanData() {
        // Clearing happens only when the price chart has data. The volume chart is cleared with
        // it, and the indicator chart keeps its data.
        if (lineChart != null && lineChart.getLineData() != null) {
            setShowLabels(false);
            lineChart.clearValues();
            barChart.clearValues();
        }
        if (cirCleView != null) {
            cirCleView.setVisibility(View.GONE);
        }
    }

    /**
     * The active indicator name; updateSubIndexDescription reads it to choose which series to
     * print.
     */
    protected String currentType = "MACD";

    /**
     * Does nothing until setDataToChart has stored mData. An unknown name leaves currentType and
     * the chart unchanged, but the description for the last point is still redrawn.
     */
    public void doBarChartSwitch(String type) {
        if (mData == null) return;
        switch (type) {
            case "MACD":
                currentType = type;
                setMACDToChart();
                break;
            case "KDJ":
                currentType = type;
                setKDJToChart();
                break;
            case "RSI":
                currentType = type;
                setRSIToChart();
                break;
            case "WR":
                currentType = type;
                setWRToChart();
                break;
        }
        updateSubIndexDescription(mData.getKLineDatas().size() - 1);
    }

    /**
     * Writes the same labels on both the volume chart and the indicator chart. Each value is read
     * at index postion of its series and prints "--" when the series is shorter; MACD, KDJ and RSI
     * values are rounded to 3 places. For example, KDJ at postion 5 with a 5-item K series prints
     * K:-- while D and J show values.
     */
    private void updateSubIndexDescription(int postion) {
        if (postion < 0) return;
        switch (currentType) {
            case "MACD":
                barChart.setDescriptionCustom(
                        zbColor,
                        new String[]{
                                "DIFF:" + (mData.getDifData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getDifData().get(postion).getY(), 3)),
                                "DEA:" + (mData.getDeaData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getDeaData().get(postion).getY(), 3)),
                                "MACD:" + (mData.getMacdData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getMacdData().get(postion).getY(), 3))
                        }
                );
                mSubIndexChart.setDescriptionCustom(
                        zbColor,
                        new String[]{
                                "DIFF:" + (mData.getDifData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getDifData().get(postion).getY(), 3)),
                                "DEA:" + (mData.getDeaData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getDeaData().get(postion).getY(), 3)),
                                "MACD:" + (mData.getMacdData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getMacdData().get(postion).getY(), 3))
                        }
                );
                break;
            case "KDJ":
                barChart.setDescriptionCustom(
                        zbColor,
                        new String[]{
                                "K:" + (mData.getkData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getkData().get(postion).getY(), 3)),
                                "D:" + (mData.getdData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getdData().get(postion).getY(), 3)),
                                "J:" + (mData.getjData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getjData().get(postion).getY(), 3))
                        }
                );
                mSubIndexChart.setDescriptionCustom(
                        zbColor,
                        new String[]{
                                "K:" + (mData.getkData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getkData().get(postion).getY(), 3)),
                                "D:" + (mData.getdData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getdData().get(postion).getY(), 3)),
                                "J:" + (mData.getjData().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getjData().get(postion).getY(), 3))
                        }
                );
                break;
            case "RSI":
                barChart.setDescriptionCustom(
                        zbColor,
                        new String[]{
                                "RSI6:" + (mData.getRsiData6().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getRsiData6().get(postion).getY(), 3)),
                                "RSI12:" + (mData.getRsiData12().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getRsiData12().get(postion).getY(), 3)),
                                "RSI24:" + (mData.getRsiData24().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getRsiData24().get(postion).getY(), 3))
                        }
                );
                mSubIndexChart.setDescriptionCustom(
                        zbColor,
                        new String[]{
                                "RSI6:" + (mData.getRsiData6().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getRsiData6().get(postion).getY(), 3)),
                                "RSI12:" + (mData.getRsiData12().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getRsiData12().get(postion).getY(), 3)),
                                "RSI24:" + (mData.getRsiData24().size() <= postion ? "--" : NumberUtils.keepPrecision(mData.getRsiData24().get(postion).getY(), 3))
                        }
                );
                break;
            case "WR":
                // WR uses a single label color and prints the raw float without the 3-place
                // rounding.
                barChart.setDescriptionCustom(ContextCompat.getColor(mContext, R.color.label_text),
                        "WR:" + (mData.getWrData().size() <= postion ? "--" : mData.getWrData().get(postion).getY()));
                mSubIndexChart.setDescriptionCustom(ContextCompat.getColor(mContext, R.color.label_text),
                        "WR:" + (mData.getWrData().size() <= postion ? "--" : mData.getWrData().get(postion).getY()));
                break;
        }
    }

    /**
     * 设置MACD图表数据
     */
    public void setMACDToChart() {
        // Existing bar values are cleared first, so no earlier bars remain if the new indicator
        // has none. Resetting both limits drops the zero minimum from initChart, which lets
        // negative MACD values show.
        if (mSubIndexChart != null) {
            if (mSubIndexChart.getBarData() != null) {
                mSubIndexChart.getBarData().clearValues();
            }
            axisLeftSubIndex.resetAxisMaximum();
            axisLeftSubIndex.resetAxisMinimum();
            axisLeftSubIndex.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return NumberUtils.keepPrecision(value, precision);
                }
            });
            // The chart's existing combined data is changed in place, so the chart must already
            // hold data, which setDataToChart provides when chartType1 is 1. MACD sets both a line
            // part and a bar part.
            CombinedData kLineData = mSubIndexChart.getData();
            kLineData.setData(new LineData(mData.getLineDataMACD()));
            kLineData.setData(new BarData(mData.getBarDataMACD()));
            mSubIndexChart.notifyDataSetChanged();
            mSubIndexChart.invalidate();
        }
    }

    /**
     * 设置KDJ图表数据
     */
    public void setKDJToChart() {
        // KDJ replaces only the line part; the bar part stays in the combined data, emptied above.
        if (mSubIndexChart != null) {
            if (mSubIndexChart.getBarData() != null) {
                mSubIndexChart.getBarData().clearValues();
            }
            axisLeftSubIndex.resetAxisMaximum();
            axisLeftSubIndex.resetAxisMinimum();
            axisLeftSubIndex.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return NumberUtils.keepPrecision(value, precision);
                }
            });
            CombinedData kLineData = mSubIndexChart.getData();
            kLineData.setData(new LineData(mData.getLineDataKDJ()));
            mSubIndexChart.notifyDataSetChanged();
            mSubIndexChart.invalidate();
        }
    }

    /**
     * 设置RSI图表数据
     */
    public void setRSIToChart() {
        // Like KDJ, RSI replaces only the line part and leaves the emptied bars.
        if (mSubIndexChart != null) {
            if (mSubIndexChart.getBarData() != null) {
                mSubIndexChart.getBarData().clearValues();
            }
            axisLeftSubIndex.resetAxisMaximum();
            axisLeftSubIndex.resetAxisMinimum();
            axisLeftSubIndex.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return NumberUtils.keepPrecision(value, precision);
                }
            });
            CombinedData kLineData = mSubIndexChart.getData();
            kLineData.setData(new LineData(mData.getLineDataRSI()));
            mSubIndexChart.notifyDataSetChanged();
            mSubIndexChart.invalidate();
        }
    }

    /**
     * Unlike the other switches, only the maximum is reset here, so any minimum already set on
     * this axis is kept. The combined data is notified before the chart.
     */
    public void setWRToChart() {
        if (mSubIndexChart != null) {
            if (mSubIndexChart.getBarData() != null) {
                mSubIndexChart.getBarData().clearValues();
            }
            axisLeftSubIndex.resetAxisMaximum();
            axisLeftSubIndex.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return NumberUtils.keepPrecision(value, precision);
                }
            });
            CombinedData kLineData = mSubIndexChart.getData();
            kLineData.setData(new LineData(mData.getLineDataWR()));
            kLineData.notifyDataChanged();
            mSubIndexChart.notifyDataSetChanged();
            mSubIndexChart.invalidate();
        }
    }


    /**
     * Two LeftMarkerView instances with the same layout and precision are handed to the price
     * chart together with the data manager.
     */
    private void setMarkerView(KLineDataManage aStockEntity) {
        LeftMarkerView mv =
                new LeftMarkerView(mContext, R.layout.my_markerview, precision);
        LeftMarkerView mv1 =
                new LeftMarkerView(mContext, R.layout.my_markerview, precision);
        lineChart.setMarker(mv, mv1, aStockEntity);
    }

    /**
     * One BarBottomMarkerView instance is shared by the volume and indicator charts.
     */
    private void setBottomMarkerView(KLineDataManage aStockEntity) {
        BarBottomMarkerView mv =
                new BarBottomMarkerView(mContext, R.layout.my_markerview);
        barChart.setMarker(mv, aStockEntity, 0);
        mSubIndexChart.setMarker(mv, aStockEntity, 0);
    }

    /**
     * Delivered on the main thread, so the view can be moved directly. Only method 1 is handled:
     * its payload must be a CirclePositionTime, and the circle frame is centered on it. For
     * example, a frame 20 px wide with cx 100 is placed at x 90.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(BaseEvent event) {
        if (event.method == 1) {
            CirclePositionTime position = (CirclePositionTime) event.obj;
            cirCleView.setX(position.cx - (cirCleView.getWidth() / 2));
            cirCleView.setY(position.cy - (cirCleView.getHeight() / 2));
        }
    }

    /**
     * The counterpart to the registration in the constructor.
     */
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Negative positions, such as the -1 that empty data produces, are ignored. Otherwise the
     * listener, if set, receives the data point at position, the price chart's description text is
     * cleared in the ma5 color, and the indicator labels are refreshed for the same position.
     */
    public void updateText(int position) {
        if (position < 0) return;
        if (mOnOpenListener != null) {
            mOnOpenListener.clickOneDatData(mData.getKLineDatas().get(position));
        }
        lineChart.setDescriptionCustom(
                ContextCompat.getColor(mContext, R.color.ma5),
                ""
        );
        updateSubIndexDescription(position);
    }

    /**
     * Showing the indicator chart moves the time labels from the price chart to the volume chart.
     * Hiding it moves them back, gives the volume chart a 15 dp bottom offset and stops its
     * labels. Both branches then send message 0, so the charts refresh 100 ms later without
     * scrolling.
     */
    public void showSubIndex(boolean show) {
        if (show) {
            mSubIndexChart.setVisibility(View.VISIBLE);
            xAxisLine.setDrawLabels(false);
            xAxisBar.setDrawLabels(true);
            barChart.setViewPortOffsets(
                    0,
                    mIsTypeSymbol ? 0 : CommonUtil.dip2px(mContext, 15),
                    0, 0
            );
            mSubIndexChart.setViewPortOffsets(
                    0,
                    mIsTypeSymbol ? CommonUtil.dip2px(mContext, 15) : 0,
                    0,
                    CommonUtil.dip2px(mContext, 15)
            );
        } else {
            barChart.setViewPortOffsets(
                    0,
                    mIsTypeSymbol ? 0 : CommonUtil.dip2px(mContext, 15),
                    0,
                    CommonUtil.dip2px(mContext, 15)
            );
            mSubIndexChart.setViewPortOffsets(
                    0,
                    mIsTypeSymbol ? CommonUtil.dip2px(mContext, 15) : 0,
                    0,
                    CommonUtil.dip2px(mContext, 15)
            );
            mSubIndexChart.setVisibility(View.GONE);
            xAxisLine.setDrawLabels(true);
            xAxisBar.setDrawLabels(false);
        }
        handler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Returns without work when there is no data. Otherwise it reads the last element of mData, so
     * the caller must change that list first. For example, with 241 points allSize becomes 240 and
     * 241 is passed on, which places the entry at x 240. isReality true appends a new point, and
     * false replaces the last one.
     */
    public void updateOne(boolean isReality) {
        if (mData == null || mData.getKLineDatas() == null || mData.getKLineDatas().size() <= 0)
            return;
        allSize = mData.getKLineDatas().size() - 1;
        if (isReality) {
            dynamicsAddOne(mData.getKLineDatas().get(allSize), allSize + 1);
        } else {
            dynamicsUpdateOne(mData.getKLineDatas().get(allSize), allSize + 1);
        }
        updateText(allSize);
    }

    /**
     * Selects the indicator that setDataToChart loads; only the value 1 (MACD) is handled there.
     */
    protected int chartType1 = 1;

    public void doBarChartSwitch(int aPosition) {
    }

    /**
     * 设置网格颜色
     *
     * @param color 网格和边框颜色
     */
    public void setGridColors(@ColorInt int color) {
        // Needs initChart first, because all these axis fields are assigned there. Only the
        // grid-drawing axes and the chart borders are recolored.
        xAxisLine.setGridColor(color);
        axisRightLine.setGridColor(color);
        xAxisBar.setGridColor(color);
        axisRightBar.setGridColor(color);
        xAxisSubIndex.setGridColor(color);
        axisRightSubIndex.setGridColor(color);
        lineChart.setBorderColor(color);
        barChart.setBorderColor(color);
        mSubIndexChart.setBorderColor(color);

        lineChart.invalidate();
        barChart.invalidate();
        mSubIndexChart.invalidate();
    }

    private int[] colorArray;

    private int[] zbColor;

    /**
     * Grows in direct proportion to the point count: 127 points give 5, 254 give 10, and 0 gives
     * 0.
     */
    private float calculateMaxScale(float total){
        return (total/127f)*5;
    }

    /**
     * Only an edge reached on the right side triggers loading more, and only when a listener has
     * been set.
     */
    @Override
    public void edgeLoad(float edge, boolean isRight) {
        if (isRight && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener mLoadMoreListener;

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * Subtracts the manager's offset from the axis value and uses the integer part as an index
     * into the time labels; an index past either end gives no label. For example, offset 0 and
     * value 3.7 read label 3.
     */
    private IAxisValueFormatter axisValue = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            float dValue2 = value - mData.getOffSet();
            return (int)dValue2 >= 0 && (int)dValue2 < mData.getxVals().size() ? mData.getxVals().get((int) (value - mData.getOffSet())):"";
        }
    };


    /**
     * Called by the finger touch listeners; turns highlighting back on for each chart's data and
     * skips any chart that has no data yet.
     */
    @Override
    public void enableHighlight() {
        if(lineChart != null && lineChart.getData() != null ){
            LineData lineData = lineChart.getData();
            if(!lineData.isHighlightEnabled()){
                lineData.setHighlightEnabled(true);
            }
        }
        if(barChart != null && barChart.getData() != null ){
            CombinedData combinedData = barChart.getData();
            if(!combinedData.isHighlightEnabled()){
                combinedData.setHighlightEnabled(true);
            }
        }
        if(mSubIndexChart != null && mSubIndexChart.getData() != null ){
            CombinedData combinedData = mSubIndexChart.getData();
            if(!combinedData.isHighlightEnabled()){
                combinedData.setHighlightEnabled(true);
            }
        }
    }

    /**
     * The reverse of enableHighlight: it turns off highlighting on the data of every chart that
     * has data.
     */
    @Override
    public void disableHighlight() {
        if(lineChart != null && lineChart.getData() != null ){
            LineData lineData = lineChart.getData();
            if(lineData.isHighlightEnabled()){
                lineData.setHighlightEnabled(false);
            }
        }
        if(barChart != null && barChart.getData() != null ){
            CombinedData combinedData = barChart.getData();
            if(combinedData.isHighlightEnabled()){
                combinedData.setHighlightEnabled(false);
            }
        }
        if(mSubIndexChart != null && mSubIndexChart.getData() != null ){
            CombinedData combinedData = mSubIndexChart.getData();
            if(combinedData.isHighlightEnabled()){
                combinedData.setHighlightEnabled(false);
            }
        }
    }

    /**
     * Shows or hides only the volume chart and leaves the viewport offsets and axis labels as they
     * are.
     */
    public void showVolumeChart(boolean show){
        barChart.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

/*
 * Stacks three combined charts that move as one: candles with an optional MA or BOLL overlay,
 * volume bars, and a switchable sub-indicator. initChart must run first. It configures the axes
 * and wires gesture, touch and selection listeners, so dragging, zooming or picking a point in any
 * chart is mirrored in the other two, and it sets the viewport offsets. setDataToChart then takes
 * a KLineDataManage, computes every indicator and builds each chart's data. It either zooms so a
 * fixed number of candles fill the screen or, after older candles were prepended, keeps the same
 * candles in view. The selected or latest candle drives the text above the lower charts and the
 * OnOpenListener callback.
 */
package com.github.mikephil.charting.stockChart.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartFingerTouchListener;
import com.github.mikephil.charting.listener.CoupleChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.stockChart.BarBottomMarkerView;
import com.github.mikephil.charting.stockChart.MyCombinedChart;
import com.github.mikephil.charting.stockChart.data.KLineDataManage;
import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.github.mikephil.charting.utils.CommonUtil;
import com.github.mikephil.charting.utils.NumberUtils;

import java.util.List;

/**
 * K线视图：上为蜡烛图（叠加主图指标 MA 或 BOLL），中为成交量柱，下为副图指标（MACD、KDJ、RSI、WR）。
 * 三个图表的拖动、缩放和十字线相互同步；拖到最左边（最早的数据）时通过 LoadMoreListener 请求更早的数据。
 */
public class KLineView extends BaseView implements CoupleChartGestureListener.OnEdgeListener, ChartFingerTouchListener.HighlightListener {

    /**
     * The initial zoom aims for this many candles per screen in portrait; with 200 candles the
     * scale is 200 / 40 = 5.
     */
    private static final int VISIBLE_COUNT = 40; //竖屏时一屏显示的K线根数
    private static final int VISIBLE_COUNT_LAND = 60; //横屏时一屏显示的K线根数
    /**
     * Caps zooming in: maxScale is size / 10, so 200 candles allow at most 20x and never fewer
     * than 10 candles on screen.
     */
    private static final int MIN_VISIBLE_COUNT = 10; //放到最大时一屏显示的K线根数

    private Context mContext;
    MyCombinedChart candleChart;   //K线图
    MyCombinedChart barChart;      //成交量柱状图
    MyCombinedChart mSubIndexChart; //副图指标(MACD、KDJ、RSI、WR)
    TextView tvDataSource;         //数据来源
    XAxis xAxisKline, xAxisBar, xAxisSubIndex;
    YAxis axisLeftKline, axisRightKline;
    YAxis axisLeftBar, axisRightBar;
    YAxis axisLeftSubIndex, axisRightSubIndex;

    private KLineDataManage mData;
    /**
     * Decides which chart gets the top text band in updateChartOffsets; it stays in symbol mode
     * until initChart sets it.
     */
    private boolean mIsTypeSymbol = true;
    /**
     * Kept even before data arrives, so setDataToChart draws the overlay chosen last; "" means no
     * overlay.
     */
    private String mainType = "MA";     //主图指标
    private String currentType = "MACD"; //副图指标
    /**
     * Three colours reused for the text of every three-line indicator; WR uses only the first.
     */
    private int[] zbColor;

    public KLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating into this makes the three charts children of the view; they exist but stay
        // unconfigured until initChart runs.
        LayoutInflater.from(context).inflate(R.layout.view_kline, this);
        candleChart = findViewById(R.id.candle_chart);
        barChart = findViewById(R.id.bar_chart);
        mSubIndexChart = findViewById(R.id.sub_index_chart);
        tvDataSource = findViewById(R.id.tv_data_source);
        zbColor = new int[]{
                ContextCompat.getColor(context, R.color.ma5),
                ContextCompat.getColor(context, R.color.ma10),
                ContextCompat.getColor(context, R.color.ma20),
        };
    }

    /**
     * 初始化图表
     *
     * @param landscape    是否横屏，横屏时一屏显示更多K线
     * @param isTypeSymbol 币种K线为 true，交易对K线为 false；决定指标文字的位置：
     *                     币种时在副图上方，交易对时在成交量图上方
     */
    public void initChart(boolean landscape, boolean isTypeSymbol) {
        this.landscape = landscape;
        this.mIsTypeSymbol = isTypeSymbol;
        // Shared settings are applied first; each axis block below then overrides them per chart.
        initBaseChart(candleChart);
        initBaseChart(barChart);
        initBaseChart(mSubIndexChart);

        // K线图
        xAxisKline = candleChart.getXAxis();
        initXAxis(xAxisKline);
        axisLeftKline = candleChart.getAxisLeft();
        // Only the right axis is visible; the left one still exists, so its labels, grid and line
        // are switched off.
        axisLeftKline.setDrawLabels(false);
        axisLeftKline.setDrawGridLines(false);
        axisLeftKline.setDrawAxisLine(false);
        // Forcing exactly five labels spreads them evenly over the auto-scaled range, which shifts
        // while scrolling because auto min/max is on.
        axisLeftKline.setLabelCount(5, true);
        axisLeftKline.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightKline = candleChart.getAxisRight();
        axisRightKline.setDrawLabels(true);
        axisRightKline.setDrawGridLines(true);
        axisRightKline.setDrawAxisLine(false);
        axisRightKline.setLabelCount(5, true);
        axisRightKline.setGridLineWidth(0.7f);
        axisRightKline.setValueLineInside(true);
        axisRightKline.setDrawTopBottomGridLine(false);
        axisRightKline.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        axisRightKline.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightKline.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // precision is read on every label draw, so setPrecision takes effect at the next
                // redraw.
                return NumberUtils.keepPrecisionR(value, precision);
            }
        });

        // 成交量图，柱从 0 开始
        xAxisBar = barChart.getXAxis();
        initXAxis(xAxisBar);
        axisLeftBar = barChart.getAxisLeft();
        axisLeftBar.setDrawLabels(false);
        axisLeftBar.setDrawGridLines(false);
        axisLeftBar.setDrawAxisLine(false);
        // Both bar axes start at zero, so bar heights are proportional to volume rather than to
        // the visible minimum.
        axisLeftBar.setAxisMinimum(0f);
        axisLeftBar.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightBar = barChart.getAxisRight();
        axisRightBar.setDrawLabels(true);
        axisRightBar.setDrawGridLines(false);
        axisRightBar.setDrawAxisLine(false);
        axisRightBar.setLabelCount(2, true);
        axisRightBar.setValueLineInside(true);
        axisRightBar.setSpaceTop(5);
        axisRightBar.setAxisMinimum(0f);
        axisRightBar.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        axisRightBar.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightBar.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return NumberUtils.keepPrecisionR(value, numPrecision);
            }
        });

        // 副图指标
        xAxisSubIndex = mSubIndexChart.getXAxis();
        initXAxis(xAxisSubIndex);
        axisLeftSubIndex = mSubIndexChart.getAxisLeft();
        axisLeftSubIndex.setDrawLabels(false);
        axisLeftSubIndex.setDrawGridLines(false);
        axisLeftSubIndex.setDrawAxisLine(false);
        axisLeftSubIndex.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightSubIndex = mSubIndexChart.getAxisRight();
        axisRightSubIndex.setDrawLabels(true);
        axisRightSubIndex.setDrawGridLines(false);
        axisRightSubIndex.setDrawAxisLine(false);
        axisRightSubIndex.setLabelCount(2, true);
        axisRightSubIndex.setValueLineInside(true);
        axisRightSubIndex.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        axisRightSubIndex.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRightSubIndex.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // MACD labels use the price's decimal count, while KDJ, RSI and WR always show two
                // decimals. currentType is read at draw time, so a switch shows at the next
                // redraw.
                return NumberUtils.keepPrecisionR(value, "MACD".equals(currentType) ? precision : 2);
            }
        });

        // 拖动、缩放同步，拖到边上时加载更多
        candleChart.setOnChartGestureListener(new CoupleChartGestureListener(this, candleChart, barChart, mSubIndexChart));
        barChart.setOnChartGestureListener(new CoupleChartGestureListener(this, barChart, candleChart, mSubIndexChart));
        mSubIndexChart.setOnChartGestureListener(new CoupleChartGestureListener(this, mSubIndexChart, candleChart, barChart));
        // 手指触摸时控制高亮
        candleChart.setOnTouchListener(new ChartFingerTouchListener(candleChart, this));
        barChart.setOnTouchListener(new ChartFingerTouchListener(barChart, this));
        mSubIndexChart.setOnTouchListener(new ChartFingerTouchListener(mSubIndexChart, this));
        // 某个图表被选中后，其它图表在同一 x 上高亮，K线图总是高亮在蜡烛上
        candleChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // A new Highlight is built instead of passing the incoming one on, because the
                // data set index differs between the charts; the x value is all they share.
                candleChart.highlightValues(new Highlight[]{candleHighlight(highlight.getX())});
                barChart.highlightValues(new Highlight[]{firstSetHighlight(highlight.getX())});
                mSubIndexChart.highlightValues(new Highlight[]{firstSetHighlight(highlight.getX())});
                // entry.getXIndex gives the candle index that updateText uses to look up the
                // model.
                updateText(entry.getXIndex());
            }

            @Override
            public void onNothingSelected() {
                // The chart that fired this has already lost its highlight; only the other two
                // need clearing.
                barChart.highlightValues(null);
                mSubIndexChart.highlightValues(null);
                // Clearing the selection falls back to the latest candle; with no data, the -1 is
                // rejected by updateText's range check.
                updateText(mData == null ? -1 : mData.getKLineDatas().size() - 1);
            }
        });
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                candleChart.highlightValues(new Highlight[]{candleHighlight(highlight.getX())});
                mSubIndexChart.highlightValues(new Highlight[]{firstSetHighlight(highlight.getX())});
                updateText(entry.getXIndex());
            }

            @Override
            public void onNothingSelected() {
                candleChart.highlightValues(null);
                mSubIndexChart.highlightValues(null);
                updateText(mData == null ? -1 : mData.getKLineDatas().size() - 1);
            }
        });
        mSubIndexChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                candleChart.highlightValues(new Highlight[]{candleHighlight(highlight.getX())});
                barChart.highlightValues(new Highlight[]{firstSetHighlight(highlight.getX())});
                updateText(entry.getXIndex());
            }

            @Override
            public void onNothingSelected() {
                candleChart.highlightValues(null);
                barChart.highlightValues(null);
                updateText(mData == null ? -1 : mData.getKLineDatas().size() - 1);
            }
        });
        // showSubIndex and showVolumeChart also call this and use the x-axis fields assigned
        // above, so initChart has to run before them.
        updateChartOffsets();
    }

    private void initBaseChart(MyCombinedChart chart) {
        chart.setDrawBorders(true);
        chart.setBorderWidth(0.7f);
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(false);
        // The y range follows only the visible candles, so the price axis rescales while dragging.
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setHardwareAccelerationEnabled(true);
        chart.getLegend().setEnabled(false);   // 隐藏图例
        chart.setDragDecelerationEnabled(true); //设置拖动延伸(使拖动效果更爽滑)
        chart.setDragDecelerationFrictionCoef(0.6f);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setNoDataText(getResources().getString(R.string.loading));
    }

    private void initXAxis(XAxis xAxis) {
        xAxis.setDrawLabels(false);
        xAxis.setLabelCount(5, true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setGridLineWidth(0.7f);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.label_text));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        // Field initialisers run before the constructor body, so axisValue already exists here
        // even though it is declared further down.
        xAxis.setValueFormatter(axisValue);
    }

    /**
     * K线图的高亮落在蜡烛数据上（组合数据中线数据在前，蜡烛在后）
     */
    private Highlight candleHighlight(float x) {
        // Only x matters for a vertical crosshair, so y and the set index inside the chosen data
        // are 0.
        Highlight h = new Highlight(x, 0, 0);
        // Example: with MA shown, the line data comes before the candles, so the index is 1; after
        // doCandleChartSwitch("") there is no line data and the candles are index 0.
        h.setDataIndex(candleChart.getLineData() != null ? 1 : 0);
        return h;
    }

    /**
     * 成交量图和副图的高亮落在第一个数据集上
     */
    private Highlight firstSetHighlight(float x) {
        Highlight h = new Highlight(x, 0, 0);
        h.setDataIndex(0);
        return h;
    }

    /**
     * 设置数据到图表
     *
     * @param kLineData K线数据（已 parseKlineData）
     * @param animate   true 时（首次加载）按一屏的根数缩放并移到最新的K线；
     *                  false 时（加载了更早的数据）保持当前看到的K线不动
     * @param addSize   这次在最前面加入的K线根数
     */
    public void setDataToChart(KLineDataManage kLineData, boolean animate, int addSize) {
        MyCombinedChart[] charts = {candleChart, barChart, mSubIndexChart};
        // The window is kept only for an incremental load onto a chart that already shows entries;
        // a first load or an empty chart always moves to the newest candle.
        boolean keepWindow = !animate && candleChart.getData() != null && candleChart.getData().getEntryCount() > 0;
        float oldLow = 0;
        float oldRange = 1;
        if (keepWindow) {
            // Read from the old data before setData replaces it; the candle chart stands for all
            // three because they are kept in sync.
            oldLow = candleChart.getLowestVisibleX();
            oldRange = candleChart.getXChartMax() - candleChart.getXChartMin();
        }

        mData = kLineData;
        // The indicators must be computed before the data sets below are fetched from kLineData.
        kLineData.initBOLL();
        kLineData.initMACD();
        kLineData.initKDJ();
        kLineData.initRSI();
        kLineData.initWR();
        int size = kLineData.getKLineDatas().size();
        // An empty list still gets data objects set below; only the placeholder text changes from
        // loading to no data.
        if (size == 0) {
            for (MyCombinedChart chart : charts) {
                chart.setNoDataText(getResources().getString(R.string.no_data));
            }
        }

        CombinedData candleData = new CombinedData();
        candleData.setData(new CandleData(kLineData.getCandleDataSet()));
        LineData mainLines = mainLineData(mainType);
        if (mainLines != null) {
            // The position inside CombinedData follows the data type, not the order of the setData
            // calls, and candleHighlight depends on that.
            candleData.setData(mainLines);
        }
        candleChart.setData(candleData);

        CombinedData volumeData = new CombinedData();
        volumeData.setData(new BarData(kLineData.getVolumeDataSet()));
        barChart.setData(volumeData);

        CombinedData subData = new CombinedData();
        // Uses the remembered currentType, so a switch made before data arrived is applied here.
        setSubIndexData(subData, currentType);
        mSubIndexChart.setData(subData);

        // Marker views are rebuilt on every call so they are bound to the new kLineData; each
        // chart gets its own instance.
        setBottomMarkerView(kLineData);

        // 放到最大时一屏 MIN_VISIBLE_COUNT 根，缩到最小时显示全部
        float maxScale = Math.max(1f, size / (float) MIN_VISIBLE_COUNT);
        for (MyCombinedChart chart : charts) {
            // Example: 25 candles give maxScale 2.5, so zooming stops at 10 visible; 8 candles
            // give 1, which locks the zoom at showing all of them.
            chart.getViewPortHandler().setMinMaxScaleX(1f, maxScale);
            if (keepWindow) {
                // 总范围变长了，按比例放大，一屏的根数不变，再移回原来那些K线
                float newRange = chart.getXChartMax() - chart.getXChartMin();
                // zoom multiplies the current scale. Example: old range 100 with 50 candles
                // prepended gives a new range of 150, so zoom 1.5 keeps the same number of candles
                // on screen. Moving to oldLow + 50 then puts the left edge on the same candle,
                // which has shifted right by 50.
                chart.zoom(newRange / oldRange, 1f, 0f, 0f);
                chart.moveViewToX(oldLow + addSize);
            } else {
                float scale = Math.max(1f, size / (float) (landscape ? VISIBLE_COUNT_LAND : VISIBLE_COUNT));
                // Dividing by the current scale turns the relative zoom into an absolute one: from
                // any starting scale, 200 portrait candles end at 200 / 40 = 5; landscape divides
                // by 60.
                chart.zoom(scale / chart.getViewPortHandler().getScaleX(), 1f, 0f, 0f);
                // Scrolls toward the last x so the newest candles are in view.
                chart.moveViewToX(size);
            }
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
        // Shows the newest candle's values; with size 0, the -1 is ignored.
        updateText(size - 1);
    }

    /**
     * 主图指标的线；"" 时不画线，返回 null
     */
    private LineData mainLineData(String type) {
        // Before any data the overlay choice is only remembered, and no line data is built.
        if (mData == null) {
            return null;
        }
        switch (type) {
            case "MA":
                return new LineData(mData.getLineDataMA());
            case "BOLL":
                return new LineData(mData.getLineDataBOLL());
            default:
                return null;
        }
    }

    /**
     * 把副图指标（MACD、KDJ、RSI、WR）的数据放进组合数据
     */
    private void setSubIndexData(CombinedData data, String type) {
        // When an existing CombinedData is reused, setting BarData to null removes the MACD
        // histogram left from an earlier type; the default branch leaves the data untouched. mData
        // must already be set, since nothing here checks it.
        switch (type) {
            case "MACD":
                data.setData(new LineData(mData.getLineDataMACD()));
                data.setData(new BarData(mData.getBarDataMACD()));
                break;
            case "KDJ":
                data.setData(new LineData(mData.getLineDataKDJ()));
                data.setData((BarData) null);
                break;
            case "RSI":
                data.setData(new LineData(mData.getLineDataRSI()));
                data.setData((BarData) null);
                break;
            case "WR":
                data.setData(new LineData(mData.getLineDataWR()));
                data.setData((BarData) null);
                break;
            default:
                break;
        }
    }

    private void setBottomMarkerView(KLineDataManage kLineData) {
        BarBottomMarkerView mv = new BarBottomMarkerView(mContext, R.layout.my_markerview);
        BarBottomMarkerView mv1 = new BarBottomMarkerView(mContext, R.layout.my_markerview);
        barChart.setMarker(mv, kLineData, 0);
        mSubIndexChart.setMarker(mv1, kLineData, 0);
    }

    /**
     * 切换主图指标：MA、BOLL，"" 为不显示；其它值不改动。还没有数据时记下，设置数据时用
     */
    public void doCandleChartSwitch(String type) {
        // Unknown types return before mainType changes, so a bad value neither clears the overlay
        // nor gets stored for later.
        if (!"MA".equals(type) && !"BOLL".equals(type) && !"".equals(type)) {
            return;
        }
        mainType = type;
        if (mData == null || candleChart.getData() == null) {
            return;
        }
        // For "", mainLineData returns null, which removes the line data from the combined data.
        candleChart.getData().setData(mainLineData(type));
        ((CombinedChartRenderer) candleChart.getRenderer()).createRenderers();
        // 线数据的有无改变了蜡烛数据的位置，原来的高亮不再对应
        candleChart.highlightValues(null);
        // Recomputes the axis ranges for the changed data before the redraw.
        candleChart.notifyDataSetChanged();
        candleChart.invalidate();
    }

    /**
     * 切换副图指标：MACD、KDJ、RSI、WR；其它值不改动。还没有数据时记下，设置数据时用
     */
    public void doBarChartSwitch(String type) {
        if (!"MACD".equals(type) && !"KDJ".equals(type) && !"RSI".equals(type) && !"WR".equals(type)) {
            return;
        }
        currentType = type;
        if (mData == null || mSubIndexChart.getData() == null) {
            return;
        }
        // Reuses the sub chart's own CombinedData, so the candle and volume charts stay untouched;
        // setSubIndexData clears bars the new type doesn't use.
        setSubIndexData(mSubIndexChart.getData(), type);
        ((CombinedChartRenderer) mSubIndexChart.getRenderer()).createRenderers();
        mSubIndexChart.highlightValues(null);
        mSubIndexChart.notifyDataSetChanged();
        mSubIndexChart.invalidate();
        // Shows the newest candle's values for the new type, because the selection was just
        // cleared.
        updateSubIndexDescription(mData.getKLineDatas().size() - 1);
    }

    /**
     * 回调该K线的数据，并更新成交量和副图指标的文字
     */
    public void updateText(int position) {
        // Out-of-range positions, including -1 from an empty list, return before the listener, so
        // it only ever receives a candle that exists.
        if (mData == null || position < 0 || position >= mData.getKLineDatas().size()) {
            return;
        }
        KLineDataModel model = mData.getKLineDatas().get(position);
        if (mOnOpenListener != null) {
            mOnOpenListener.clickKLineData(model);
        }
        // The VOL text uses the volume precision; a null model in the list shows --.
        barChart.setDescriptionCustom(ContextCompat.getColor(mContext, R.color.label_text),
                "VOL:" + (model == null ? "--" : NumberUtils.keepPrecision(model.getVolume(), numPrecision)));
        updateSubIndexDescription(position);
    }

    private void updateSubIndexDescription(int position) {
        // Only the lower bound is checked here; each list's upper bound is checked by valueAt
        // instead.
        if (mData == null || position < 0) {
            return;
        }
        switch (currentType) {
            case "MACD":
                mSubIndexChart.setDescriptionCustom(zbColor, new String[]{
                        "DIFF:" + valueAt(mData.getDifData(), position, precision),
                        "DEA:" + valueAt(mData.getDeaData(), position, precision),
                        "MACD:" + valueAt(mData.getMacdData(), position, precision)
                });
                break;
            case "KDJ":
                mSubIndexChart.setDescriptionCustom(zbColor, new String[]{
                        "K:" + valueAt(mData.getkData(), position, 2),
                        "D:" + valueAt(mData.getdData(), position, 2),
                        "J:" + valueAt(mData.getjData(), position, 2)
                });
                break;
            case "RSI":
                mSubIndexChart.setDescriptionCustom(zbColor, new String[]{
                        "RSI6:" + valueAt(mData.getRsiData6(), position, 2),
                        "RSI12:" + valueAt(mData.getRsiData12(), position, 2),
                        "RSI24:" + valueAt(mData.getRsiData24(), position, 2)
                });
                break;
            case "WR":
                // WR has a single line, so it shows one value in the first colour.
                mSubIndexChart.setDescriptionCustom(zbColor[0], "WR:" + valueAt(mData.getWrData(), position, 2));
                break;
            default:
                break;
        }
    }

    private String valueAt(List<? extends Entry> entries, int position, int decimals) {
        // Example: if the RSI24 list has 20 entries and position is 25, the text reads RSI24:--.
        return entries.size() <= position ? "--" : NumberUtils.keepPrecision(entries.get(position).getY(), decimals);
    }

    /**
     * 显示或隐藏副图指标
     */
    public void showSubIndex(boolean show) {
        // GONE gives the space to the other charts, and the offsets are recomputed so the x labels
        // move to the lowest visible chart.
        mSubIndexChart.setVisibility(show ? View.VISIBLE : View.GONE);
        updateChartOffsets();
    }

    /**
     * 显示或隐藏成交量图
     */
    public void showVolumeChart(boolean show) {
        barChart.setVisibility(show ? View.VISIBLE : View.GONE);
        updateChartOffsets();
    }

    /**
     * x 轴文字只画在最下面显示着的图表上，它的下边留 15dp；指标文字所在的图表上边留 15dp
     */
    private void updateChartOffsets() {
        // Example in symbol mode with both lower charts shown: labels appear only on the sub
        // chart, the candle offsets are all zero, the volume chart has none, and the sub chart has
        // one band at top and bottom. In pair mode the volume chart takes the top band instead,
        // unless it is hidden, in which case the sub chart does.
        boolean subShown = mSubIndexChart.getVisibility() == View.VISIBLE;
        boolean barShown = barChart.getVisibility() == View.VISIBLE;
        // 15dp converted to pixels; this is the height kept free for a row of axis labels or
        // indicator text.
        int band = CommonUtil.dip2px(mContext, 15);
        xAxisKline.setDrawLabels(!subShown && !barShown);
        xAxisBar.setDrawLabels(!subShown && barShown);
        xAxisSubIndex.setDrawLabels(subShown);
        candleChart.setViewPortOffsets(0, 0, 0, !subShown && !barShown ? band : 0);
        barChart.setViewPortOffsets(0, mIsTypeSymbol ? 0 : band, 0, !subShown ? band : 0);
        mSubIndexChart.setViewPortOffsets(0, mIsTypeSymbol || !barShown ? band : 0, 0, band);
        candleChart.invalidate();
        barChart.invalidate();
        mSubIndexChart.invalidate();
    }

    /**
     * 设置网格颜色
     *
     * @param color 网格和边框颜色
     */
    public void setGridColors(@ColorInt int color) {
        // Uses the axis fields that initChart assigns. The left axes are skipped because their
        // grid lines are off.
        xAxisKline.setGridColor(color);
        axisRightKline.setGridColor(color);
        xAxisBar.setGridColor(color);
        axisRightBar.setGridColor(color);
        xAxisSubIndex.setGridColor(color);
        axisRightSubIndex.setGridColor(color);
        candleChart.setBorderColor(color);
        barChart.setBorderColor(color);
        mSubIndexChart.setBorderColor(color);

        candleChart.invalidate();
        barChart.invalidate();
        mSubIndexChart.invalidate();
    }

    /**
     * 显示数据来源，空时隐藏
     */
    public void setDataSource(String dataSource) {
        // Null and empty strings both hide the label.
        if (TextUtils.isEmpty(dataSource)) {
            tvDataSource.setVisibility(View.GONE);
        } else {
            tvDataSource.setText(getResources().getString(R.string.kline_data_source, dataSource));
            tvDataSource.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 指标颜色：MA5/MA10/MA20（也用于 BOLL 和副图指标的三条线）
     */
    public int[] getZbColor() {
        // Returns the array itself, so changes made by the caller affect the colours of later
        // indicator text.
        return zbColor;
    }

    /**
     * 拖到最左边（最早的K线）时请求更早的数据
     */
    @Override
    public void edgeLoad(float edge, boolean isRight) {
        // Only the left (oldest) edge asks for more data; every such event reaches the listener,
        // and the right edge is ignored.
        if (!isRight && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Optional; while it is null, edge events do nothing.
     */
    private LoadMoreListener mLoadMoreListener;

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * 三个图表共用的 x 轴文字：value - offSet 为K线下标
     */
    private IAxisValueFormatter axisValue = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (mData == null) {
                return "";
            }
            // Rounding absorbs float drift in x: value 12.4 with offSet 2 gives index 10. Values
            // outside the label list draw no label.
            int index = Math.round(value - mData.getOffSet());
            return index >= 0 && index < mData.getxVals().size() ? mData.getxVals().get(index) : "";
        }
    };

    @Override
    public void enableHighlight() {
        // A touch starting or ending in any chart switches highlighting on all three, so the
        // crosshair is live everywhere or nowhere.
        for (MyCombinedChart chart : new MyCombinedChart[]{candleChart, barChart, mSubIndexChart}) {
            // Charts without data are skipped, and the flag is written only when it differs.
            if (chart.getData() != null && !chart.getData().isHighlightEnabled()) {
                chart.getData().setHighlightEnabled(true);
            }
        }
    }

    @Override
    public void disableHighlight() {
        for (MyCombinedChart chart : new MyCombinedChart[]{candleChart, barChart, mSubIndexChart}) {
            if (chart.getData() != null && chart.getData().isHighlightEnabled()) {
                chart.getData().setHighlightEnabled(false);
            }
        }
    }
}

/*
 * Turns a list of K-line models into chart entry lists and styled data sets for candles, volume,
 * moving averages and indicators. parseKlineData must run first: it replaces kDatas and rebuilds
 * the x labels, candles, volume bars and MA lines. Each init method then recomputes its own lists
 * from the same kDatas. The getter methods wrap the current lists in new data sets on every call,
 * so each getter reflects the last run of its init method. Index i maps to x = offSet + i in every
 * list, and the charts' marker lookups rely on this.
 */
package com.github.mikephil.charting.stockChart.data;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.R;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.stockChart.model.KLineDataModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * K线数据管理：把接口返回的 K 线列表（最旧的在前）转换成图表数据。
 * <p>
 * parseKlineData 保存列表，生成 x 轴文字、蜡烛、成交量柱和均线 MA5/MA10/MA20；副图与主图指标由
 * initBOLL(20, 2)、initMACD(12, 26, 9)、initKDJ(9, 3, 3)、initRSI(6, 12, 24)、initWR(14) 计算。
 * 计算结果同时写回每个 KLineDataModel（ma5、ma10、ma20、bollMb/Up/Dn），供点选时显示。
 * 第 i 个点在所有数据集里的 x 都是 offSet + i；列表中的 null 项得到 NaN 值（不画），计算时跳过。
 */
public class KLineDataManage {

    /**
     * Window lengths and multipliers for the indicators. The data set labels such as "MA5" or
     * "RSI6" are literal strings and do not follow these values.
     */
    private static final int MA5 = 5;
    private static final int MA10 = 10;
    private static final int MA20 = 20;
    private static final int BOLL_N = 20;
    private static final int BOLL_K = 2;
    private static final int MACD_SHORT = 12;
    private static final int MACD_LONG = 26;
    private static final int MACD_M = 9;
    private static final int KDJ_N = 9;
    private static final int KDJ_M1 = 3;
    private static final int KDJ_M2 = 3;
    private static final int RSI_N1 = 6;
    private static final int RSI_N2 = 12;
    private static final int RSI_N3 = 24;
    private static final int WR_N = 14;

    private Context mContext;
    private int precision = 2; //价格保留的小数位数
    private int numPrecision = 2; //成交量保留的小数位数
    /**
     * 第一个点的 x 坐标，x 轴文字按 value - offSet 取下标
     */
    private float offSet = 0f;

    /**
     * Copy of the list passed to parseKlineData. Null elements are kept as gaps, so indices match
     * the caller's list.
     */
    private ArrayList<KLineDataModel> kDatas = new ArrayList<>();
    private ArrayList<String> xVals = new ArrayList<>();//X轴数据

    private ArrayList<CandleEntry> candleEntries = new ArrayList<>();//K线数据
    private ArrayList<BarEntry> barEntries = new ArrayList<>();//成交量数据
    /**
     * One entry per kDatas item for each MA line, with NaN for null items.
     */
    private ArrayList<Entry> ma5DataV = new ArrayList<>();
    private ArrayList<Entry> ma10DataV = new ArrayList<>();
    private ArrayList<Entry> ma20DataV = new ArrayList<>();

    /**
     * Bollinger bands, filled only by initBOLL.
     */
    private ArrayList<Entry> bollDataUP = new ArrayList<>();
    private ArrayList<Entry> bollDataMB = new ArrayList<>();
    private ArrayList<Entry> bollDataDN = new ArrayList<>();

    /**
     * MACD results: the DIF and DEA lines, plus histogram bars whose extra data holds the sign of
     * the value.
     */
    private ArrayList<Entry> difData = new ArrayList<>();
    private ArrayList<Entry> deaData = new ArrayList<>();
    private ArrayList<BarEntry> macdData = new ArrayList<>();

    /**
     * KDJ lines, filled only by initKDJ.
     */
    private ArrayList<Entry> kData = new ArrayList<>();
    private ArrayList<Entry> dData = new ArrayList<>();
    private ArrayList<Entry> jData = new ArrayList<>();

    /**
     * RSI lines for the three periods, each computed separately by rsi.
     */
    private ArrayList<Entry> rsiData6 = new ArrayList<>();
    private ArrayList<Entry> rsiData12 = new ArrayList<>();
    private ArrayList<Entry> rsiData24 = new ArrayList<>();

    private ArrayList<Entry> wrData = new ArrayList<>();

    public KLineDataManage(Context context) {
        mContext = context;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setNumPrecision(int numPrecision) {
        this.numPrecision = numPrecision;
    }

    /**
     * 解析K线数据：保存列表（最旧的在前）并生成 x 轴文字、蜡烛、成交量和均线。
     *
     * @param datas     K线列表，取代之前保存的数据
     * @param landscape 横屏时 x 轴文字带上年份（日K/周K）或日期（分钟/小时K）
     * @param isDayLine 日K/周K为 true，x 轴显示日期；否则显示时间
     */
    public void parseKlineData(ArrayList<KLineDataModel> datas, boolean landscape, boolean isDayLine) {
        // Copying the list means adding or removing items in the caller's list later does not
        // shift indices here. A null input becomes an empty list, which leaves every series empty.
        kDatas = datas == null ? new ArrayList<KLineDataModel>() : new ArrayList<>(datas);
        // Only these lists and the MA lists are rebuilt here. The indicator lists keep their old
        // contents until their init method runs again.
        xVals = new ArrayList<>();
        candleEntries = new ArrayList<>();
        barEntries = new ArrayList<>();

        String pattern;
        if (isDayLine) {
            pattern = landscape ? "yyyy-MM-dd" : "MM-dd";
        } else {
            pattern = landscape ? "MM-dd HH:mm" : "HH:mm";
        }
        // The formatter uses the device locale and the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());

        for (int i = 0; i < kDatas.size(); i++) {
            KLineDataModel model = kDatas.get(i);
            // Every series uses the same x for item i, so a highlight on any chart maps back to
            // the same model.
            float xEntry = offSet + i;
            if (model == null) {
                xVals.add("");
                // A null item keeps its slot, with NaN values and an empty label, so all lists
                // stay the same length.
                candleEntries.add(new CandleEntry(xEntry, Float.NaN, Float.NaN, Float.NaN, Float.NaN));
                barEntries.add(new BarEntry(i, xEntry, Float.NaN, Float.valueOf(0)));
                continue;
            }
            // getTime is passed to Date, so it is read as milliseconds since the epoch.
            xVals.add(format.format(new Date(model.getTime())));
            candleEntries.add(new CandleEntry(xEntry, (float) model.getHigh(), (float) model.getLow(),
                    (float) model.getOpen(), (float) model.getClose()));
            // 涨跌标记：收盘高于开盘为 1，低于为 -1，持平为 0，成交量柱据此着色
            barEntries.add(new BarEntry(i, xEntry, (float) model.getVolume(),
                    Float.valueOf(Double.compare(model.getClose(), model.getOpen()))));
        }
        // The MA lines are derived straight away, so the averages always match the latest parse.
        initMA();
    }

    /**
     * 均线 MA5/MA10/MA20：最近 n 个收盘价的平均，不足 n 个时取已有的平均
     */
    private void initMA() {
        ma5DataV = new ArrayList<>();
        ma10DataV = new ArrayList<>();
        ma20DataV = new ArrayList<>();
        for (int i = 0; i < kDatas.size(); i++) {
            KLineDataModel model = kDatas.get(i);
            float xEntry = offSet + i;
            if (model == null) {
                ma5DataV.add(new Entry(i, xEntry, Float.NaN));
                ma10DataV.add(new Entry(i, xEntry, Float.NaN));
                ma20DataV.add(new Entry(i, xEntry, Float.NaN));
                continue;
            }
            // Each window reaches up to n slots back, so early points average fewer closes. For
            // example, closes 10, 12, 14 give an MA5 of 12 at index 2. Null slots inside a window
            // shrink the divisor; they do not count as zero.
            double ma5 = average(i, MA5);
            double ma10 = average(i, MA10);
            double ma20 = average(i, MA20);
            // Written back into the model so a selected point can display the same values.
            model.setMa5(ma5);
            model.setMa10(ma10);
            model.setMa20(ma20);
            ma5DataV.add(new Entry(i, xEntry, (float) ma5));
            ma10DataV.add(new Entry(i, xEntry, (float) ma10));
            ma20DataV.add(new Entry(i, xEntry, (float) ma20));
        }
    }

    /**
     * 布林线 BOLL(20, 2)：中轨为 20 日均价，上下轨为中轨加减 2 倍标准差
     */
    public void initBOLL() {
        bollDataUP = new ArrayList<>();
        bollDataMB = new ArrayList<>();
        bollDataDN = new ArrayList<>();
        for (int i = 0; i < kDatas.size(); i++) {
            KLineDataModel model = kDatas.get(i);
            float xEntry = offSet + i;
            if (model == null) {
                bollDataUP.add(new Entry(i, xEntry, Float.NaN));
                bollDataMB.add(new Entry(i, xEntry, Float.NaN));
                bollDataDN.add(new Entry(i, xEntry, Float.NaN));
                continue;
            }
            // The deviation uses the same window and the same non-null items as the mean.
            double mb = average(i, BOLL_N);
            double sum = 0;
            int count = 0;
            // Sums squared distances from the mean over the non-null closes in the window. The
            // count is at least 1, because item i itself is non-null.
            for (int j = Math.max(0, i - BOLL_N + 1); j <= i; j++) {
                if (kDatas.get(j) != null) {
                    double d = kDatas.get(j).getClose() - mb;
                    sum += d * d;
                    count++;
                }
            }
            // Population standard deviation. For example, closes 10 and 14 give mb 12, sum 8,
            // count 2, md 2, up 16 and dn 8.
            double md = Math.sqrt(sum / count);
            double up = mb + BOLL_K * md;
            double dn = mb - BOLL_K * md;
            model.setBollMb(mb);
            model.setBollUp(up);
            model.setBollDn(dn);
            bollDataUP.add(new Entry(i, xEntry, (float) up));
            bollDataMB.add(new Entry(i, xEntry, (float) mb));
            bollDataDN.add(new Entry(i, xEntry, (float) dn));
        }
    }

    /**
     * MACD(12, 26, 9)：DIF = EMA12 - EMA26，DEA = DIF 的 9 日 EMA，MACD 柱 = 2 × (DIF - DEA)。
     * EMA 以第一个收盘价为初值。
     */
    public void initMACD() {
        difData = new ArrayList<>();
        deaData = new ArrayList<>();
        macdData = new ArrayList<>();
        // The EMA state carries across the loop, so null items are skipped without resetting it.
        double emaShort = 0;
        double emaLong = 0;
        double dea = 0;
        boolean first = true;
        for (int i = 0; i < kDatas.size(); i++) {
            KLineDataModel model = kDatas.get(i);
            float xEntry = offSet + i;
            if (model == null) {
                difData.add(new Entry(i, xEntry, Float.NaN));
                deaData.add(new Entry(i, xEntry, Float.NaN));
                macdData.add(new BarEntry(i, xEntry, Float.NaN, Float.valueOf(0)));
                continue;
            }
            double close = model.getClose();
            // The first non-null close seeds both EMAs, so the first DIF is 0.
            if (first) {
                emaShort = close;
                emaLong = close;
                dea = 0;
                first = false;
            } else {
                // EMA step with weight 2/(n+1). For example, with n 12, previous 10 and close 23:
                // (46 + 110) / 13 = 12.
                emaShort = (2 * close + (MACD_SHORT - 1) * emaShort) / (MACD_SHORT + 1);
                emaLong = (2 * close + (MACD_LONG - 1) * emaLong) / (MACD_LONG + 1);
            }
            double dif = emaShort - emaLong;
            // DEA starts at 0 and is updated on every non-null point, including the first.
            dea = (2 * dif + (MACD_M - 1) * dea) / (MACD_M + 1);
            // For example, a DIF of 1 with a previous DEA of 0 gives DEA 0.2 and MACD 1.6.
            double macd = 2 * (dif - dea);
            difData.add(new Entry(i, xEntry, (float) dif));
            deaData.add(new Entry(i, xEntry, (float) dea));
            // 红柱为 1，绿柱为 -1
            macdData.add(new BarEntry(i, xEntry, (float) macd, Float.valueOf(Double.compare(macd, 0))));
        }
    }

    /**
     * KDJ(9, 3, 3)：RSV = (收盘 - 9日最低) / (9日最高 - 9日最低) × 100，K、D 以 50 为初值平滑，
     * J = 3K - 2D。最高等于最低时 RSV 取 50。
     */
    public void initKDJ() {
        kData = new ArrayList<>();
        dData = new ArrayList<>();
        jData = new ArrayList<>();
        // K and D carry across null items, so a gap does not reset the smoothing.
        double k = 50;
        double d = 50;
        for (int i = 0; i < kDatas.size(); i++) {
            KLineDataModel model = kDatas.get(i);
            float xEntry = offSet + i;
            if (model == null) {
                kData.add(new Entry(i, xEntry, Float.NaN));
                dData.add(new Entry(i, xEntry, Float.NaN));
                jData.add(new Entry(i, xEntry, Float.NaN));
                continue;
            }
            double high = model.getHigh();
            double low = model.getLow();
            // The window is item i plus up to 8 earlier slots, skipping nulls. Item i's own high
            // and low seed the range, which is why j stops before i.
            for (int j = Math.max(0, i - KDJ_N + 1); j < i; j++) {
                KLineDataModel m = kDatas.get(j);
                if (m != null) {
                    high = Math.max(high, m.getHigh());
                    low = Math.min(low, m.getLow());
                }
            }
            // For example, high 20, low 10 and close 18 give RSV 80. Starting from 50, K becomes
            // 60, D becomes 53.33 and J becomes 73.33.
            double rsv = high == low ? 50 : (model.getClose() - low) / (high - low) * 100;
            k = ((KDJ_M1 - 1) * k + rsv) / KDJ_M1;
            d = ((KDJ_M2 - 1) * d + k) / KDJ_M2;
            double jValue = 3 * k - 2 * d;
            kData.add(new Entry(i, xEntry, (float) k));
            dData.add(new Entry(i, xEntry, (float) d));
            jData.add(new Entry(i, xEntry, (float) jValue));
        }
    }

    /**
     * RSI(6, 12, 24)：涨幅与跌幅各自做 n 日平滑平均，RSI = 平均涨幅 / (平均涨幅 + 平均跌幅) × 100。
     * 还没有涨跌时取 50。
     */
    public void initRSI() {
        // Each period runs rsi on its own, with separate smoothing state.
        rsiData6 = rsi(RSI_N1);
        rsiData12 = rsi(RSI_N2);
        rsiData24 = rsi(RSI_N3);
    }

    private ArrayList<Entry> rsi(int n) {
        ArrayList<Entry> result = new ArrayList<>();
        double up = 0;
        double down = 0;
        // The previous non-null model. A change across a null gap is measured from the last real
        // close.
        KLineDataModel last = null;
        for (int i = 0; i < kDatas.size(); i++) {
            KLineDataModel model = kDatas.get(i);
            float xEntry = offSet + i;
            if (model == null) {
                result.add(new Entry(i, xEntry, Float.NaN));
                continue;
            }
            // The first non-null item has no change, so up and down stay 0 and its RSI is 50.
            if (last != null) {
                double change = model.getClose() - last.getClose();
                // For example, with n 6, both averages at 0 and a change of +3, up becomes 0.5 and
                // down stays 0, giving RSI 100.
                up = ((n - 1) * up + Math.max(change, 0)) / n;
                down = ((n - 1) * down + Math.max(-change, 0)) / n;
            }
            last = model;
            double rsi = up + down == 0 ? 50 : up / (up + down) * 100;
            result.add(new Entry(i, xEntry, (float) rsi));
        }
        return result;
    }

    /**
     * 威廉指标 WR(14)：(14日最高 - 收盘) / (14日最高 - 14日最低) × 100，范围 0~100。
     * 最高等于最低时取 50。
     */
    public void initWR() {
        wrData = new ArrayList<>();
        for (int i = 0; i < kDatas.size(); i++) {
            KLineDataModel model = kDatas.get(i);
            float xEntry = offSet + i;
            if (model == null) {
                wrData.add(new Entry(i, xEntry, Float.NaN));
                continue;
            }
            double high = model.getHigh();
            double low = model.getLow();
            // The window is item i plus up to 13 earlier slots, skipping nulls.
            for (int j = Math.max(0, i - WR_N + 1); j < i; j++) {
                KLineDataModel m = kDatas.get(j);
                if (m != null) {
                    high = Math.max(high, m.getHigh());
                    low = Math.min(low, m.getLow());
                }
            }
            // Higher values mean the close is nearer the low. For example, high 20, low 10 and
            // close 12 give 80.
            double wr = high == low ? 50 : (high - model.getClose()) / (high - low) * 100;
            wrData.add(new Entry(i, xEntry, (float) wr));
        }
    }

    /**
     * 第 i 项及之前共 n 项（跳过 null）收盘价的平均
     */
    private double average(int i, int n) {
        double sum = 0;
        int count = 0;
        for (int j = Math.max(0, i - n + 1); j <= i; j++) {
            if (kDatas.get(j) != null) {
                sum += kDatas.get(j).getClose();
                count++;
            }
        }
        // Returns NaN only when every slot in the window is null. initMA and initBOLL call it only
        // for a non-null item, so there it always returns a number.
        return count == 0 ? Double.NaN : sum / count;
    }

    /**
     * 蜡烛图数据集：涨为红色实心，跌为绿色实心
     */
    public CandleDataSet getCandleDataSet() {
        // Each call wraps the current candleEntries in a new data set, so call it after
        // parseKlineData.
        CandleDataSet set = new CandleDataSet(candleEntries, "KLine");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setShadowWidth(0.7f);
        set.setDecreasingColor(ContextCompat.getColor(mContext, R.color.down_color));
        set.setDecreasingPaintStyle(Paint.Style.FILL);
        set.setIncreasingColor(ContextCompat.getColor(mContext, R.color.up_color));
        set.setIncreasingPaintStyle(Paint.Style.FILL);
        set.setNeutralColor(ContextCompat.getColor(mContext, R.color.equal_color));
        set.setShadowColorSameAsCandle(true);
        set.setHighLightColor(ContextCompat.getColor(mContext, R.color.highLight_Color));
        set.setDrawValues(false);
        set.setPrecision(precision);
        return set;
    }

    /**
     * 成交量柱：颜色随当根K线涨跌
     */
    public BarDataSet getVolumeDataSet() {
        // The bar colour follows the up/down flag stored in each entry by parseKlineData.
        BarDataSet set = new BarDataSet(barEntries, "Volume");
        set.setHighLightColor(ContextCompat.getColor(mContext, R.color.highLight_Color));
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDecreasingColor(ContextCompat.getColor(mContext, R.color.down_color));
        set.setDecreasingPaintStyle(Paint.Style.FILL);
        set.setIncreasingColor(ContextCompat.getColor(mContext, R.color.up_color));
        set.setIncreasingPaintStyle(Paint.Style.FILL);
        set.setNeutralColor(ContextCompat.getColor(mContext, R.color.equal_color));
        // Volume uses numPrecision rather than the price precision.
        set.setPrecision(numPrecision);
        return set;
    }

    /**
     * 主图均线 MA5/MA10/MA20
     */
    public ArrayList<ILineDataSet> getLineDataMA() {
        // The list is in the order MA5, MA10, MA20. Call this after parseKlineData.
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(setALine(ma5DataV, "MA5", R.color.ma5, precision));
        sets.add(setALine(ma10DataV, "MA10", R.color.ma10, precision));
        sets.add(setALine(ma20DataV, "MA20", R.color.ma20, precision));
        return sets;
    }

    /**
     * 主图布林线：中轨、上轨、下轨
     */
    public ArrayList<ILineDataSet> getLineDataBOLL() {
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // Reads the lists built by initBOLL, so it is empty until initBOLL has run.
        sets.add(setALine(bollDataMB, "BOLL", R.color.ma5, precision));
        sets.add(setALine(bollDataUP, "UB", R.color.ma10, precision));
        sets.add(setALine(bollDataDN, "LB", R.color.ma20, precision));
        return sets;
    }

    /**
     * MACD 的 DIF、DEA 线
     */
    public ArrayList<ILineDataSet> getLineDataMACD() {
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // Indicator lines use a fixed precision of 3 instead of the price precision.
        sets.add(setALine(difData, "DIFF", R.color.ma5, 3));
        sets.add(setALine(deaData, "DEA", R.color.ma10, 3));
        return sets;
    }

    /**
     * MACD 柱：正值红色，负值绿色
     */
    public BarDataSet getBarDataMACD() {
        // Reads the list built by initMACD, so it is empty until initMACD has run.
        BarDataSet set = new BarDataSet(macdData, "MACD");
        set.setHighLightColor(ContextCompat.getColor(mContext, R.color.highLight_Color));
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDecreasingColor(ContextCompat.getColor(mContext, R.color.down_color));
        set.setDecreasingPaintStyle(Paint.Style.FILL);
        set.setIncreasingColor(ContextCompat.getColor(mContext, R.color.up_color));
        set.setIncreasingPaintStyle(Paint.Style.FILL);
        set.setNeutralColor(ContextCompat.getColor(mContext, R.color.equal_color));
        set.setPrecision(3);
        return set;
    }

    /**
     * K, D and J lines from the last initKDJ.
     */
    public ArrayList<ILineDataSet> getLineDataKDJ() {
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(setALine(kData, "K", R.color.ma5, 3));
        sets.add(setALine(dData, "D", R.color.ma10, 3));
        sets.add(setALine(jData, "J", R.color.ma20, 3));
        return sets;
    }

    /**
     * RSI lines for the three periods from the last initRSI.
     */
    public ArrayList<ILineDataSet> getLineDataRSI() {
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(setALine(rsiData6, "RSI6", R.color.ma5, 3));
        sets.add(setALine(rsiData12, "RSI12", R.color.ma10, 3));
        sets.add(setALine(rsiData24, "RSI24", R.color.ma20, 3));
        return sets;
    }

    /**
     * A single WR line from the last initWR.
     */
    public ArrayList<ILineDataSet> getLineDataWR() {
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(setALine(wrData, "WR", R.color.ma5, 3));
        return sets;
    }

    /**
     * 一条指标线：不画圆点和数值，高亮时只画竖线
     */
    private LineDataSet setALine(ArrayList<Entry> entries, String label, int colorRes, int linePrecision) {
        // Shared styling for every line this class builds: thin, no circles or values, left axis,
        // and a highlight with the horizontal indicator turned off.
        LineDataSet set = new LineDataSet(entries, label);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setLineWidth(0.7f);
        set.setColor(ContextCompat.getColor(mContext, colorRes));
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighLightColor(ContextCompat.getColor(mContext, R.color.highLight_Color));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setPrecision(linePrecision);
        return set;
    }

    /**
     * Returns the stored list itself. The charts index into it to find the model under the
     * crosshair.
     */
    public ArrayList<KLineDataModel> getKLineDatas() {
        return kDatas;
    }

    /**
     * Labels line up with kDatas by index. Null items have an empty label.
     */
    public ArrayList<String> getxVals() {
        return xVals;
    }

    /**
     * Charts subtract this from a highlight's x to get the list index.
     */
    public float getOffSet() {
        return offSet;
    }

    public ArrayList<Entry> getBollDataUP() {
        return bollDataUP;
    }

    public ArrayList<Entry> getBollDataMB() {
        return bollDataMB;
    }

    public ArrayList<Entry> getBollDataDN() {
        return bollDataDN;
    }

    public ArrayList<Entry> getDifData() {
        return difData;
    }

    public ArrayList<Entry> getDeaData() {
        return deaData;
    }

    public ArrayList<BarEntry> getMacdData() {
        return macdData;
    }

    public ArrayList<Entry> getkData() {
        return kData;
    }

    public ArrayList<Entry> getdData() {
        return dData;
    }

    public ArrayList<Entry> getjData() {
        return jData;
    }

    public ArrayList<Entry> getRsiData6() {
        return rsiData6;
    }

    public ArrayList<Entry> getRsiData12() {
        return rsiData12;
    }

    public ArrayList<Entry> getRsiData24() {
        return rsiData24;
    }

    public ArrayList<Entry> getWrData() {
        return wrData;
    }
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. A chart of line, bar and candle data at once
 * (CombinedData).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

import java.util.Collections;
import java.util.List;

/**
 * Answers each data query by delegating to the held CombinedData, and gives null (or an empty list
 * of parts) until data is set; its renderer is a CombinedChartRenderer built over this chart.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new CombinedChartRenderer(this);
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }

    @Override
    public IDataSet<? extends Entry> getDataSetForHighlight(Highlight h) {
        return mData == null ? null : mData.getDataSetForHighlight(h);
    }

    @Override
    protected List<? extends ChartData<? extends IDataSet<? extends Entry>>> getDataParts() {
        return mData == null ? Collections.<ChartData<? extends IDataSet<? extends Entry>>>emptyList() : mData.getAllData();
    }
}

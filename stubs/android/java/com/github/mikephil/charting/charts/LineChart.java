/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. A chart of line sets.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new LineChartRenderer(this);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected float getXInset() {
        return mRenderer instanceof LineChartRenderer ? ((LineChartRenderer) mRenderer).getOffSet() : 0f;
    }
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Draws the bar sets of a chart: each bar 0.8 x units
 * wide, from 0 to its value, in its colour and paint style (see BarDataSet), over an optional
 * grey shadow the full height of the content.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChartRenderer extends DataRenderer {

    /**
     * Every bar has this fixed width here. MPAndroidChart takes the bar width from BarData
     * instead, and its default there is 0.85.
     */
    private static final float BAR_WIDTH = 0.8f;
    protected final BarLineChartBase<?> mChart;
    private final Paint mShadowPaint = new Paint();

    public BarChartRenderer(BarLineChartBase<?> chart) {
        super(chart.getContext());
        mChart = chart;
        // The shadow is always this grey here. MPAndroidChart paints each set's own bar shadow
        // colour, which defaults to this same grey.
        mShadowPaint.setColor(Color.rgb(215, 215, 215));
    }

    @Override
    public void drawData(Canvas canvas) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        boolean shadow = mChart instanceof BarChart && ((BarChart) mChart).isDrawBarShadowEnabled();
        float top = mChart.getViewPortHandler().contentTop();
        float bottom = mChart.getViewPortHandler().contentBottom();
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) {
                    continue;
                }
                float left = mChart.getPixelForX(e.getX() - BAR_WIDTH / 2f);
                float right = mChart.getPixelForX(e.getX() + BAR_WIDTH / 2f);
                if (shadow) {
                    canvas.drawRect(left, top, right, bottom, mShadowPaint);
                }
                float y0 = mChart.getPixelForY(0f, set.getAxisDependency());
                float y1 = mChart.getPixelForY(e.getY(), set.getAxisDependency());
                mRenderPaint.setColor(set.getBarColor(i));
                mRenderPaint.setStyle(set.getBarPaintStyle(i));
                mRenderPaint.setStrokeWidth(dp(1f));
                canvas.drawRect(left, Math.min(y0, y1), right, Math.max(y0, y1), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set);
            for (BarEntry e : set.getValues()) {
                if (!Float.isNaN(e.getY())) {
                    canvas.drawText(formatValue(set, e, e.getY()), mChart.getPixelForX(e.getX()),
                            mChart.getPixelForY(e.getY(), set.getAxisDependency()) - dp(4f), mValuePaint);
                }
            }
        }
    }
}

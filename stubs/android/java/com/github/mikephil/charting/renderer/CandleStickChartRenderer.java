/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Draws the candle sets of a chart: a high-low line
 * and an open-close body 0.8 x units wide, in the colour and paint style of its direction (see
 * CandleDataSet); an unchanged candle's body is a horizontal line.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

public class CandleStickChartRenderer extends DataRenderer {

    /**
     * The body is always 0.8 x units wide here. MPAndroidChart narrows a unit width by the set's
     * bar space on each side, and the default of 0.1 also gives 0.8.
     */
    private static final float BODY_WIDTH = 0.8f;
    protected final BarLineChartBase<?> mChart;

    public CandleStickChartRenderer(BarLineChartBase<?> chart) {
        super(chart.getContext());
        mChart = chart;
    }

    @Override
    public void drawData(Canvas canvas) {
        CandleData data = mChart.getCandleData();
        if (data == null) {
            return;
        }
        for (ICandleDataSet set : data.getDataSets()) {
            for (CandleEntry e : set.getValues()) {
                if (Float.isNaN(e.getOpen()) || Float.isNaN(e.getClose())) {
                    continue;
                }
                float x = mChart.getPixelForX(e.getX());
                float left = mChart.getPixelForX(e.getX() - BODY_WIDTH / 2f);
                float right = mChart.getPixelForX(e.getX() + BODY_WIDTH / 2f);
                float open = mChart.getPixelForY(e.getOpen(), set.getAxisDependency());
                float close = mChart.getPixelForY(e.getClose(), set.getAxisDependency());
                mRenderPaint.setColor(set.getShadowColor(e));
                mRenderPaint.setStrokeWidth(dp(set.getShadowWidth()));
                mRenderPaint.setStyle(Paint.Style.STROKE);
                float bodyTop = Math.min(open, close);
                float bodyBottom = Math.max(open, close);
                float high = mChart.getPixelForY(e.getHigh(), set.getAxisDependency());
                float low = mChart.getPixelForY(e.getLow(), set.getAxisDependency());
                canvas.drawLine(x, high, x, bodyTop, mRenderPaint);
                canvas.drawLine(x, bodyBottom, x, low, mRenderPaint);
                mRenderPaint.setColor(set.getCandleColor(e));
                if (e.getOpen() == e.getClose()) {
                    canvas.drawLine(left, open, right, open, mRenderPaint);
                } else {
                    mRenderPaint.setStyle(set.getCandlePaintStyle(e));
                    canvas.drawRect(left, bodyTop, right, bodyBottom, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        CandleData data = mChart.getCandleData();
        if (data == null) {
            return;
        }
        for (ICandleDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set);
            for (CandleEntry e : set.getValues()) {
                if (!Float.isNaN(e.getHigh())) {
                    // The text is the close value placed above the high. MPAndroidChart labels
                    // each candle with its high value instead.
                    canvas.drawText(formatValue(set, e, e.getClose()), mChart.getPixelForX(e.getX()),
                            mChart.getPixelForY(e.getHigh(), set.getAxisDependency()) - dp(4f), mValuePaint);
                }
            }
        }
    }
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Draws the line sets of a chart: straight or cubic
 * lines (a NaN value breaks the line), optional circles and fill, and the dashed marker at the
 * last point. The offset is the space in pixels kept free at the left and right end of the x
 * range of a LineChart (default 0).
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChartRenderer extends DataRenderer {

    protected final BarLineChartBase<?> mChart;
    private float mOffSet;
    private final Path mPath = new Path();
    private final Path mFillPath = new Path();

    public LineChartRenderer(BarLineChartBase<?> chart) {
        super(chart.getContext());
        mChart = chart;
    }

    /** Space in pixels kept free at both ends of the x range (in a LineChart). */
    public void setOffSet(float offSet) {
        mOffSet = offSet;
        mChart.invalidate();
    }

    public float getOffSet() {
        return mOffSet;
    }

    @Override
    public void drawData(Canvas canvas) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
    }

    protected void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> values = set.getValues();
        mPath.reset();
        mFillPath.reset();
        boolean started = false;
        float prevX = 0f, prevY = 0f, firstX = 0f;
        float bottom = mChart.getViewPortHandler().contentBottom();
        for (Entry e : values) {
            if (Float.isNaN(e.getY())) {
                if (started) {
                    closeFill(prevX, firstX, bottom);
                }
                started = false;
                continue;
            }
            float x = mChart.getPixelForX(e.getX());
            float y = mChart.getPixelForY(e.getY(), set.getAxisDependency());
            if (!started) {
                mPath.moveTo(x, y);
                mFillPath.moveTo(x, y);
                firstX = x;
                started = true;
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float d = (x - prevX) * set.getCubicIntensity() * 2f;
                mPath.cubicTo(prevX + d, prevY, x - d, y, x, y);
                mFillPath.cubicTo(prevX + d, prevY, x - d, y, x, y);
            } else {
                mPath.lineTo(x, y);
                mFillPath.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (started) {
            closeFill(prevX, firstX, bottom);
        }
        if (set.isDrawFilledEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            // Fill alpha is fixed at 85 here and the set's own fill alpha is ignored; in
            // MPAndroidChart that alpha defaults to 85. The fill here also always reaches the
            // content bottom, not the line that the set's fill formatter would give.
            mRenderPaint.setAlpha(85);
            canvas.drawPath(mFillPath, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        // Only the first colour is used here. MPAndroidChart draws each straight segment in its
        // own colour when a set has more than one.
        mRenderPaint.setColor(set.getColor(0));
        canvas.drawPath(mPath, mRenderPaint);

        if (set.isDrawCirclesEnabled()) {
            // Circles are solid here. MPAndroidChart by default also draws a white hole inside
            // each circle.
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getCircleColor());
            for (Entry e : values) {
                if (!Float.isNaN(e.getY())) {
                    canvas.drawCircle(mChart.getPixelForX(e.getX()),
                            mChart.getPixelForY(e.getY(), set.getAxisDependency()),
                            dp(set.getCircleRadius()), mRenderPaint);
                }
            }
        }
        if (set.isDrawCircleDashMarkerEnabled()) {
            drawCircleDashMarker(canvas, set);
        }
    }

    private void closeFill(float lastX, float firstX, float bottom) {
        mFillPath.lineTo(lastX, bottom);
        mFillPath.lineTo(firstX, bottom);
        mFillPath.close();
    }

    /** A dot at the last point with a value and a dashed line from it to the right edge. */
    private void drawCircleDashMarker(Canvas canvas, ILineDataSet set) {
        Entry last = null;
        for (int i = set.getEntryCount() - 1; i >= 0 && last == null; i--) {
            Entry e = set.getEntryForIndex(i);
            if (!Float.isNaN(e.getY())) {
                last = e;
            }
        }
        if (last == null) {
            return;
        }
        float x = mChart.getPixelForX(last.getX());
        float y = mChart.getPixelForY(last.getY(), set.getAxisDependency());
        mRenderPaint.setColor(set.getColor(0));
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(0.7f));
        mRenderPaint.setPathEffect(new DashPathEffect(new float[]{dp(3f), dp(3f)}, 0f));
        canvas.drawLine(x, y, mChart.getViewPortHandler().contentRight(), y, mRenderPaint);
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, dp(2.5f), mRenderPaint);
    }

    @Override
    public void drawValues(Canvas canvas) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set);
            for (Entry e : set.getValues()) {
                if (Float.isNaN(e.getY())) {
                    continue;
                }
                canvas.drawText(formatValue(set, e, e.getY()), mChart.getPixelForX(e.getX()),
                        mChart.getPixelForY(e.getY(), set.getAxisDependency()) - dp(5f), mValuePaint);
            }
        }
    }
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Draws a pie: the slices (a highlighted one moved
 * out by the set's selection shift, gaps of the slice space), the hole, the values (inside the
 * slices, or outside with a line to them) and the slice labels.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChartRenderer extends DataRenderer {

    private final PieChart mChart;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart) {
        super(chart.getContext());
        mChart = chart;
        mHolePaint.setColor(Color.WHITE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    private PieDataSet dataSet() {
        PieData data = mChart.getData();
        return data == null ? null : data.getDataSet();
    }

    private boolean isHighlighted(int index) {
        Highlight[] highs = mChart.getHighlighted();
        if (highs == null) {
            return false;
        }
        for (Highlight h : highs) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void drawData(Canvas canvas) {
        PieDataSet set = dataSet();
        float sum = mChart.getData().getYValueSum();
        if (set == null || sum <= 0f) {
            return;
        }
        RectF box = mChart.getCircleBox();
        float radius = box.width() / 2f;
        // Slices always start at the top here. MPAndroidChart starts at the chart's rotation
        // angle, whose default of 270 degrees is the same place.
        float angle = -90f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Float.isNaN(e.getValue()) ? 0f : Math.abs(e.getValue()) / sum * 360f;
            if (sweep > 0f) {
                float gap = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
                RectF r = new RectF(box);
                if (isHighlighted(i)) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float shift = dp(set.getSelectionShift());
                    r.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
                }
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawArc(r, angle + gap / 2f, Math.max(0f, sweep - gap), true, mRenderPaint);
            }
            angle += sweep;
        }
        if (mChart.isDrawHoleEnabled()) {
            // The hole is always white and half the radius here. MPAndroidChart takes both from
            // the chart, white and 50 percent by default, and by default also draws a translucent
            // ring just outside the hole.
            canvas.drawCircle(box.centerX(), box.centerY(), radius * 0.5f, mHolePaint);
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        PieDataSet set = dataSet();
        float sum = mChart.getData().getYValueSum();
        if (set == null || sum <= 0f) {
            return;
        }
        RectF box = mChart.getCircleBox();
        float radius = box.width() / 2f;
        float cx = box.centerX();
        float cy = box.centerY();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float labelSize = dp(mChart.getEntryLabelTextSize());
        mLabelPaint.setTextSize(labelSize);
        mLabelPaint.setColor(mChart.getEntryLabelColor());
        mLinePaint.setColor(set.getValueLineColor());
        mLinePaint.setStrokeWidth(dp(1f));
        applyValueStyle(set);
        float angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Float.isNaN(e.getValue()) ? 0f : Math.abs(e.getValue()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float inner = mChart.isDrawHoleEnabled() ? radius * 0.75f : radius * 0.6f;
            if (set.isDrawValuesEnabled()) {
                String text = formatValue(set, e, e.getValue());
                if (outside) {
                    float x1 = cx + cos * radius;
                    float y1 = cy + sin * radius;
                    float x2 = cx + cos * radius * (1f + set.getValueLinePart1Length());
                    float y2 = cy + sin * radius * (1f + set.getValueLinePart1Length());
                    float x3 = x2 + (cos >= 0 ? dp(8f) : -dp(8f));
                    canvas.drawLine(x1, y1, x2, y2, mLinePaint);
                    canvas.drawLine(x2, y2, x3, y2, mLinePaint);
                    mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, x3 + (cos >= 0 ? dp(2f) : -dp(2f)), y2 + mValuePaint.getTextSize() / 3f, mValuePaint);
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                } else {
                    canvas.drawText(text, cx + cos * inner, cy + sin * inner, mValuePaint);
                }
            }
            if (labelSize > 0f && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), cx + cos * inner, cy + sin * inner + labelSize, mLabelPaint);
            }
        }
    }
}

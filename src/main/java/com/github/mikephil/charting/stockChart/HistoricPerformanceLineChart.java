/*
 * Price line chart that draws the highlighted point's value at one end of the crosshair's
 * horizontal line, on the side away from the touch. setMarker must be called first with both
 * labels and the entry list. Each label is bound to this chart, so its draw clamps to this chart's
 * bounds. The value shown is read from the entry list by rounded x, not from the highlight.
 */
package com.github.mikephil.charting.stockChart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;

/**
 * 历史行情价格折线图。高亮时在十字线横线一端画出该点的值：十字线在右半边时画在左端，
 * 在左半边时画在右端。
 */
public class HistoricPerformanceLineChart extends LineChart {

    private HorizontalMarkerView myMarkerViewLeft;
    private HorizontalMarkerView myMarkerViewRight;
    private ArrayList<Entry> entries;

    public HistoricPerformanceLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param markerLeft  画在横线左端的标签
     * @param markerRight 画在横线右端的标签
     * @param entries     折线的点，第 i 个点的 x 为 i
     */
    public void setMarker(HorizontalMarkerView markerLeft, HorizontalMarkerView markerRight, ArrayList<Entry> entries) {
        this.myMarkerViewLeft = markerLeft;
        this.myMarkerViewRight = markerRight;
        this.entries = entries;
        markerLeft.setChartView(this);
        markerRight.setChartView(this);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if (myMarkerViewLeft == null || myMarkerViewRight == null || entries == null || entries.isEmpty()
                || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : getHighlighted()) {
            // Highlights without a computed pixel position are skipped.
            if (Float.isNaN(h.getDrawX()) || Float.isNaN(h.getDrawY())) {
                continue;
            }
            // The index is the rounded x clamped to 0..size-1. This works because each entry's x
            // equals its position in the list.
            int index = Math.max(0, Math.min(Math.round(h.getX()), entries.size() - 1));
            float value = entries.get(index).getY();
            // If the touch is right of the content centre, the label goes at the left edge.
            // Otherwise it goes at the right edge.
            if (h.getDrawX() > getViewPortHandler().getContentRect().centerX()) {
                myMarkerViewLeft.setData(value);
                myMarkerViewLeft.draw(canvas, getViewPortHandler().contentLeft(), h.getDrawY());
            } else {
                myMarkerViewRight.setData(value);
                // The left side is set to contentRight minus the label width, which setData has
                // just re-measured. The label therefore ends at the right edge.
                myMarkerViewRight.draw(canvas, getViewPortHandler().contentRight() - myMarkerViewRight.getWidth(), h.getDrawY());
            }
        }
    }
}

/*
 * Volume bar chart that, while values are highlighted, draws the highlighted bar's time below the
 * crosshair. setMarker supplies the label and the list of times. It also binds the label to this
 * chart, so the label's clamping uses this chart's size.
 */
package com.github.mikephil.charting.stockChart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * 历史行情成交量柱状图。高亮时在十字线竖线下端画出该柱的时间。
 */
public class HistoricPerformanceBarChart extends BarChart {

    private BarBottomMarkerView myMarkerViewBottom;
    private List<String> times;

    public HistoricPerformanceBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param markerBottom 时间标签
     * @param times        各柱的时间，第 i 项对应 x 为 i 的柱
     */
    public void setMarker(BarBottomMarkerView markerBottom, List<String> times) {
        this.myMarkerViewBottom = markerBottom;
        this.times = times;
        markerBottom.setChartView(this);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // Nothing is drawn until setMarker has been called with a non-empty list of times.
        if (myMarkerViewBottom == null || times == null || times.isEmpty() || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : getHighlighted()) {
            if (Float.isNaN(h.getDrawX())) {
                continue;
            }
            // Rounds the highlight x and clamps it to the list. For example, x 12.6 with 10 times
            // gives index 9, so an x past the end shows the last time.
            int index = Math.max(0, Math.min(Math.round(h.getX()), times.size() - 1));
            myMarkerViewBottom.setData(times.get(index));
            // The label's top edge sits on the bottom of the content area.
            myMarkerViewBottom.draw(canvas, h.getDrawX(), getViewPortHandler().contentBottom());
        }
    }
}

/*
 * Combined chart that draws the highlighted point's time below the crosshair's vertical line. The
 * text comes from KLineDataManage's x-axis labels. setMarker binds the label and data and sets a
 * vertical offset; until it is called, drawMarkers draws nothing. Each highlight maps to a label
 * index by subtracting the data's first x.
 */
package com.github.mikephil.charting.stockChart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.stockChart.data.KLineDataManage;

/**
 * K线、成交量和副图指标用的组合图。高亮时在十字线竖线下端画出该点的时间（取自 KLineDataManage
 * 的 x 轴文字）。
 */
public class MyCombinedChart extends CombinedChart {

    private BarBottomMarkerView myMarkerViewBottom;
    private KLineDataManage kLineData;
    /**
     * Pixels added to the content bottom to place the label's top edge.
     */
    private int offsetY;

    public MyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param markerBottom 时间标签
     * @param kLineData    x 轴文字取自这里
     * @param offsetY      标签上边与内容区下边的距离（像素），0 为紧贴内容区下边
     */
    public void setMarker(BarBottomMarkerView markerBottom, KLineDataManage kLineData, int offsetY) {
        this.myMarkerViewBottom = markerBottom;
        this.kLineData = kLineData;
        this.offsetY = offsetY;
        markerBottom.setChartView(this);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if (myMarkerViewBottom == null || kLineData == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : getHighlighted()) {
            if (Float.isNaN(h.getDrawX())) {
                continue;
            }
            // Every data set uses x = offSet + i, so subtracting offSet and rounding recovers i.
            // For example, offSet 0 and x 4.4 give 4.
            int index = Math.round(h.getX() - kLineData.getOffSet());
            // An index outside the labels draws no label for that highlight; it is not clamped.
            if (index < 0 || index >= kLineData.getxVals().size()) {
                continue;
            }
            myMarkerViewBottom.setData(kLineData.getxVals().get(index));
            // offSet is added to contentBottom, so 0 puts the label directly under the content
            // area.
            myMarkerViewBottom.draw(canvas, h.getDrawX(), getViewPortHandler().contentBottom() + offsetY);
        }
    }
}

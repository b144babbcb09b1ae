/*
 * Intraday price line chart that adds two things to LineChart drawing. While a value is
 * highlighted, drawMarkers looks up the close price of the point under the crosshair in
 * KLineDataManage and draws it on the side away from the touch. After each onDraw,
 * postCirclePosition finds the first data set's last valid point. If that point's position in the
 * parent has changed, it posts the position through EventBus on a later turn of the UI message
 * queue. lastCircleX and lastCircleY keep the last posted position between draws.
 */
package com.github.mikephil.charting.stockChart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.stockChart.data.KLineDataManage;
import com.github.mikephil.charting.stockChart.event.BaseEvent;
import com.github.mikephil.charting.stockChart.model.CirclePositionTime;
import com.github.mikephil.charting.stockChart.model.KLineDataModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 分时图（价格折线）。
 * <p>
 * 高亮时在十字线横线一端画出该点的价格：十字线在右半边时画在左端，在左半边时画在右端，
 * 不被手指挡住。第一条线开启了 setDrawCircleDashMarker 时，每次绘制后把最后一个点在父视图中的
 * 位置用 EventBus 发出（BaseEvent method 1，obj 为 CirclePositionTime），供外层视图移动呼吸圆点；
 * 最后一个点滑出可见区域时发出图表左侧之外的位置。
 */
public class TimeLineChart extends LineChart {

    private LeftMarkerView myMarkerViewLeft;
    private LeftMarkerView myMarkerViewRight;
    private KLineDataManage kLineData;
    /**
     * Last posted position. It starts as NaN, which never equals anything, so the first qualifying
     * draw always posts.
     */
    private float lastCircleX = Float.NaN;
    private float lastCircleY = Float.NaN;

    public TimeLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param markerLeft  画在横线左端的价格标签
     * @param markerRight 画在横线右端的价格标签
     * @param kLineData   价格取自其中该点的收盘价
     */
    public void setMarker(LeftMarkerView markerLeft, LeftMarkerView markerRight, KLineDataManage kLineData) {
        this.myMarkerViewLeft = markerLeft;
        this.myMarkerViewRight = markerRight;
        this.kLineData = kLineData;
        markerLeft.setChartView(this);
        markerRight.setChartView(this);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // Labels are drawn only after setMarker has supplied both labels and the data.
        if (myMarkerViewLeft == null || myMarkerViewRight == null || kLineData == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : getHighlighted()) {
            if (Float.isNaN(h.getDrawX()) || Float.isNaN(h.getDrawY())) {
                continue;
            }
            // Maps x to an index by subtracting offSet and rounding. An index outside the list, or
            // a null model, draws nothing for that highlight.
            int index = Math.round(h.getX() - kLineData.getOffSet());
            if (index < 0 || index >= kLineData.getKLineDatas().size()) {
                continue;
            }
            KLineDataModel model = kLineData.getKLineDatas().get(index);
            if (model == null) {
                continue;
            }
            // The label shows the model's close price, not the line's y value at the highlight.
            float price = (float) model.getClose();
            // If the touch is right of the content centre, the price goes at the left edge.
            // Otherwise it goes at the right edge, where the label ends at contentRight.
            if (h.getDrawX() > getViewPortHandler().getContentRect().centerX()) {
                myMarkerViewLeft.setData(price);
                myMarkerViewLeft.draw(canvas, getViewPortHandler().contentLeft(), h.getDrawY());
            } else {
                myMarkerViewRight.setData(price);
                myMarkerViewRight.draw(canvas, getViewPortHandler().contentRight() - myMarkerViewRight.getWidth(), h.getDrawY());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The position is worked out only after super.onDraw has drawn this frame.
        postCirclePosition();
    }

    /**
     * 发出最后一个点的位置（相对父视图），位置没变时不发
     */
    private void postCirclePosition() {
        LineData lineData = getLineData();
        // With no line data or no data sets, nothing is posted.
        if (lineData == null || lineData.getDataSetCount() == 0) {
            return;
        }
        ILineDataSet set = lineData.getDataSetByIndex(0);
        // Only the first data set's flag is checked, and only its points are tracked.
        if (!set.isDrawCircleDashMarkerEnabled()) {
            return;
        }
        Entry last = null;
        // Walks back from the end, skipping null entries and NaN y values, and stops at the first
        // valid one. For example, y values 3, 5, NaN stop at the entry with 5.
        for (int i = set.getEntryCount() - 1; i >= 0 && last == null; i--) {
            Entry e = set.getEntryForIndex(i);
            if (e != null && !Float.isNaN(e.getY())) {
                last = e;
            }
        }
        if (last == null) {
            return;
        }
        // Pixel position of the point within this view.
        float px = getPixelForX(last.getX());
        float py = getPixelForY(last.getY(), set.getAxisDependency());
        // If the point is outside the content's horizontal range, x becomes minus the view width.
        // This places the posted position to the left of the chart.
        if (px < getViewPortHandler().contentLeft() || px > getViewPortHandler().contentRight()) {
            px = -getWidth();
        }
        // Adding getX and getY makes the position relative to the parent. For example, a view at x
        // 16 with px 300 gives 316.
        final float cx = getX() + px;
        final float cy = getY() + py;
        // If the position has not changed, nothing is posted, so redraws that don't move the point
        // do not send events.
        if (cx == lastCircleX && cy == lastCircleY) {
            return;
        }
        lastCircleX = cx;
        lastCircleY = cy;
        // 绘制结束后再发，订阅者移动别的视图时不在绘制过程中
        post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(1, new CirclePositionTime(cx, cy)));
            }
        });
    }
}

/*
 * Draws a single time label under the crosshair's vertical line. setData puts in the text and runs
 * measureAndLayout. draw then centres the label on the given x, clamps it inside the chart and
 * paints it.
 */
package com.github.mikephil.charting.stockChart;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.R;
import com.github.mikephil.charting.components.MarkerView;

/**
 * 十字线竖线下端的时间标签，画在图表内容区的下边，盖住该处的 x 轴文字。
 * draw(canvas, x, y)：x 为竖线位置（标签以它居中），y 为标签上边，标签不出图表。
 */
public class BarBottomMarkerView extends MarkerView {

    private TextView markerTv;

    public BarBottomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        markerTv = findViewById(R.id.marker_tv);
    }

    /**
     * Call this before draw. The centring and clamping in draw read getWidth and getHeight after
     * measureAndLayout has run for the new text.
     */
    public void setData(String time) {
        markerTv.setText(time);
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Centres the label on posX. For example, posX 100 with width 60 gives a left edge of 70,
        // which is then clamped to the range 0 to chart width minus 60.
        float x = posX - getWidth() / 2f;
        float y = posY;
        if (getChartView() != null) {
            x = Math.max(0, Math.min(x, getChartView().getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, getChartView().getHeight() - getHeight()));
        }
        // save and restoreToCount undo the translation, so later chart drawing is not shifted.
        int saveId = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}

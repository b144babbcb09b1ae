/*
 * Price label for one end of the time-line chart's horizontal crosshair line. It centres and
 * clamps like the historic value label. Its text uses the fixed number of decimals given at
 * construction.
 */
package com.github.mikephil.charting.stockChart;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.NumberUtils;

/**
 * 十字线横线一端的价格标签。图表在高亮时用 setData 填入价格（按价格精度），
 * 再用 draw(canvas, x, y) 画出：x 为标签左边，y 为横线所在高度，标签不出图表。
 */
public class LeftMarkerView extends MarkerView {

    private TextView markerTv;
    /**
     * Number of decimals passed to NumberUtils.keepPrecisionR on every setData.
     */
    private int precision;

    public LeftMarkerView(Context context, int layoutResource, int precision) {
        super(context, layoutResource);
        this.precision = precision;
        markerTv = findViewById(R.id.marker_tv);
    }

    public void setData(float value) {
        markerTv.setText(NumberUtils.keepPrecisionR(value, precision));
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        float x = posX;
        // Centres the label on the line's y. For example, posY 150 with height 30 gives a top of
        // 135.
        float y = posY - getHeight() / 2f;
        if (getChartView() != null) {
            x = Math.max(0, Math.min(x, getChartView().getWidth() - getWidth()));
            // The clamp keeps the label fully inside the chart, even when the line is near the top
            // or bottom edge.
            y = Math.max(0, Math.min(y, getChartView().getHeight() - getHeight()));
        }
        // Restores the canvas so the translation does not affect later marker or chart drawing.
        int saveId = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}

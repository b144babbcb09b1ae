/*
 * Value label for one end of the historic line chart's horizontal crosshair line. setData formats
 * the value and runs measureAndLayout. draw centres the label vertically on the line and clamps it
 * inside the chart.
 */
package com.github.mikephil.charting.stockChart;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.R;
import com.github.mikephil.charting.components.MarkerView;

import java.math.BigDecimal;

/**
 * 历史行情折线图十字线横线一端的数值标签，显示高亮点的值（去掉末尾的 0）。
 * draw(canvas, x, y)：x 为标签左边，y 为横线所在高度，标签不出图表。
 */
public class HorizontalMarkerView extends MarkerView {

    private TextView markerTv;

    public HorizontalMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        markerTv = findViewById(R.id.marker_tv);
    }

    public void setData(float value) {
        // NaN or infinity shows "--". Otherwise, BigDecimal drops trailing zeros and avoids
        // scientific notation. For example, 100f prints as 100 and 1.0E-5f prints as 0.00001.
        markerTv.setText(Float.isNaN(value) || Float.isInfinite(value) ? "--"
                : new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString());
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        float x = posX;
        // Subtracting half the height centres the label on posY. For example, posY 200 with height
        // 40 gives a top of 180.
        float y = posY - getHeight() / 2f;
        if (getChartView() != null) {
            // Clamps both axes to 0..(chart size minus label size), so the label stays within the
            // chart.
            x = Math.max(0, Math.min(x, getChartView().getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, getChartView().getHeight() - getHeight()));
        }
        int saveId = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Draws the parts of a combined chart: bars first,
 * then candles, then lines on top.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class CombinedChartRenderer extends DataRenderer {

    private final DataRenderer[] mRenderers;

    public CombinedChartRenderer(BarLineChartBase<?> chart) {
        super(chart.getContext());
        mRenderers = new DataRenderer[]{
                new BarChartRenderer(chart), new CandleStickChartRenderer(chart), new LineChartRenderer(chart)};
    }

    /** Kept for the callers: the drawers here read the chart's data at each draw, so none is rebuilt. */
    public void createRenderers() {
    }

    @Override
    public void drawData(Canvas canvas) {
        for (DataRenderer r : mRenderers) {
            r.drawData(canvas);
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        for (DataRenderer r : mRenderers) {
            r.drawValues(canvas);
        }
    }
}

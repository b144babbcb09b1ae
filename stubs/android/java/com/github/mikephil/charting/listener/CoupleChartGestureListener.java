/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Keeps charts scrolled and zoomed together: when the
 * source chart is dragged or zoomed, the other charts show the same x window. When a drag ends
 * with the window at an end of the source chart's x range, the edge listener is told (isRight
 * true for the right end, with the highest visible x; false for the left end, with the lowest).
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class CoupleChartGestureListener implements OnChartGestureListener {

    private final OnEdgeListener mEdgeListener;
    private final BarLineChartBase<?> mSrcChart;
    private final BarLineChartBase<?>[] mDstCharts;
    private boolean mMoved;

    public CoupleChartGestureListener(OnEdgeListener edgeListener, BarLineChartBase<?> srcChart,
                                      BarLineChartBase<?>... dstCharts) {
        mEdgeListener = edgeListener;
        mSrcChart = srcChart;
        mDstCharts = dstCharts;
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        mMoved = true;
        syncCharts();
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        mMoved = true;
        syncCharts();
    }

    @Override
    public void onChartGestureEnd(MotionEvent me) {
        if (!mMoved) {
            return;
        }
        mMoved = false;
        syncCharts();
        if (mEdgeListener == null) {
            return;
        }
        float low = mSrcChart.getLowestVisibleX();
        float high = mSrcChart.getHighestVisibleX();
        if (high >= mSrcChart.getXChartMax()) {
            mEdgeListener.edgeLoad(high, true);
        } else if (low <= mSrcChart.getXChartMin()) {
            mEdgeListener.edgeLoad(low, false);
        }
    }

    private void syncCharts() {
        float low = mSrcChart.getLowestVisibleX();
        float high = mSrcChart.getHighestVisibleX();
        for (BarLineChartBase<?> chart : mDstCharts) {
            if (chart != null) {
                chart.setVisibleXWindow(low, high);
            }
        }
    }

    /** Told when a drag stops at an end of the data. */
    public interface OnEdgeListener {

        void edgeLoad(float x, boolean isRight);
    }
}

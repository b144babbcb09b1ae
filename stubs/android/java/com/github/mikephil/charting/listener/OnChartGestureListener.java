/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Told when a bar/line chart is dragged or zoomed by
 * touch (or keeps sliding after a fling) and when the touch gesture ends.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {

    /** The view moved by dX pixels (event is null while it slides on after a fling). */
    void onChartTranslate(MotionEvent me, float dX, float dY);

    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    void onChartGestureEnd(MotionEvent me);
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Switches highlighting by finger: each touch first
 * turns it off (so a drag moves the chart and a tap clears the highlight); holding the finger
 * still for the long-press time turns it on and highlights the value under the finger, and
 * moving the finger afterwards moves the highlight. Set as the chart's OnTouchListener; the
 * chart still receives every event.
 */
package com.github.mikephil.charting.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class ChartFingerTouchListener implements View.OnTouchListener {

    private final BarLineChartBase<?> mChart;
    private final HighlightListener mListener;
    private final int mTouchSlop;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private float mDownX, mDownY;

    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            mListener.enableHighlight();
            ViewParent parent = mChart.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            mChart.highlightValue(mChart.getHighlightByTouchPoint(mDownX, mDownY), true);
        }
    };

    public ChartFingerTouchListener(BarLineChartBase<?> chart, HighlightListener listener) {
        mChart = chart;
        mListener = listener;
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mListener.disableHighlight();
                mHandler.postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mHandler.removeCallbacks(mLongPress);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacks(mLongPress);
                break;
            default:
                break;
        }
        return false;
    }

    /** Turns highlighting on or off for the charts involved. */
    public interface HighlightListener {

        void enableHighlight();

        void disableHighlight();
    }
}

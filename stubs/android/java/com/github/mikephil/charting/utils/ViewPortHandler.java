/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Holds a chart's content area (the view minus its
 * offsets) and its horizontal zoom: a scale of 2 shows half of the x range at a time.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();
    private float mScaleX = 1f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    /** Limits the horizontal zoom and clamps the present one into the new limits. */
    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        mMinScaleX = minScaleX > 0 ? minScaleX : 1f;
        mMaxScaleX = maxScaleX > 0 ? maxScaleX : Float.MAX_VALUE;
        setScaleX(mScaleX);
    }

    public float getScaleX() {
        return mScaleX;
    }

    /** Sets the horizontal zoom, clamped into the limits. */
    public void setScaleX(float scaleX) {
        mScaleX = Math.max(mMinScaleX, Math.min(mMaxScaleX, scaleX));
    }

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. One data point: its position in the series
 * (xIndex), its x value and its y value. A NaN y leaves a gap.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final int mXIndex;
    private final float mX;
    private final float mY;
    private final Object mData;

    public Entry(int xIndex, float x, float y) {
        this(xIndex, x, y, null);
    }

    protected Entry(int xIndex, float x, float y, Object data) {
        mXIndex = xIndex;
        mX = x;
        mY = y;
        mData = data;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    /** The extra object given with the entry, or null. */
    public Object getData() {
        return mData;
    }

    /** Lowest and highest value this entry spans (a candle spans low to high). */
    public float getLowValue() {
        return mY;
    }

    public float getHighValue() {
        return mY;
    }
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. A selected value: its x, the data set it belongs
 * to and, in a combined chart, the data object (0 = lines, then bars, then candles, counting only
 * those present). The chart fills in the y and the drawn position when it resolves the entry.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private float mY = Float.NaN;
    private final int mDataSetIndex;
    private int mDataIndex = -1;
    private float mDrawX = Float.NaN;
    private float mDrawY = Float.NaN;

    /** The third number (a stack position) is not used by this chart. */
    public Highlight(float x, int dataSetIndex, int stackIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }

    public Highlight(float x, float y, int dataSetIndex, int dataIndex) {
        this(x, dataSetIndex, -1);
        mY = y;
        mDataIndex = dataIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setY(float y) {
        mY = y;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    /** Index of the data object in a combined chart; -1 = not given. */
    public int getDataIndex() {
        return mDataIndex;
    }

    public void setDataIndex(int dataIndex) {
        mDataIndex = dataIndex;
    }

    /** The pixel position where the highlight was last drawn (markers are placed there). */
    public void setDraw(float x, float y) {
        mDrawX = x;
        mDrawY = y;
    }

    public float getDrawX() {
        return mDrawX;
    }

    public float getDrawY() {
        return mDrawY;
    }

    /** Same x, data set and data object. */
    public boolean equalTo(Highlight h) {
        return h != null && h.mX == mX && h.mDataSetIndex == mDataSetIndex && h.mDataIndex == mDataIndex;
    }
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. One bar. The optional extra object is the bar's
 * direction, a number: above 0 = rising, below 0 = falling, 0 = unchanged (see BarDataSet).
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(int xIndex, float x, float y) {
        super(xIndex, x, y, null);
    }

    public BarEntry(int xIndex, float x, float y, Object direction) {
        super(xIndex, x, y, direction);
    }
}

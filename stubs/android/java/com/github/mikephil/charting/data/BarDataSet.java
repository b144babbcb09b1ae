/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. A series of bars. When direction colours are set,
 * a bar whose entry carries a direction (see BarEntry) takes the rising, falling or unchanged
 * colour, and the rising/falling paint style.
 */
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private Integer mIncreasingColor;
    private Integer mDecreasingColor;
    private Integer mNeutralColor;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.FILL;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
        setDrawHorizontalHighlightIndicator(false);
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    /** The entry's direction: 1 rising, -1 falling, 0 unchanged, or null when it carries none. */
    private Integer direction(int index) {
        BarEntry e = getEntryForIndex(index);
        if (e == null || !(e.getData() instanceof Number)) {
            return null;
        }
        return (int) Math.signum(((Number) e.getData()).floatValue());
    }

    @Override
    public int getBarColor(int index) {
        Integer d = direction(index);
        Integer c = d == null ? null : d > 0 ? mIncreasingColor : d < 0 ? mDecreasingColor : mNeutralColor;
        return c != null ? c : getColor(index);
    }

    @Override
    public Paint.Style getBarPaintStyle(int index) {
        Integer d = direction(index);
        if (d == null || d == 0) {
            return Paint.Style.FILL;
        }
        return d > 0 ? mIncreasingPaintStyle : mDecreasingPaintStyle;
    }
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. A series of entries with its look.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

    String getLabel();

    List<T> getValues();

    int getEntryCount();

    /** The entry at a list position, or null when the position is out of range. */
    T getEntryForIndex(int index);

    /** The entry whose x is nearest to the given x, or null when the set is empty. */
    T getEntryForXValue(float x);

    /** Appends an entry (entries are kept in the order given) and updates min and max. */
    void addEntry(T entry);

    /** Removes the entry; false when it was not in the set. */
    boolean removeEntry(T entry);

    /** Removes the entry at a list position; false when the position is out of range. */
    boolean removeEntry(int index);

    void calcMinMax();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    YAxis.AxisDependency getAxisDependency();

    void setAxisDependency(YAxis.AxisDependency dependency);

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    int getHighLightColor();

    /** Whether a highlight also draws a horizontal line through the value. */
    boolean isHorizontalHighlightIndicatorEnabled();

    /** Decimals of the drawn values, or -1 to leave them to the formatter. */
    int getPrecision();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    /** The colour of the entry at a list position (the colours repeat). */
    int getColor(int index);

    float getValueTextSize();

    void setValueTextSize(float sizeDp);

    int getValueTextColor();

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter formatter);
}

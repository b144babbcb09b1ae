/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. A series drawn as bars.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {

    /** The colour of a bar: by its direction when direction colours are set, else by position. */
    int getBarColor(int index);

    /** The paint style of a bar: by its direction (rising / falling), FILL otherwise. */
    Paint.Style getBarPaintStyle(int index);
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. A series drawn as candles.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {

    /** Colour of a candle: rising (close above open), falling or unchanged. */
    int getCandleColor(CandleEntry entry);

    Paint.Style getCandlePaintStyle(CandleEntry entry);

    /** Colour of the high-low line. */
    int getShadowColor(CandleEntry entry);

    /** Width of the high-low line, in dp. */
    float getShadowWidth();
}

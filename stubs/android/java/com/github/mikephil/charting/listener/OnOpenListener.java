/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Told which candle (K-line view) or which point
 * (one-day view) the user is looking at.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.stockChart.model.KLineDataModel;

public interface OnOpenListener {

    void clickKLineData(KLineDataModel kLineData);

    void clickOneDatData(KLineDataModel kLineData);
}

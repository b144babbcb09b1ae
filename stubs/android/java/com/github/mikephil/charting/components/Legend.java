/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. The chart's legend. The app only ever switches it
 * off, so nothing is drawn for it.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. The chart's description. The app only switches it
 * off; the texts it shows go through Chart.setDescriptionCustom instead.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

package com.github.mikephil.charting.stockChart.model;

/**
 * Pixel position (inside the chart view) of the last point of the time-share line, where the
 * pulsing dot is drawn.
 */
public class CirclePositionTime {

    public float cx;
    public float cy;

    public CirclePositionTime(float cx, float cy) {
        this.cx = cx;
        this.cy = cy;
    }
}

package com.github.mikephil.charting.stockChart.event;

/**
 * An EventBus message between the charts and the views holding them. method says what the
 * message is about and obj carries its payload: method 1 is the position of the last point of
 * the time-share line (obj a CirclePositionTime), which OneDayView follows with its pulsing dot.
 */
public class BaseEvent {

    public int method;
    public Object obj;

    public BaseEvent(int method, Object obj) {
        this.method = method;
        this.obj = obj;
    }
}

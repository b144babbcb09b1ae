package com.dalmelor.exchanges.bean;

/**
 * One point of a coin's historical K-line. All values are decimal strings; time is the label
 * shown under the chart.
 */
public class HistoricalKLineBean {

    private String time;
    private String open;
    private String close;
    private String volume;

    public String getTime() {
        return time;
    }

    public String getOpen() {
        return open;
    }

    public String getClose() {
        return close;
    }

    public String getVolume() {
        return volume;
    }
}

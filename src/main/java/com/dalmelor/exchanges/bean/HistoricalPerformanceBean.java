/*
 * Holds a ranking text for each of eight periods, from 24 hours to all time, including the current
 * year. Each value is an unparsed String; the sample shows a rank-over-total figure with a suffix,
 * so numbers must be pulled out before any comparison.
 */
package com.dalmelor.exchanges.bean;

public class HistoricalPerformanceBean {


    /**
     * rate30d : 58/180已超越
     * rate3m : 51/100已超越
     * rate6m : 27/100已超越
     * rate1y : 29/100已超越
     * rateAll : 29/100已超越
     */

    private String rate24h;
    /**
     * rate24h, rate7d and rateThisYear are missing from the sample and read null when the payload
     * omits them.
     */
    private String rate7d;
    private String rate30d;
    private String rate3m;
    private String rate6m;
    private String rate1y;
    private String rateThisYear;
    /**
     * Any of the eight can be null independently; no getter supplies a default.
     */
    private String rateAll;

    public String getRate24h() {
        return rate24h;
    }

    public void setRate24h(String rate24h) {
        this.rate24h = rate24h;
    }

    public String getRate7d() {
        return rate7d;
    }

    public void setRate7d(String rate7d) {
        this.rate7d = rate7d;
    }

    public String getRate30d() {
        return rate30d;
    }

    public void setRate30d(String rate30d) {
        this.rate30d = rate30d;
    }

    public String getRate3m() {
        return rate3m;
    }

    public void setRate3m(String rate3m) {
        this.rate3m = rate3m;
    }

    public String getRate6m() {
        return rate6m;
    }

    public void setRate6m(String rate6m) {
        this.rate6m = rate6m;
    }

    public String getRate1y() {
        return rate1y;
    }

    public void setRate1y(String rate1y) {
        this.rate1y = rate1y;
    }

    public String getRateThisYear() {
        return rateThisYear;
    }

    public void setRateThisYear(String rateThisYear) {
        this.rateThisYear = rateThisYear;
    }

    public String getRateAll() {
        return rateAll;
    }

    public void setRateAll(String rateAll) {
        this.rateAll = rateAll;
    }
}

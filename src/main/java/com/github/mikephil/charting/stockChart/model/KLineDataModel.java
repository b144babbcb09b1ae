package com.github.mikephil.charting.stockChart.model;

/**
 * One K-line point (candle) as the kline endpoints return it: /api/trade/data/kline,
 * /api/quote/market_value/symbol/kline_gzip and /api/quote/exchange/pair/kline_data. The one-day
 * (time-sharing) view draws close, averagePrice and volume; the K-line view draws open, high,
 * low, close and volume. The moving averages (MA5/10/20) and the Bollinger band (BOLL middle,
 * upper, lower) are indicator values shown beside the chart for a selected point.
 */
public class KLineDataModel {

    /**
     * time : 1590000000000 (candle start, ms)
     * open : 9844.68
     * high : 9886.28
     * low : 9801.5
     * close : 9850.1
     * volume : 12.5
     * averagePrice : 9846.2
     */

    private long time;
    private double open;
    private double high;
    private double low;
    private double close;
    private double volume;
    private double averagePrice;
    /**
     * 指标：均线 MA5/MA10/MA20，布林线 BOLL（中轨、上轨、下轨）
     */
    private double ma5;
    private double ma10;
    private double ma20;
    private double bollMb;
    private double bollUp;
    private double bollDn;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getAveragePrice() {
        return averagePrice;
    }

    public double getMa5() {
        return ma5;
    }

    public void setMa5(double ma5) {
        this.ma5 = ma5;
    }

    public double getMa10() {
        return ma10;
    }

    public void setMa10(double ma10) {
        this.ma10 = ma10;
    }

    public double getMa20() {
        return ma20;
    }

    public void setMa20(double ma20) {
        this.ma20 = ma20;
    }

    public double getBollMb() {
        return bollMb;
    }

    public void setBollMb(double bollMb) {
        this.bollMb = bollMb;
    }

    public double getBollUp() {
        return bollUp;
    }

    public void setBollUp(double bollUp) {
        this.bollUp = bollUp;
    }

    public double getBollDn() {
        return bollDn;
    }

    public void setBollDn(double bollDn) {
        this.bollDn = bollDn;
    }
}

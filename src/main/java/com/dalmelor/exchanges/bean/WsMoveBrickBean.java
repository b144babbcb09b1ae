package com.dalmelor.exchanges.bean;

/**
 * One arbitrage chance (MQTT topic realTime:move:brick): buy symbol/reference on the exchange buy,
 * sell it on the exchange sell. price is the buy price, ratio the margin rate as text such as
 * "1.2%", marginCny the margin in CNY and marginStr its display text. id names the chance, so a
 * later push with the same id replaces it. time and timeStr are not sent: the lists stamp the
 * local receive time (milliseconds, the sort key) and its display text.
 */
public class WsMoveBrickBean {

    private String id;
    private String symbol;
    private String reference;
    private String buy;
    private String sell;
    private String price;
    private String ratio;
    private String marginCny;
    private String marginStr;
    private long time;
    private String timeStr;

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public String getBuy() {
        return buy;
    }

    public String getSell() {
        return sell;
    }

    public String getPrice() {
        return price;
    }

    public String getRatio() {
        return ratio;
    }

    public String getMarginCny() {
        return marginCny;
    }

    public String getMarginStr() {
        return marginStr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}

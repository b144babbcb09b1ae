package com.dalmelor.exchanges.bean;

/**
 * One ticker push of a trading pair (MQTT topic ticker:&lt;exchange&gt;:&lt;symbol&gt;:&lt;reference&gt;).
 * Prices, volume, change and time are sent as strings; increase is in hundredths of a percent.
 * The trade screens copy it into their DealSellData when exchangeCode, symbolCode and reference
 * match the pair on screen.
 */
public class WsTickerBean {

    private String exchangeCode;
    private String symbolCode;
    private String reference;
    private String lastPrice;
    private String open;
    private String high;
    private String low;
    private String close;
    private String change;
    private int increase;
    private String volume;
    private String time;

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public String getReference() {
        return reference;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getClose() {
        return close;
    }

    public String getChange() {
        return change;
    }

    public int getIncrease() {
        return increase;
    }

    public String getVolume() {
        return volume;
    }

    public String getTime() {
        return time;
    }
}

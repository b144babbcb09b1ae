/*
 * Read-only row of the whole-market list, with rank, volume, increase and one price per pricing
 * currency, all held as strings; nothing here parses or converts them.
 */
package com.dalmelor.exchanges.bean;

/**
 * One coin row of the whole-market list (/api/quote/whole/list).
 */
public class MoneyBean {

    private String symbol;
    private String logo;
    /**
     * A string, so comparing ranks as text would put "10" before "2".
     */
    private String rank;
    private String volume;
    private String increase; // e.g. "-1.25%"
    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;

    public String getSymbol() {
        return symbol;
    }

    public String getLogo() {
        return logo;
    }

    public String getRank() {
        return rank;
    }

    public String getVolume() {
        return volume;
    }

    public String getIncrease() {
        return increase;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public String getUsdPrice() {
        return usdPrice;
    }

    public String getJpyPrice() {
        return jpyPrice;
    }

    public String getKrwPrice() {
        return krwPrice;
    }

    public String getSgdPrice() {
        return sgdPrice;
    }
}

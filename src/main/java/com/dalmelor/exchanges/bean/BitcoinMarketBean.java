package com.dalmelor.exchanges.bean;

/**
 * One coin quote of the home market list: increase is a percent string ("-1.20%"), prices are
 * given in every pricing currency.
 */
public class BitcoinMarketBean {

    private String symbol;
    private String increase;
    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;

    public String getSymbol() {
        return symbol;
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

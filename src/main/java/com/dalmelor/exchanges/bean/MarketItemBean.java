package com.dalmelor.exchanges.bean;

/**
 * One coin of the market rankings (rise, fall, super rise, continuous rise, main indexes); also
 * the element of the MQTT market lists, merged into shown rows through the setters. increase is a
 * percent string; increaseTypeStr, when present, names the period (e.g. "3天连涨").
 */
public class MarketItemBean {

    private String symbol;
    private String logo;
    private String increase;
    private String increaseTypeStr;
    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getIncreaseTypeStr() {
        return increaseTypeStr;
    }

    public void setIncreaseTypeStr(String increaseTypeStr) {
        this.increaseTypeStr = increaseTypeStr;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public void setCnyPrice(String cnyPrice) {
        this.cnyPrice = cnyPrice;
    }

    public String getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(String usdPrice) {
        this.usdPrice = usdPrice;
    }

    public String getJpyPrice() {
        return jpyPrice;
    }

    public void setJpyPrice(String jpyPrice) {
        this.jpyPrice = jpyPrice;
    }

    public String getKrwPrice() {
        return krwPrice;
    }

    public void setKrwPrice(String krwPrice) {
        this.krwPrice = krwPrice;
    }

    public String getSgdPrice() {
        return sgdPrice;
    }
}

/*
 * Carries one market row for a traded symbol on one exchange: its reference asset, volume, last
 * price, that price in five currencies, the change figure, a follow id and a UI selection flag.
 * Every value except the flag is kept as a String exactly as set, so no parsing, rounding or
 * checking happens in this class, and any field never set reads back as null.
 */
package com.dalmelor.exchanges.bean;

public class ExchangeOptionalBean {
    private String exchange;
    private String symbol;
    private String reference;
    private String volume;
    private String lastPrice;
    /**
     * The five currency prices are independent fields; setting one never updates the others, so a
     * caller that switches display currency needs the matching field filled.
     */
    private String cnyPrice;
    private String usdPrice;
    private String krwPrice;
    private String jpyPrice;
    private String sgdPrice;
    private String increase;
    /**
     * Stays null until set; nothing here ties it to the symbol or exchange.
     */
    private String followId;
    /**
     * A new instance starts unselected; only setSelectClick changes it.
     */
    private boolean selectClick=false;

    public boolean isSelectClick() {
        return selectClick;
    }

    public void setSelectClick(boolean selectClick) {
        this.selectClick = selectClick;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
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

    public String getKrwPrice() {
        return krwPrice;
    }

    public void setKrwPrice(String krwPrice) {
        this.krwPrice = krwPrice;
    }

    public String getJpyPrice() {
        return jpyPrice;
    }

    public void setJpyPrice(String jpyPrice) {
        this.jpyPrice = jpyPrice;
    }

    public String getSgdPrice() {
        return sgdPrice;
    }

    public void setSgdPrice(String sgdPrice) {
        this.sgdPrice = sgdPrice;
    }

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }
}

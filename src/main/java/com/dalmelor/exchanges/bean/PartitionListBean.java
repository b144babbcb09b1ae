/*
 * Holds one ranked symbol row: a rank, a logo, market value, volume, an increase figure and five
 * price fields named by currency. Every value except rank is a string, so it displays as received
 * but must be parsed for sorting or arithmetic.
 */
package com.dalmelor.exchanges.bean;

public class PartitionListBean {

    private String symbol;
    /**
     * A primitive int, so a row with no rank set reports 0, which sorts ahead of rank 1 in
     * ascending order.
     */
    private int rank;
    private String marketValue;
    private String volume;
    /**
     * The five price fields are set separately and none is converted from another, so a caller
     * picks the one that matches its display currency.
     */
    private String cnyPrice;
    private String usdPrice;
    private String krwPrice;
    private String jpyPrice;
    private String sgdPrice;
    /**
     * Sorting by this raw string would put "10.2" before "9.5", so parse it first.
     */
    private String increase;
    private String logo;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}

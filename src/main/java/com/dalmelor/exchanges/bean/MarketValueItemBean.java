/*
 * Describes one coin for a market-value listing: symbol, logo, rank, change, and its price and
 * market value in each of five currencies. Each figure is a separate String with its own getter
 * and setter, so nothing is converted between currencies and none of the values is parsed; a field
 * never set reads null. The logo is not part of the sample payload.
 */
package com.dalmelor.exchanges.bean;

public class MarketValueItemBean {


    /**
     * symbol : BTC
     * cnyPrice : 19533.51
     * usdPrice : 19533.51
     * krwPrice : 19533.51
     * jpyPrice : 19533.51
     * increase : 50
     * cnyMarketValue : 1015224.95
     * usdMarketValue : 1015224.95
     * jpyMarketValue : 1015224.95
     * krwMarketValue : 1015224.95
     * rank : 1
     * sgdPrice : 4.56
     * sgdMarketValue : 950000.95
     */

    private String symbol;
    private String logo;
    private String cnyPrice;
    private String usdPrice;
    private String krwPrice;
    private String jpyPrice;
    /**
     * Held as a String even though the sample shows a whole number, so compare it only after
     * parsing.
     */
    private String increase;
    /**
     * Market values sit beside prices but are not derived from them; each must be supplied on its
     * own.
     */
    private String cnyMarketValue;
    private String usdMarketValue;
    private String jpyMarketValue;
    private String krwMarketValue;
    /**
     * A String, so sorting by it compares text and puts "10" before "2"; ordering by rank needs it
     * parsed to a number.
     */
    private String rank;
    /**
     * The sgd price and market value fit the same pattern as the other currencies and are read
     * through getSgdPrice and getSgdMarketValue.
     */
    private String sgdPrice;
    private String sgdMarketValue;

    public String getSgdPrice() {
        return sgdPrice;
    }

    public void setSgdPrice(String sgdPrice) {
        this.sgdPrice = sgdPrice;
    }

    public String getSgdMarketValue() {
        return sgdMarketValue;
    }

    public void setSgdMarketValue(String sgdMarketValue) {
        this.sgdMarketValue = sgdMarketValue;
    }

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

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getCnyMarketValue() {
        return cnyMarketValue;
    }

    public void setCnyMarketValue(String cnyMarketValue) {
        this.cnyMarketValue = cnyMarketValue;
    }

    public String getUsdMarketValue() {
        return usdMarketValue;
    }

    public void setUsdMarketValue(String usdMarketValue) {
        this.usdMarketValue = usdMarketValue;
    }

    public String getJpyMarketValue() {
        return jpyMarketValue;
    }

    public void setJpyMarketValue(String jpyMarketValue) {
        this.jpyMarketValue = jpyMarketValue;
    }

    public String getKrwMarketValue() {
        return krwMarketValue;
    }

    public void setKrwMarketValue(String krwMarketValue) {
        this.krwMarketValue = krwMarketValue;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}

package com.dalmelor.exchanges.bean;

/**
 * One concept sector of the home page: its name, leading coin, percent increase string and the
 * coin's price in every pricing currency.
 */
public class ConceptPartitionBean {

    private String name;
    private String symbol;
    private String increase;
    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;

    public String getName() {
        return name;
    }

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

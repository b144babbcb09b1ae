package com.dalmelor.exchanges.bean;

/**
 * One component pair of an index. increase is in hundredths of a percent (125 = +1.25%).
 */
public class ComponentListBean {

    private String exchange;
    private String symbol;
    private String reference;
    private String price;
    private int increase;

    public String getExchange() {
        return exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public String getPrice() {
        return price;
    }

    public int getIncrease() {
        return increase;
    }
}

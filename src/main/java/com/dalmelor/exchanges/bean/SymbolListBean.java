package com.dalmelor.exchanges.bean;

/**
 * A trade pair (symbol/reference) the entrust filters can select.
 */
public class SymbolListBean {

    private String symbol;
    private String reference;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getReference() {
        return reference;
    }
}

package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * The trading pair a trade screen works on: exchange, symbol and reference (quote currency).
 */
public class DealSellSymbolBean implements Serializable {

    private String exchange;
    private String symbol;
    private String reference;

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
}

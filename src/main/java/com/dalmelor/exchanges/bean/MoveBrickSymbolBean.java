package com.dalmelor.exchanges.bean;

/**
 * A request over RxBus to show a given pair on the trade screens: exchange, symbol and reference.
 * The order forms switch to the buy side in limit mode on it.
 */
public class MoveBrickSymbolBean {

    private String exchange;
    private String symbol;
    private String reference;

    public String getExchange() {
        return exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }
}

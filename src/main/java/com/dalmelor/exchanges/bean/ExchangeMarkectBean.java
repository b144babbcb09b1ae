package com.dalmelor.exchanges.bean;

/**
 * One pair of an exchange's market list. increase is a percent string; lastPrice is refreshed in
 * place on each timed reload.
 */
public class ExchangeMarkectBean {

    private String exchange;
    private String symbol;
    private String reference;
    private String logo;
    private String lastPrice;
    private String increase;

    public String getExchange() {
        return exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public String getLogo() {
        return logo;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getIncrease() {
        return increase;
    }
}

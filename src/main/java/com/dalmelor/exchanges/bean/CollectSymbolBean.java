package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * One entry of the user's watchlist: a coin (reference empty) or a trading pair on an exchange.
 * selected is the edit screen's check state only. Serializable because the list is handed to the
 * edit screen in a Bundle.
 */
public class CollectSymbolBean implements Serializable {

    private String exchange;
    private String symbol;
    private String reference;
    private String logo;
    private String lastPrice;
    private String increase;
    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

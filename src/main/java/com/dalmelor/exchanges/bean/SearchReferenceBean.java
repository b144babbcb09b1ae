package com.dalmelor.exchanges.bean;

/**
 * A searchable symbol or trade pair (exchange, symbol, reference) of the search screens, also
 * kept as JSON for the search history. localSelected is set on the device only: whether the
 * pair is in the local watch list.
 */
public class SearchReferenceBean {

    private String exchange;
    private String symbol;
    private String reference;
    private String logo;
    private boolean localSelected;

    public String getExchange() {
        return exchange;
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

    public String getLogo() {
        return logo;
    }

    public boolean isLocalSelected() {
        return localSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        this.localSelected = localSelected;
    }
}

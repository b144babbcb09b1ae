package com.dalmelor.exchanges.bean;

/**
 * One hot or recommended coin. select is the watchlist recommendation's check state only.
 */
public class HotSymbolBean {

    private String symbol;
    private String logo;
    private boolean select;

    public String getSymbol() {
        return symbol;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

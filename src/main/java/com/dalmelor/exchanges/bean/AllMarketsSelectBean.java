package com.dalmelor.exchanges.bean;

/**
 * RxBus event posted when a market is picked on the all-markets screen: position is the market's
 * index in the list that screen was given, symbol its name.
 */
public class AllMarketsSelectBean {

    private int position;

    private String symbol;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}

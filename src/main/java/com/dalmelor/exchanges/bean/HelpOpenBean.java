package com.dalmelor.exchanges.bean;

/**
 * Result of helping a friend open a red packet: the amount the helper received and its coin.
 */
public class HelpOpenBean {

    private String amount;
    private String symbol;

    public String getAmount() {
        return amount;
    }

    public String getSymbol() {
        return symbol;
    }
}

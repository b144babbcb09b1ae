package com.dalmelor.exchanges.bean;

/**
 * An exchange account a regular-investment plan can transfer from or to.
 */
public class RegularTransferExchangBean {

    private String name;

    public String getName() {
        return name;
    }
}

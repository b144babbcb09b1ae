package com.dalmelor.exchanges.bean;

/**
 * Introduction of one exchange.
 */
public class ExchangeInfoBean {

    private String summary;

    public String getSummary() {
        return summary;
    }
}

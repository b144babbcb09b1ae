package com.dalmelor.exchanges.bean;

/**
 * One open (unfinished) entrust order of the spot trading screen. Amounts and prices are
 * decimal strings; orderTypeStr and tradeStatusStr are display texts from the server.
 */
public class UnfinishedEntrustOrderBean {

    private String exchange;
    private String symbol;
    private String reference;
    private String orderTypeStr;
    private String tradeStatusStr;
    private String createTime;
    private String entrustAmount;
    private String entrustPrice;
    private String dealAmount;

    public String getExchange() {
        return exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public String getTradeStatusStr() {
        return tradeStatusStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEntrustAmount() {
        return entrustAmount;
    }

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public String getDealAmount() {
        return dealAmount;
    }
}

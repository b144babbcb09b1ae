/*
 * Read-only record of one finished grid-trading order for a history row: type and status text,
 * time, pair, what was entrusted and what was dealt, and the income. Every field has a getter and
 * none has a setter.
 */
package com.dalmelor.exchanges.bean;

/**
 * One finished grid-trading order, with its income (a decimal string, "-" when a loss).
 */
public class FinishEntrustOrderBean {

    private String orderTypeStr;
    private String tradeStatusStr;
    private String createTime;
    private String exchange;
    private String symbol;
    private String reference;
    /**
     * The sign is the leading character: "-12.5" is a loss and "12.5" a gain. As a string it keeps
     * the server's digits exactly.
     */
    private String income;
    /**
     * entrustAmount and entrustPrice are what was ordered; dealAmount, dealPrice and
     * averageDealPrice are what was filled.
     */
    private String entrustAmount;
    private String entrustPrice;
    private String dealAmount;
    private String dealPrice;
    private String averageDealPrice;

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public String getTradeStatusStr() {
        return tradeStatusStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExchange() {
        return exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public String getIncome() {
        return income;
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

    public String getDealPrice() {
        return dealPrice;
    }

    public String getAverageDealPrice() {
        return averageDealPrice;
    }
}

package com.dalmelor.exchanges.bean;

/**
 * An update of one of the user's open practice-trading orders, pushed on the order WebSocket
 * (code 20). Same fields as WsCurrentEntrust; status 0, 5 and 6 keep the order open, any other
 * status ends it.
 */
public class WsExerciseCurrentEntrust {

    private String orderNo;
    private int status;
    private String averageDealPrice;
    private String createTime;
    private String dealAmount;
    private String dealPrice;
    private String entrustAmount;
    private String entrustPrice;
    private String tradeStatusStr;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getAverageDealPrice() {
        return averageDealPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealAmount() {
        return dealAmount;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public String getEntrustAmount() {
        return entrustAmount;
    }

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public String getTradeStatusStr() {
        return tradeStatusStr;
    }
}

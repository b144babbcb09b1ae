/*
 * Pairs a channel string with a list of transactions typed as DealSellData.TransactionsBean, so
 * these items have the same type as the transactions in DealSellData.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class WsDealsBean {

    private String channel;
    private List<DealSellData.TransactionsBean> transactions;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<DealSellData.TransactionsBean> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<DealSellData.TransactionsBean> transactions) {
        this.transactions = transactions;
    }
}

/*
 * Holds the detail of one trade pair: its exchange, symbol and reference, a quote with prices in
 * five fiat currencies and 24-hour figures, and three lists of depth and latest deals. The quote
 * fields are read-only. The three lists have setters, so a reader gets whichever list was set
 * last. The list element types come from DealSellData, so every source that fills these lists uses
 * the same shape.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * Trade pair detail (/api/parity/info): the pair's quote, its depth and its latest deals. The
 * depth and deals lists are replaced by the live MQTT feeds.
 */
public class PairsInfoBean {

    private String exchange;
    private String symbol;
    private String reference;
    /**
     * All prices are text and are shown as given. lastPrice and the five fiat prices are separate
     * fields, and this class does no conversion between them.
     */
    private String lastPrice;
    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;
    private String maxPrice; // 24h high
    private String minPrice; // 24h low
    private String volume;
    /**
     * increase is text here, unlike the int in hundredths of a percent in PanelHotSymbolBean, so
     * code written for one does not fit the other.
     */
    private String increase;
    private String klineType; // default K-line dimension of the pair
    /**
     * A setter swaps the whole list reference. Anyone still holding the old list keeps its old
     * entries.
     */
    private List<DealSellData.BuyDepthBean> buyDepthList;
    private List<DealSellData.SellDepthBean> sellDepthList;
    private List<DealSellData.TransactionsBean> transactions;

    public String getExchange() {
        return exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public String getUsdPrice() {
        return usdPrice;
    }

    public String getJpyPrice() {
        return jpyPrice;
    }

    public String getKrwPrice() {
        return krwPrice;
    }

    public String getSgdPrice() {
        return sgdPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getVolume() {
        return volume;
    }

    public String getIncrease() {
        return increase;
    }

    public String getKlineType() {
        return klineType;
    }

    public List<DealSellData.BuyDepthBean> getBuyDepthList() {
        return buyDepthList;
    }

    public void setBuyDepthList(List<DealSellData.BuyDepthBean> buyDepthList) {
        this.buyDepthList = buyDepthList;
    }

    public List<DealSellData.SellDepthBean> getSellDepthList() {
        return sellDepthList;
    }

    public void setSellDepthList(List<DealSellData.SellDepthBean> sellDepthList) {
        this.sellDepthList = sellDepthList;
    }

    public List<DealSellData.TransactionsBean> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<DealSellData.TransactionsBean> transactions) {
        this.transactions = transactions;
    }
}

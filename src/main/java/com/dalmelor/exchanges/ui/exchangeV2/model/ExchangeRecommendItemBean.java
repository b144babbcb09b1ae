/*
 * Holds one recommendation row for a symbol/reference pair on one exchange. For each of five
 * currencies (CNY, USD, KRW, JPY, SGD) it keeps a price difference, a standard price and the
 * previous price. It also keeps one shared difference rate, the standard exchange's name and a
 * selection flag. Every value is kept as a String exactly as it was set, so any parsing or
 * formatting happens in the callers. The class has no equals or hashCode of its own, so two rows
 * are the same only when they are the same object.
 */
package com.dalmelor.exchanges.ui.exchangeV2.model;

public class ExchangeRecommendItemBean {
    private String exchange;//交易所名称
    private String symbol;//symbol
    private String reference;//reference

    /**
     * The five *PriceDifference fields are one per currency, while the rate below is a single
     * value shared across them.
     */
    private String cnyPriceDifference;//人民币价格差异
    private String usdPriceDifference;//美金价格差异
    private String krwPriceDifference;//韩元价格差异
    private String jpyPriceDifference;//日元价格差异
    private String sgdPriceDifference;//新加坡价格差异
    /**
     * Stored as given, with no percent handling or scaling done here.
     */
    private String priceDifferenceRate;//价格差异率

    /**
     * The standard prices are per currency and sit alongside standardExchange, which names where
     * they come from.
     */
    private String standardUsdPrice;//standardUsd价格
    private String standardCnyPrice;//standardCny价格
    private String standardKrwPrice;//standardKrw价格
    private String standardJpyPrice;//standardJpy价格
    private String standardSgdPrice;//standardSgd价格

    private String standardExchange;//standard交易所
    /**
     * Defaults to false, unlike ExchangePairItemBean, whose flag starts as true.
     */
    private boolean isSelect;//推荐项是否选中

    /**
     * Each last*Price field is independent of its current counterpart, and nothing in this class
     * copies one into the other, so callers must update it themselves.
     */
    private String lastUsdPrice;//保存上一次的usd价格
    private String lastCnyPrice;//保存上一次的cny价格
    private String lastKrwPrice;//保存上一次的krw价格
    private String lastJpyPrice;//保存上一次的jpy价格
    private String lastSgdPrice;//保存上一次的sgd价格


    /**
     * The SGD accessors come first, ahead of the other currencies' accessors, but they behave the
     * same way.
     */
    public String getSgdPriceDifference() {
        return sgdPriceDifference;
    }

    public void setSgdPriceDifference(String sgdPriceDifference) {
        this.sgdPriceDifference = sgdPriceDifference;
    }

    public String getLastSgdPrice() {
        return lastSgdPrice;
    }

    public void setLastSgdPrice(String lastSgdPrice) {
        this.lastSgdPrice = lastSgdPrice;
    }

    public String getStandardSgdPrice() {
        return standardSgdPrice;
    }

    public void setStandardSgdPrice(String standardSgdPrice) {
        this.standardSgdPrice = standardSgdPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Backs the isSelect() boolean accessor pair; nothing else in the class reads this flag.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getLastCnyPrice() {
        return lastCnyPrice;
    }

    public void setLastCnyPrice(String lastCnyPrice) {
        this.lastCnyPrice = lastCnyPrice;
    }

    public String getLastUsdPrice() {
        return lastUsdPrice;
    }

    public void setLastUsdPrice(String lastUsdPrice) {
        this.lastUsdPrice = lastUsdPrice;
    }

    public String getLastKrwPrice() {
        return lastKrwPrice;
    }

    public void setLastKrwPrice(String lastKrwPrice) {
        this.lastKrwPrice = lastKrwPrice;
    }

    public String getLastJpyPrice() {
        return lastJpyPrice;
    }

    public void setLastJpyPrice(String lastJpyPrice) {
        this.lastJpyPrice = lastJpyPrice;
    }

    public String getStandardExchange() {
        return standardExchange;
    }

    public void setStandardExchange(String standardExchange) {
        this.standardExchange = standardExchange;
    }

    public String getStandardCnyPrice() {
        return standardCnyPrice;
    }

    public void setStandardCnyPrice(String standardCnyPrice) {
        this.standardCnyPrice = standardCnyPrice;
    }

    public String getStandardUsdPrice() {
        return standardUsdPrice;
    }

    public void setStandardUsdPrice(String standardUsdPrice) {
        this.standardUsdPrice = standardUsdPrice;
    }

    public String getStandardKrwPrice() {
        return standardKrwPrice;
    }

    public void setStandardKrwPrice(String standardKrwPrice) {
        this.standardKrwPrice = standardKrwPrice;
    }

    public String getStandardJpyPrice() {
        return standardJpyPrice;
    }

    public void setStandardJpyPrice(String standardJpyPrice) {
        this.standardJpyPrice = standardJpyPrice;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCnyPriceDifference() {
        return cnyPriceDifference;
    }

    public void setCnyPriceDifference(String cnyPriceDifference) {
        this.cnyPriceDifference = cnyPriceDifference;
    }

    public String getUsdPriceDifference() {
        return usdPriceDifference;
    }

    public void setUsdPriceDifference(String usdPriceDifference) {
        this.usdPriceDifference = usdPriceDifference;
    }

    public String getKrwPriceDifference() {
        return krwPriceDifference;
    }

    public void setKrwPriceDifference(String krwPriceDifference) {
        this.krwPriceDifference = krwPriceDifference;
    }

    public String getJpyPriceDifference() {
        return jpyPriceDifference;
    }

    public void setJpyPriceDifference(String jpyPriceDifference) {
        this.jpyPriceDifference = jpyPriceDifference;
    }

    public String getPriceDifferenceRate() {
        return priceDifferenceRate;
    }

    /**
     * Accepts any string, including null, with no validation.
     */
    public void setPriceDifferenceRate(String priceDifferenceRate) {
        this.priceDifferenceRate = priceDifferenceRate;
    }
}

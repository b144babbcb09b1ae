/*
 * Holds one symbol's quotation on a single exchange: the exchange and its logo, the symbol,
 * reference, volume, last price, change rate and proportion rate, plus a price and an amount in
 * each of five currency variants (cny, usd, krw, jpy, sgd). It is a plain mutable bean of String
 * values with paired accessors and no logic, so every value comes back exactly as set and is null
 * until set.
 */
package com.dalmelor.exchanges.bean;

public class SymbolQuotationBean {
    private String exchange;
    private String symbol;
    private String reference;
    /**
     * Volume is a String too, so adding up volumes across exchanges needs parsing first.
     */
    private String volume;
    /**
     * lastPrice has no currency suffix and is separate from the converted prices below; nothing
     * derives cnyPrice or the others from it.
     */
    private String lastPrice;
    private String cnyPrice;
    private String usdPrice;
    private String krwPrice;
    private String jpyPrice;
    private String increase;
    private String exchangeLogo;
    /**
     * Text only; whether it holds a fraction or a percentage is left to the code that fills and
     * displays it.
     */
    private String proportionRate;
    private String cnyAmount;
    private String usdAmount;
    private String jpyAmount;
    private String krwAmount;
    /**
     * The sgd pair is declared after the other currencies, but each currency's price and amount
     * are still independent fields with their own accessors.
     */
    private String sgdPrice;
    private String sgdAmount;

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

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public void setCnyPrice(String cnyPrice) {
        this.cnyPrice = cnyPrice;
    }

    public String getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(String usdPrice) {
        this.usdPrice = usdPrice;
    }

    public String getKrwPrice() {
        return krwPrice;
    }

    public void setKrwPrice(String krwPrice) {
        this.krwPrice = krwPrice;
    }

    public String getJpyPrice() {
        return jpyPrice;
    }

    public void setJpyPrice(String jpyPrice) {
        this.jpyPrice = jpyPrice;
    }

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getExchangeLogo() {
        return exchangeLogo;
    }

    public void setExchangeLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
    }

    public String getProportionRate() {
        return proportionRate;
    }

    public void setProportionRate(String proportionRate) {
        this.proportionRate = proportionRate;
    }

    public String getCnyAmount() {
        return cnyAmount;
    }

    public void setCnyAmount(String cnyAmount) {
        this.cnyAmount = cnyAmount;
    }

    public String getUsdAmount() {
        return usdAmount;
    }

    public void setUsdAmount(String usdAmount) {
        this.usdAmount = usdAmount;
    }

    public String getJpyAmount() {
        return jpyAmount;
    }

    public void setJpyAmount(String jpyAmount) {
        this.jpyAmount = jpyAmount;
    }

    public String getKrwAmount() {
        return krwAmount;
    }

    public void setKrwAmount(String krwAmount) {
        this.krwAmount = krwAmount;
    }

    public String getSgdPrice() {
        return sgdPrice;
    }

    public void setSgdPrice(String sgdPrice) {
        this.sgdPrice = sgdPrice;
    }

    public String getSgdAmount() {
        return sgdAmount;
    }

    public void setSgdAmount(String sgdAmount) {
        this.sgdAmount = sgdAmount;
    }
}

/*
 * Holds one trading-pair row and is also the object an MQTT market-pair message is read into. A
 * shown row takes pushed values in place through the setters. exchange, symbol and reference
 * identify the row and together make up the topic name.
 */
package com.dalmelor.exchanges.bean;

/**
 * One trading pair of an exchange's pair list; also the payload of the MQTT topic
 * common/market_pair/&lt;exchange&gt;:&lt;symbol&gt;:&lt;reference&gt;, which updates a shown row
 * through the setters. increase is a percent string, prices are decimal strings.
 */
public class ExchangePairBeanV3 {

    /**
     * These three are joined with colons into the topic suffix: exchange "ex", symbol "BTC" and
     * reference "USDT" give common/market_pair/ex:BTC:USDT. Changing any of them therefore changes
     * which topic matches the row.
     */
    private String exchange;
    private String symbol;
    private String reference;
    private String lastPrice;
    /**
     * A text percent such as "-1.20%", unlike DealSellData, where increase is an int in hundredths
     * of a percent.
     */
    private String increase;
    private String volume;
    /**
     * The pair's price in each pricing currency, each as a decimal string.
     */
    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;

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

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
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

    public String getJpyPrice() {
        return jpyPrice;
    }

    public void setJpyPrice(String jpyPrice) {
        this.jpyPrice = jpyPrice;
    }

    public String getKrwPrice() {
        return krwPrice;
    }

    public void setKrwPrice(String krwPrice) {
        this.krwPrice = krwPrice;
    }

    public String getSgdPrice() {
        return sgdPrice;
    }
}

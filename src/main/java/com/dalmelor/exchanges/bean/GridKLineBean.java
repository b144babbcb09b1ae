/*
 * Holds one pair's quote on an exchange together with its candlestick series: exchange and symbol
 * codes with display names, reference asset and price, last price, change, logo and site links,
 * and a list of K-line points. The points reuse FisrtKlineListBean.KLinesBean, so that nested
 * type's shape governs this list too. Prices stay Strings while increase is an int.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class GridKLineBean {

    /**
     * exchange : binance
     * symbol : LTC/BTC
     * reference : 0.00009186
     * exchangeName : 币安网
     * symbolName : BTC市场
     * exchangeUrl : http://
     * exchangeLogo : http://
     * increase : 1
     * referencePrice : 9844.68
     * lastPrice : 9886.28
     */

    private String exchange;
    private String symbol;
    /**
     * Kept separate from referencePrice; setting one leaves the other unchanged.
     */
    private String reference;
    private String exchangeName;
    private String symbolName;
    private String exchangeUrl;
    private String exchangeLogo;
    /**
     * Typed int, unlike the String increase in the other quote beans, so code moving values
     * between them must convert.
     */
    private int increase;
    private String referencePrice;
    private String lastPrice;
    /**
     * Null until set; the getter returns this list itself, so changes a caller makes to it show in
     * the bean.
     */
    private List<FisrtKlineListBean.KLinesBean> kLines;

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

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public String getExchangeUrl() {
        return exchangeUrl;
    }

    public void setExchangeUrl(String exchangeUrl) {
        this.exchangeUrl = exchangeUrl;
    }

    public String getExchangeLogo() {
        return exchangeLogo;
    }

    public void setExchangeLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
    }

    public int getIncrease() {
        return increase;
    }

    public void setIncrease(int increase) {
        this.increase = increase;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    /**
     * Accessor names keep the lower-case k of the field, so the derived bean property name is
     * kLines.
     */
    public List<FisrtKlineListBean.KLinesBean> getkLines() {
        return kLines;
    }

    public void setkLines(List<FisrtKlineListBean.KLinesBean> kLines) {
        this.kLines = kLines;
    }
}

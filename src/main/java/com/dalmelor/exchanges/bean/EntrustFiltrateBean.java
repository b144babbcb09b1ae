/*
 * Holds the chosen exchange, symbol, asset type, asset and market as plain strings. Each one is
 * null until it is set, so a filter field that was never chosen reads as null rather than empty.
 */
package com.dalmelor.exchanges.bean;

/**
 * 委托筛选结果
 */

public class EntrustFiltrateBean {

    private String exchangeStr;
    private String symbolStr;
    private String assetType;
    private String assetStr;
    private String marketStr;  //市场

    public String getMarketStr() {
        return marketStr;
    }

    public void setMarketStr(String marketStr) {
        this.marketStr = marketStr;
    }

    public String getExchangeStr() {
        return exchangeStr;
    }

    public void setExchangeStr(String exchangeStr) {
        this.exchangeStr = exchangeStr;
    }

    public String getSymbolStr() {
        return symbolStr;
    }

    public void setSymbolStr(String symbolStr) {
        this.symbolStr = symbolStr;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getAssetStr() {
        return assetStr;
    }

    public void setAssetStr(String assetStr) {
        this.assetStr = assetStr;
    }
}

/*
 * Groups four string fields, exchange, symbol, asset type and asset, into one mutable holder with
 * a getter and setter for each. There are no checks, defaults or derived values, so every field
 * stays null until it is set.
 */
package com.dalmelor.exchanges.bean;

public class WaterFiltrateBean {

    private String exchangeStr;
    private String symbolStr;
    private String assetType;
    private String assetStr;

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

/*
 * Holds a user's available asset in two separate string forms, a price precision as an int and a
 * minimum amount precision as a string, all plain and unvalidated.
 */
package com.dalmelor.exchanges.bean;

public class UserExchangeAssetBean {

    private String availableAssetStr;
    /**
     * Independent of availableAssetStr; setting one never updates the other.
     */
    private String availableAsset;
    /**
     * An int here, while minAmountPrecision below is a String that callers must parse before any
     * numeric use.
     */
    private int priceUnitPrecision;
    private String minAmountPrecision;

    public String getAvailableAssetStr() {
        return availableAssetStr;
    }

    public void setAvailableAssetStr(String availableAssetStr) {
        this.availableAssetStr = availableAssetStr;
    }

    public String getAvailableAsset() {
        return availableAsset;
    }

    public void setAvailableAsset(String availableAsset) {
        this.availableAsset = availableAsset;
    }

    public int getPriceUnitPrecision() {
        return priceUnitPrecision;
    }

    public void setPriceUnitPrecision(int priceUnitPrecision) {
        this.priceUnitPrecision = priceUnitPrecision;
    }

    public String getMinAmountPrecision() {
        return minAmountPrecision;
    }

    public void setMinAmountPrecision(String minAmountPrecision) {
        this.minAmountPrecision = minAmountPrecision;
    }
}

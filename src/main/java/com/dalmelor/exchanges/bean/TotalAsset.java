/*
 * Carries total values in six variants (cny, usd, krw, jpy, sgd and btc), each a String that is
 * set and read independently. No total is computed or converted here; a caller must fill every
 * variant it needs, and any variant left unset stays null.
 */
package com.dalmelor.exchanges.bean;

public class TotalAsset {
    private String cnyTotalPrice;
    private String usdTotalPrice;
    private String krwTotalPrice;
    private String jpyTotalPrice;
    private String sgdTotalPrice;
    /**
     * btcTotalPrice has the same String type as the other five variants, so its precision is
     * whatever text the caller supplies.
     */
    private String btcTotalPrice;

    public String getCnyTotalPrice() {
        return cnyTotalPrice;
    }

    public void setCnyTotalPrice(String cnyTotalPrice) {
        this.cnyTotalPrice = cnyTotalPrice;
    }

    public String getUsdTotalPrice() {
        return usdTotalPrice;
    }

    public void setUsdTotalPrice(String usdTotalPrice) {
        this.usdTotalPrice = usdTotalPrice;
    }

    public String getKrwTotalPrice() {
        return krwTotalPrice;
    }

    public void setKrwTotalPrice(String krwTotalPrice) {
        this.krwTotalPrice = krwTotalPrice;
    }

    public String getJpyTotalPrice() {
        return jpyTotalPrice;
    }

    public void setJpyTotalPrice(String jpyTotalPrice) {
        this.jpyTotalPrice = jpyTotalPrice;
    }

    public String getSgdTotalPrice() {
        return sgdTotalPrice;
    }

    public void setSgdTotalPrice(String sgdTotalPrice) {
        this.sgdTotalPrice = sgdTotalPrice;
    }

    public String getBtcTotalPrice() {
        return btcTotalPrice;
    }

    public void setBtcTotalPrice(String btcTotalPrice) {
        this.btcTotalPrice = btcTotalPrice;
    }
}

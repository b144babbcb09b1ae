/*
 * Holds descriptive figures for one index symbol: code, description, total and turnover volume,
 * issue price, listing count and issue time. All seven fields are plain Strings with matching
 * getters and setters, and none is parsed or checked.
 */
package com.dalmelor.exchanges.bean;

public class ExponentSymbolInfoBean {
    /**
     * symbolCode : .XCPIUPC
     * description : 拼客币（UPC）
     * totalVolume : 496,341.84
     * turnVolume : 1,325,000
     * issuancePrice : 10.00
     * listedExchangeCount : 4
     */

    private String symbolCode;
    private String description;
    /**
     * Volumes may carry thousands separators, as the sample shows, so the commas must be stripped
     * before parsing them as numbers.
     */
    private String totalVolume;
    private String turnVolume;
    private String issuancePrice;
    /**
     * A String, not an int, so counting or comparing listings needs Integer.parseInt first.
     */
    private String listedExchangeCount;
    /**
     * Not in the sample payload, so it can stay null.
     */
    private String issuanceTime;

    public String getSymbolCode() {
        return symbolCode;
    }

    public void setSymbolCode(String symbolCode) {
        this.symbolCode = symbolCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTurnVolume() {
        return turnVolume;
    }

    public void setTurnVolume(String turnVolume) {
        this.turnVolume = turnVolume;
    }

    public String getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(String totalVolume) {
        this.totalVolume = totalVolume;
    }

    public String getIssuancePrice() {
        return issuancePrice;
    }

    public void setIssuancePrice(String issuancePrice) {
        this.issuancePrice = issuancePrice;
    }

    public String getListedExchangeCount() {
        return listedExchangeCount;
    }

    public void setListedExchangeCount(String listedExchangeCount) {
        this.listedExchangeCount = listedExchangeCount;
    }

    public String getIssuanceTime() {
        return issuanceTime;
    }

    public void setIssuanceTime(String issuanceTime) {
        this.issuanceTime = issuanceTime;
    }
}

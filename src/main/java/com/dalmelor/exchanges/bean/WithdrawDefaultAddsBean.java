/*
 * Holds withdrawal defaults for one symbol: an address id and remark, fee, minimum unit, available
 * balance, minimum and maximum amounts, and a phone-validation flag. All amounts are kept as
 * strings, so any comparison or arithmetic needs parsing by callers, and nothing here checks that
 * minAmount is below maxAmount.
 */
package com.dalmelor.exchanges.bean;

public class WithdrawDefaultAddsBean {
    private String addrId;
    private String addrRemark;
    private String fee;
    private String minUnit;
    private String available;
    private String maxAmount;
    /**
     * The only int field, so it reads as 0 when never set, while each String field reads as null.
     */
    private int phoneValidate;
    private String minAmount;
    private String symbolCode;

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public void setSymbolCode(String symbolCode) {
        this.symbolCode = symbolCode;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getAddrRemark() {
        return addrRemark;
    }

    public void setAddrRemark(String addrRemark) {
        this.addrRemark = addrRemark;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMinUnit() {
        return minUnit;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public int getPhoneValidate() {
        return phoneValidate;
    }

    public void setPhoneValidate(int phoneValidate) {
        this.phoneValidate = phoneValidate;
    }
}

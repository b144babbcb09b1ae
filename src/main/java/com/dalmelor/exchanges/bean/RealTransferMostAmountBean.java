/*
 * Holds the largest amount that can be transferred and its fee, all as strings, so a value like
 * 1.02003924 keeps every decimal digit exactly as given.
 */
package com.dalmelor.exchanges.bean;

/**
 * 即时转账交易页-交易所资产划转最大值
 */
public class RealTransferMostAmountBean {

    /**
     * mostAmount : 1.02003924
     * fee : 0.1
     */

    private String mostAmount;//最大可以转入金额
    /**
     * A second string for the same maximum, set separately; nothing here keeps it in agreement
     * with mostAmount.
     */
    private String mostAmountStr;//最大可以转入金额
    private String fee;//执行费

    public String getMostAmount() {
        return mostAmount;
    }

    public void setMostAmount(String mostAmount) {
        this.mostAmount = mostAmount;
    }

    public String getMostAmountStr() {
        return mostAmountStr;
    }

    public void setMostAmountStr(String mostAmountStr) {
        this.mostAmountStr = mostAmountStr;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}

/*
 * Holds two transfer maxima, one in the symbol coin and one in the reference coin, each with a fee
 * and a display string. In the sample, 16.45729175 becomes symbolMostAmountStr "16.45729175 BTC",
 * so each Str field carries the unit after the raw amount. This class does not build those strings
 * itself.
 */
package com.dalmelor.exchanges.bean;

/**
 * 自动交易-我的资产-定投账户-发起定投计划界面-交易所资产划转最大值
 */
public class RegularTransferOutMostAmountBean {

    /**
     * symbolMostAmount : 16.45729175
     * symbolMostAmountStr : 16.45729175 BTC
     * symbolFee : 0
     * referenceMostAmount : 80.62373245
     * referenceMostAmountStr : 80.62373245 BUSD
     * referenceFee : 0
     */

    private String symbolMostAmount;//最大可以转入金额
    /**
     * Pairs with symbolMostAmount but is set separately, so updating one never changes the other.
     */
    private String symbolMostAmountStr;//最大可以转入金额
    private String symbolFee;//执行费
    /**
     * The reference side mirrors the symbol side field for field; in the sample, 80.62373245
     * becomes "80.62373245 BUSD".
     */
    private String referenceMostAmount;//最大可以转入金额
    private String referenceMostAmountStr;//最大可以转入金额
    /**
     * Each side has its own fee string, such as "0", and the two may differ.
     */
    private String referenceFee;//执行费

    public String getSymbolMostAmount() {
        return symbolMostAmount;
    }

    public void setSymbolMostAmount(String symbolMostAmount) {
        this.symbolMostAmount = symbolMostAmount;
    }

    public String getSymbolMostAmountStr() {
        return symbolMostAmountStr;
    }

    public void setSymbolMostAmountStr(String symbolMostAmountStr) {
        this.symbolMostAmountStr = symbolMostAmountStr;
    }

    public String getSymbolFee() {
        return symbolFee;
    }

    public void setSymbolFee(String symbolFee) {
        this.symbolFee = symbolFee;
    }

    public String getReferenceMostAmount() {
        return referenceMostAmount;
    }

    public void setReferenceMostAmount(String referenceMostAmount) {
        this.referenceMostAmount = referenceMostAmount;
    }

    public String getReferenceMostAmountStr() {
        return referenceMostAmountStr;
    }

    public void setReferenceMostAmountStr(String referenceMostAmountStr) {
        this.referenceMostAmountStr = referenceMostAmountStr;
    }

    public String getReferenceFee() {
        return referenceFee;
    }

    public void setReferenceFee(String referenceFee) {
        this.referenceFee = referenceFee;
    }
}

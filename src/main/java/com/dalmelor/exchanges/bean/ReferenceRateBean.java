/*
 * Holds a reference rate and a decimal precision for each of CNY, USD, KRW, JPY and SGD, for
 * valuing a trade in a chosen currency. Each rate pairs with the precision of the same currency
 * prefix, and nothing here applies one to the other.
 */
package com.dalmelor.exchanges.bean;

/**
 * 交易分享页-交易详情-计价汇率
 */
public class ReferenceRateBean {

    private double cnyRate;
    /**
     * Stored as an int, unlike the other rates, so only whole numbers fit: a rate of 1 is kept as
     * is, while 0.99 would need a cast that leaves 0.
     */
    private int usdRate;
    private double krwRate;
    private double jpyRate;

    /**
     * Number of decimals to show for the matching currency; for example, precision 2 would show
     * 7.1234 as 7.12 once a caller rounds it.
     */
    private int cnyPrecision;
    private int usdPrecision;
    private int krwPrecision;
    private int jpyPrecision;
    private int sgdPrecision;
    private double sgdRate;

    public double getSgdRate() {
        return sgdRate;
    }

    public void setSgdRate(double sgdRate) {
        this.sgdRate = sgdRate;
    }

    public int getSgdPrecision() {
        return sgdPrecision;
    }

    public void setSgdPrecision(int sgdPrecision) {
        this.sgdPrecision = sgdPrecision;
    }

    public double getCnyRate() {
        return cnyRate;
    }

    public void setCnyRate(double cnyRate) {
        this.cnyRate = cnyRate;
    }

    public int getUsdRate() {
        return usdRate;
    }

    public void setUsdRate(int usdRate) {
        this.usdRate = usdRate;
    }

    public double getKrwRate() {
        return krwRate;
    }

    public void setKrwRate(double krwRate) {
        this.krwRate = krwRate;
    }

    public double getJpyRate() {
        return jpyRate;
    }

    public void setJpyRate(double jpyRate) {
        this.jpyRate = jpyRate;
    }

    public int getCnyPrecision() {
        return cnyPrecision;
    }

    public void setCnyPrecision(int cnyPrecision) {
        this.cnyPrecision = cnyPrecision;
    }

    public int getUsdPrecision() {
        return usdPrecision;
    }

    public void setUsdPrecision(int usdPrecision) {
        this.usdPrecision = usdPrecision;
    }

    public int getKrwPrecision() {
        return krwPrecision;
    }

    public void setKrwPrecision(int krwPrecision) {
        this.krwPrecision = krwPrecision;
    }

    public int getJpyPrecision() {
        return jpyPrecision;
    }

    public void setJpyPrecision(int jpyPrecision) {
        this.jpyPrecision = jpyPrecision;
    }
}

/*
 * Keeps price and quantity precision both as text and as int, each int starting at 0. The text and
 * int forms are set separately, so nothing keeps them in agreement; a caller that changes one
 * should change the other.
 */
package com.dalmelor.exchanges.bean;

public class PrecisionBean {

    private String pricePrecisionStr;
    private int pricePrecision = 0;//价格精度
    private String numPrecisionStr;
    private int numPrecision = 0;//数量精度

    public String getPricePrecisionStr() {
        return pricePrecisionStr;
    }

    public void setPricePrecisionStr(String pricePrecisionStr) {
        this.pricePrecisionStr = pricePrecisionStr;
    }

    public int getPricePrecision() {
        return pricePrecision;
    }

    public void setPricePrecision(int pricePrecision) {
        this.pricePrecision = pricePrecision;
    }

    public String getNumPrecisionStr() {
        return numPrecisionStr;
    }

    public void setNumPrecisionStr(String numPrecisionStr) {
        this.numPrecisionStr = numPrecisionStr;
    }

    public int getNumPrecision() {
        return numPrecision;
    }

    public void setNumPrecision(int numPrecision) {
        this.numPrecision = numPrecision;
    }
}

/*
 * Holds two position strings, symbolPosition and referencePosition, which are null until set.
 */
package com.dalmelor.exchanges.bean;

public class DealAppointTradeBean {

    private String symbolPosition;
    private String referencePosition;

    public String getSymbolPosition() {
        return symbolPosition;
    }

    public void setSymbolPosition(String symbolPosition) {
        this.symbolPosition = symbolPosition;
    }

    public String getReferencePosition() {
        return referencePosition;
    }

    public void setReferencePosition(String referencePosition) {
        this.referencePosition = referencePosition;
    }
}

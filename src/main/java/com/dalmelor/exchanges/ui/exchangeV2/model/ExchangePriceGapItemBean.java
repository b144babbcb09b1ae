package com.dalmelor.exchanges.ui.exchangeV2.model;

/**
 * One choice of a price-gap filter: desc is the label shown, enumName the code sent back to the
 * server.
 */
public class ExchangePriceGapItemBean {

    private String desc;
    private String enumName;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEnumName() {
        return enumName;
    }
}

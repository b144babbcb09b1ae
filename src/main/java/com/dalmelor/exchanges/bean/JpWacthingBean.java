package com.dalmelor.exchanges.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One price-alert (stare) message, pushed by JPush or listed as a default setting, and kept in
 * local storage. type is the list's item type: 0 a price-gap hit (symbol/reference, margin,
 * marginRate, exchange and standardExchange), 1 an added setting and 2 a default setting (pairs
 * and exchanges as comma lists, frequency 1..4). pushTime is a date-time string.
 */
public class JpWacthingBean implements MultiItemEntity {

    private int type;
    private String pushTime;
    private String symbol;
    private String reference;
    private String exchange;
    private String standardExchange;
    private String margin;
    private String marginRate;
    private String pairs;
    private String exchanges;
    private int frequency;

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public String getExchange() {
        return exchange;
    }

    public String getStandardExchange() {
        return standardExchange;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getMarginRate() {
        return marginRate;
    }

    public String getPairs() {
        return pairs;
    }

    public String getExchanges() {
        return exchanges;
    }

    public int getFrequency() {
        return frequency;
    }
}

package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * One price-alert (stare) setting of the user; handed to the edit screen as a Serializable
 * extra. exchanges and pairs are comma-separated lists; margin "-1" and marginRate -1 mean
 * "not set". marginRate is in hundredths of a percent. frequency is the reminder frequency
 * type.
 */
public class StareListBean implements Serializable {

    private String id;
    private String exchanges;
    private String pairs;
    private int frequency;
    private String margin;
    private int marginRate;

    public String getId() {
        return id;
    }

    public String getExchanges() {
        return exchanges;
    }

    public void setExchanges(String exchanges) {
        this.exchanges = exchanges;
    }

    public String getPairs() {
        return pairs;
    }

    public void setPairs(String pairs) {
        this.pairs = pairs;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public int getMarginRate() {
        return marginRate;
    }

    public void setMarginRate(int marginRate) {
        this.marginRate = marginRate;
    }
}

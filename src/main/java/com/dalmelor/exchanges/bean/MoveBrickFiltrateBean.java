/*
 * Holds four filter values as strings, with no parsing or checks, and can travel through Java
 * serialization because the class implements Serializable.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or renaming a field makes earlier serialized instances fail to deserialize.
 */
public class MoveBrickFiltrateBean implements Serializable {
    private String margin;

    private String marginRate;

    private String pairs;

    private String exchanges;

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getMarginRate() {
        return marginRate;
    }

    public void setMarginRate(String marginRate) {
        this.marginRate = marginRate;
    }

    public String getPairs() {
        return pairs;
    }

    public void setPairs(String pairs) {
        this.pairs = pairs;
    }

    public String getExchanges() {
        return exchanges;
    }

    public void setExchanges(String exchanges) {
        this.exchanges = exchanges;
    }
}

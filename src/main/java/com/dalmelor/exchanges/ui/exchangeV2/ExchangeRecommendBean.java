/*
 * Mutable holder for one row's values: seven strings, an int scroll offset and a linked
 * ExchangeMarkectBean, each read and written through a plain getter and setter pair with no checks
 * or conversion.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import com.dalmelor.exchanges.bean.ExchangeMarkectBean;

public class ExchangeRecommendBean {
    private String hourse;
    private String pair;
    private String gap;
    private String gapPercent;
    private String priceNew;
    private String baseHourse;
    private String basePrice;
    /**
     * Defaults to 0 until setScrollx is called, while the strings and the bean default to null.
     */
    private int scrollx;
    /**
     * Stored by reference in setBean, so changes made through the object returned by getBean are
     * seen by every holder of it.
     */
    private ExchangeMarkectBean bean;

    public int getScrollx() {
        return scrollx;
    }

    public void setScrollx(int scrollx) {
        this.scrollx = scrollx;
    }

    public String getHourse() {
        return hourse;
    }

    public void setHourse(String hourse) {
        this.hourse = hourse;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getGapPercent() {
        return gapPercent;
    }

    public void setGapPercent(String gapPercent) {
        this.gapPercent = gapPercent;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public String getBaseHourse() {
        return baseHourse;
    }

    public void setBaseHourse(String baseHourse) {
        this.baseHourse = baseHourse;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public ExchangeMarkectBean getBean() {
        return bean;
    }

    public void setBean(ExchangeMarkectBean bean) {
        this.bean = bean;
    }
}

/*
 * Groups price-gap rows by quote currency, with one list each for KRW, JPY, USD, CNY and SGD. The
 * accessors store and return whatever list they are handed, and each list stays null until its
 * setter is called. The field names are upper-case currency codes, which keeps them aligned with
 * the accessor names.
 */
package com.dalmelor.exchanges.ui.exchangeV2.model;

import java.util.List;

public class ExchangePriceGapBean {
    /**
     * Null until set; callers reading any of the five lists should expect null as well as empty.
     */
    private List<ExchangePriceGapItemBean> KRW;
    private List<ExchangePriceGapItemBean> JPY;
    private List<ExchangePriceGapItemBean> USD;
    private List<ExchangePriceGapItemBean> CNY;
    private List<ExchangePriceGapItemBean> SGD;

    public List<ExchangePriceGapItemBean> getKRW() {
        return KRW;
    }

    public void setKRW(List<ExchangePriceGapItemBean> KRW) {
        this.KRW = KRW;
    }

    public List<ExchangePriceGapItemBean> getJPY() {
        return JPY;
    }

    public void setJPY(List<ExchangePriceGapItemBean> JPY) {
        this.JPY = JPY;
    }

    public List<ExchangePriceGapItemBean> getUSD() {
        return USD;
    }

    public void setUSD(List<ExchangePriceGapItemBean> USD) {
        this.USD = USD;
    }

    public List<ExchangePriceGapItemBean> getCNY() {
        return CNY;
    }

    public void setCNY(List<ExchangePriceGapItemBean> CNY) {
        this.CNY = CNY;
    }

    public List<ExchangePriceGapItemBean> getSGD() {
        return SGD;
    }

    public void setSGD(List<ExchangePriceGapItemBean> SGD) {
        this.SGD = SGD;
    }
}

package com.dalmelor.exchanges.bean;

/**
 * One information article of a symbol (/api/quote/market_value/information/info); the content
 * is HTML.
 */
public class SymbolInfoDetailBean {

    private String infoTitle;
    private String infoContent;

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoContent() {
        return infoContent;
    }
}

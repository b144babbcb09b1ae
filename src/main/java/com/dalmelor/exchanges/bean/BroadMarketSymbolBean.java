package com.dalmelor.exchanges.bean;

/**
 * Posted over RxBus by the exchange overview's trade button: the trade screen switches to this
 * exchange and its first pair.
 */
public class BroadMarketSymbolBean {

    private String exchange;

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }
}

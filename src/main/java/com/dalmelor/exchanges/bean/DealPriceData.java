package com.dalmelor.exchanges.bean;

/**
 * A price picked on the trade screen (a tapped order-book level or the last price), posted over
 * RxBus so that the order forms put it into their price field.
 */
public class DealPriceData {

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

package com.dalmelor.exchanges.bean;

/**
 * One pricing-currency option of the price-unit screen (type: index into
 * HttpAddress.priceShowType, 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD). Also posted on RxBus when the
 * user picks a pricing currency, so that open screens redraw their prices.
 */
public class MinePriceShowBean {

    private int type;
    private boolean select;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

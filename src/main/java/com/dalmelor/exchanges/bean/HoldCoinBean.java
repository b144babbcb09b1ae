package com.dalmelor.exchanges.bean;

/**
 * One of the top holder addresses of a coin: its rank (1 = largest), address, amount held and
 * share of the supply in percent (without the "%").
 */
public class HoldCoinBean {

    private int rank;
    private String addr;
    private String amount;
    private String rate;

    public int getRank() {
        return rank;
    }

    public String getAddr() {
        return addr;
    }

    public String getAmount() {
        return amount;
    }

    public String getRate() {
        return rate;
    }
}

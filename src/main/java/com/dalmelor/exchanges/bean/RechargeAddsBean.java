package com.dalmelor.exchanges.bean;

/**
 * The deposit address of a symbol.
 */
public class RechargeAddsBean {

    private String rechargeAddr;

    public String getRechargeAddr() {
        return rechargeAddr;
    }
}

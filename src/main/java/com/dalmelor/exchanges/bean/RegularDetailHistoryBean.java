package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * A regular-investment plan's execution history: the total invested and one page of
 * executions.
 */
public class RegularDetailHistoryBean {

    private String symbol;
    private String totalAmount;
    private List<RegularExecuteBean> regularDetailInfoVOS;

    public String getSymbol() {
        return symbol;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<RegularExecuteBean> getRegularDetailInfoVOS() {
        return regularDetailInfoVOS;
    }
}

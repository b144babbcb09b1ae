/*
 * Holds one of the user's regular-investment plans as read-only values: its exchange, its trade
 * pair (symbol and reference), and the names of its cycle type and status.
 */
package com.dalmelor.exchanges.bean;

/**
 * One regular-investment plan of the user.
 */
public class RegularPlanListBean {

    private String id;
    private String exchange;
    private String symbol;
    private String reference;
    private String cycleTypeName;
    private String statusName;

    public String getId() {
        return id;
    }

    public String getExchange() {
        return exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public String getCycleTypeName() {
        return cycleTypeName;
    }

    public String getStatusName() {
        return statusName;
    }
}

package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * A regular-investment template with its historical profit; passed to the plan-creation screen
 * as a Serializable extra. type is the index of the investment period.
 */
public class RegularHistoryProfitBean implements Serializable {

    private String exchange;
    private String symbol;
    private String reference;
    private int type;
    private String typeName;
    private String profitStr;
    private String historyProfitPercent; // e.g. "-3.20%"
    private String referenceMinAccount; // minimal amount per period, in the reference coin
    private String feeRate;

    public String getExchange() {
        return exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getProfitStr() {
        return profitStr;
    }

    public String getHistoryProfitPercent() {
        return historyProfitPercent;
    }

    public String getReferenceMinAccount() {
        return referenceMinAccount;
    }

    public String getFeeRate() {
        return feeRate;
    }
}

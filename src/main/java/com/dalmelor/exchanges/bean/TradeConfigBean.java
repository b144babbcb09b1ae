package com.dalmelor.exchanges.bean;

/**
 * The trade configuration of one pair (/api/asset/trade/trade_pair_config/list), kept by
 * TradeConfigUtils: price unit and amount unit (their decimals give the precisions), the
 * minimal amount and the minimal turnover of an order. All are decimal strings.
 */
public class TradeConfigBean {

    private String symbol;
    private String reference;
    private String priceUnit;
    private String minUnit;
    private String minAmount;
    private String minTurnover;

    public String getSymbol() {
        return symbol;
    }

    public String getReference() {
        return reference;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getMinUnit() {
        return minUnit;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getMinTurnover() {
        return minTurnover;
    }
}

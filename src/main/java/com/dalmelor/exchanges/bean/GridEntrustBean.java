/*
 * Holds one grid order entry for list display: trade type, exchange, pair, elapsed time,
 * accumulated and daily income, maximum drawdown, status text and a uuid. All nine fields are
 * Strings stored as given, several already formatted for showing, so the class does no arithmetic.
 */
package com.dalmelor.exchanges.bean;

public class GridEntrustBean {

    /**
     * tradeType : live
     * exchange : okex
     * pair : IFIL/BTC
     * time : 3秒
     * accumulatedIncome : -0.0019(-0.61%)
     * toDayIncome : -0.0197(-6.28%)
     * maxDrawdown : -12%
     * statusName : 委托中
     * uuid : d12e6de7-1ce3-45ed-9bdb-8eb8c59b0ec4
     */

    private String tradeType;
    private String exchange;
    private String pair;
    /**
     * Holds text with a unit, not a number of seconds, so it cannot be compared numerically
     * without parsing.
     */
    private String time;
    /**
     * Income fields combine an amount and a percentage in one string, as in -0.0019(-0.61%), so
     * reading either number means splitting at the parenthesis first.
     */
    private String accumulatedIncome;
    private String toDayIncome;
    private String maxDrawdown;
    private String statusName;
    /**
     * The class checks neither the format of uuid nor that it is unique.
     */
    private String uuid;

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(String accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public String getToDayIncome() {
        return toDayIncome;
    }

    public void setToDayIncome(String toDayIncome) {
        this.toDayIncome = toDayIncome;
    }

    public String getMaxDrawdown() {
        return maxDrawdown;
    }

    public void setMaxDrawdown(String maxDrawdown) {
        this.maxDrawdown = maxDrawdown;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

/*
 * Collects summary values for one trade record: its type, exchange, pair, time, income figures,
 * max drawdown, status name, high and low bounds, lowRisk, num, executed amount, total cost, order
 * count and service charge. Every field is a String with a plain getter and setter and no
 * computation, so the values are independent of each other and null until set.
 */
package com.dalmelor.exchanges.bean;

public class TradeInfoBean {
    private String tradeType;
    private String exchange;
    private String pair;
    private String time;
    private String accumulatedIncome;
    /**
     * The capital D makes the JavaBean property name toDayIncome, not todayIncome; a mapper
     * working from accessor names must use that spelling.
     */
    private String toDayIncome;
    private String maxDrawdown;
    private String statusName;
    /**
     * high and low are separate Strings, and nothing checks that high is at least low.
     */
    private String high;
    private String low;
    private String lowRisk;
    private String num;
    /**
     * execAmount, totalCost and serviceCharge are not tied to each other here; nothing is
     * recomputed when one of them changes.
     */
    private String execAmount;
    private String totalCost;
    /**
     * A count held as text, so parse it before doing arithmetic; Integer.parseInt("") throws
     * NumberFormatException.
     */
    private String orderCount;
    private String serviceCharge;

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

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getLowRisk() {
        return lowRisk;
    }

    public void setLowRisk(String lowRisk) {
        this.lowRisk = lowRisk;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getExecAmount() {
        return execAmount;
    }

    public void setExecAmount(String execAmount) {
        this.execAmount = execAmount;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}

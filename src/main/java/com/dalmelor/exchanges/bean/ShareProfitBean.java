/*
 * Holds four values for sharing a strategy's profit: accumulated income, trading pair, order count
 * and run time. All are strings, including orderCount, so any arithmetic on the count or time
 * needs parsing first.
 */
package com.dalmelor.exchanges.bean;

public class ShareProfitBean {

    /**
     * accumulatedIncome : 累计收益 USDT
     * tradePair : 交易对 BTC_USDT
     * orderCount : 运行委托次数
     * strategyExecutionTime : 策略运行时间
     */

    private String accumulatedIncome;
    /**
     * Pair text as in the sample, for example BTC_USDT, where splitting on the underscore yields
     * BTC and USDT.
     */
    private String tradePair;
    private String orderCount;
    private String strategyExecutionTime;

    public String getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(String accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public String getTradePair() {
        return tradePair;
    }

    public void setTradePair(String tradePair) {
        this.tradePair = tradePair;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getStrategyExecutionTime() {
        return strategyExecutionTime;
    }

    public void setStrategyExecutionTime(String strategyExecutionTime) {
        this.strategyExecutionTime = strategyExecutionTime;
    }
}

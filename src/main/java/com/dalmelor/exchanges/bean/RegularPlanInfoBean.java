/*
 * Describes one investment plan: the exchange and trading pair, the per-period and total amounts,
 * the schedule, the plan status and the last run time. Each numeric code comes with a name string
 * that is set independently. Every field is a String or an int, so default Java serialization
 * covers the whole object.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * 定投执行计划-定投方案信息
 */
public class RegularPlanInfoBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
     * removing fields changes it.
     */
    private String exchange;

    /**
     * symbol : 交易类型
     * reference : 计价标的
     * cycleAmount : 投资规模/期
     * totalAmount : 总投资规模
     */


    private String symbol;
    private String reference;
    /**
     * Both amounts are strings, so comparing them needs parsing, and no relation between them is
     * enforced here.
     */
    private String cycleAmount;
    private String totalAmount;

    /**
     * 定投周期
     */
    private int cycleType;          // 周期类型 1：周  2：月
    private String cycleTypeName;   // 周期类型名 星期, 每日, 每月
    private int cycleDate;          // 定投日期
    private int cycleWeek;          // 定投类型，定投星期
    private String cycleWeekName;   // 定投类型，星期名 星期四 星期五

    /**
     * The listed codes 3, 5 and 6 are not a contiguous range, so status checks must compare exact
     * values.
     */
    private int status;             // 方案状态 : 3(进行中), 5暂停中, 6已完结
    private String statusName;      // 方案状态名称

    /**
     * Empty before the plan's first run, so display code must handle a missing value.
     */
    private String execDate;        // 上次执行时间  未执行为空

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCycleAmount() {
        return cycleAmount;
    }

    public void setCycleAmount(String cycleAmount) {
        this.cycleAmount = cycleAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getCycleType() {
        return cycleType;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public String getCycleTypeName() {
        return cycleTypeName;
    }

    public void setCycleTypeName(String cycleTypeName) {
        this.cycleTypeName = cycleTypeName;
    }

    public int getCycleDate() {
        return cycleDate;
    }

    public void setCycleDate(int cycleDate) {
        this.cycleDate = cycleDate;
    }

    public int getCycleWeek() {
        return cycleWeek;
    }

    public void setCycleWeek(int cycleWeek) {
        this.cycleWeek = cycleWeek;
    }

    public String getCycleWeekName() {
        return cycleWeekName;
    }

    public void setCycleWeekName(String cycleWeekName) {
        this.cycleWeekName = cycleWeekName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getExecDate() {
        return execDate;
    }

    public void setExecDate(String execDate) {
        this.execDate = execDate;
    }
}

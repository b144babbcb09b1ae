/*
 * Represents one period of an investment plan with value-based equality: two instances match when
 * period number, date, status and status name all match, with null equal only to null. hashCode
 * mixes the same four fields, so equal beans always hash alike and behave correctly as keys in
 * hash-based collections.
 */
package com.dalmelor.exchanges.bean;

/**
 * 定投执行计划-执行计划
 */
public class RegularExecuteBean {

    private String periodsNum;  // 期数
    private String regularDate; // 定投日期
    /**
     * Listed codes are 0, 1 and 2; statusName is a separate string and is compared on its own in
     * equals.
     */
    private int status;         // 状态 : 0未执行 / 1成功 / 2失败
    private String statusName;  // 状态名称 : “未执行 / 已执行”

    public String getPeriodsNum() {
        return periodsNum;
    }

    public void setPeriodsNum(String periodsNum) {
        this.periodsNum = periodsNum;
    }

    public String getRegularDate() {
        return regularDate;
    }

    public void setRegularDate(String regularDate) {
        this.regularDate = regularDate;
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

    @Override
    public boolean equals(Object o) {
        // For any argument that is not a RegularExecuteBean, including null, this falls back to
        // Object identity, which gives false.
        if(o instanceof RegularExecuteBean){
            RegularExecuteBean other = (RegularExecuteBean)o;
            return eq(this.periodsNum, other.periodsNum) && eq(this.regularDate, other.regularDate) &&
                    this.status == other.status && eq(this.statusName, other.statusName);

        }
        else  return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination; with every string null and status 2, it gives
        // ((0*31+0)*31+2)*31+0 = 62.
        int result = periodsNum != null ? periodsNum.hashCode() : 0;
        result = 31 * result + (regularDate != null ? regularDate.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + (statusName != null ? statusName.hashCode() : 0);
        return result;
    }

    /**
     * Null-safe comparison: two nulls are equal, and null never equals a non-null string.
     */
    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

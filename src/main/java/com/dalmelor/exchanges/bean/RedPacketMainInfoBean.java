/*
 * Carries the state of one group red packet: the owner's id, the amount paid out today and the
 * daily cap, the unopened amount, a withdraw status with its label, and the open and expiry times.
 * Amounts are strings and times are longs, and no method derives one field from another.
 */
package com.dalmelor.exchanges.bean;

/**
 * 交易分享页-群红包主页信息
 */
public class RedPacketMainInfoBean {
    private String orderNo;
    /**
     * Compared with a user's id to decide owner-only behavior; as an int it stays 0 until set, so
     * 0 cannot tell an unset owner from a real id 0.
     */
    private int ownerId;//群主的userid，用于判断是否是群主

    private String todaySendTotalAmount;//当天单个分组已发放奖励
    /**
     * Codes 1 to 4 are the listed values; withdrawStatusStr is stored separately and is not
     * derived from this number, so branching should use the code, not the label.
     */
    private int withdrawStatus;//提取状态 1待提取 2已提取 3已过期 4无领取
    private String withdrawStatusStr;//提取状态描述
    private String totalAmount;//每日奖励上限
    private String openAmount;//未开启奖励
    /**
     * Both times are raw longs with no unit enforced here; each is 0 until its setter runs.
     */
    private long invalidTime;//红包失效时间
    private long openTime;//开启时间

    private String symbol;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getTodaySendTotalAmount() {
        return todaySendTotalAmount;
    }

    public void setTodaySendTotalAmount(String todaySendTotalAmount) {
        this.todaySendTotalAmount = todaySendTotalAmount;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getWithdrawStatusStr() {
        return withdrawStatusStr;
    }

    public void setWithdrawStatusStr(String withdrawStatusStr) {
        this.withdrawStatusStr = withdrawStatusStr;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOpenAmount() {
        return openAmount;
    }

    public void setOpenAmount(String openAmount) {
        this.openAmount = openAmount;
    }

    public long getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(long invalidTime) {
        this.invalidTime = invalidTime;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}

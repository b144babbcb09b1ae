/*
 * Holds one withdrawal record for the list and for the detail screen. It is Serializable so the
 * record can be passed as an extra. Every field except statusCode is text and null when missing.
 * statusCode is an int, so it reads 0, which means pending, when absent.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * One withdrawal record of the wallet's withdrawal list (passed on as the detail screen's "item"). statusCode: -1 cancellable, 0/5 pending, 10 done, -10/-20/-21 failed or cancelled.
 */
public class RecordWithdrawItemBean implements Serializable {

    private String orderNo;
    private String addr;
    private String txid;
    private String amount;
    private String fee;
    private String remark;
    /**
     * The negative codes split into two groups: -1 can still be cancelled, while -10, -20 and -21
     * are final. Comparing with zero alone cannot tell these groups apart.
     */
    private int statusCode;
    private String statusName;
    private String createTime;
    private String updateTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAddr() {
        return addr;
    }

    public String getTxid() {
        return txid;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}

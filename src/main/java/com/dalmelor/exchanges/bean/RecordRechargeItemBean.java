package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * One deposit record of the wallet's deposit list (passed on as the detail screen's "item").
 */
public class RecordRechargeItemBean implements Serializable {

    private String orderNo;
    private String addr;
    private String hash;
    private String changeAmount;
    private String statusName;
    private String updateTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAddr() {
        return addr;
    }

    public String getHash() {
        return hash;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}

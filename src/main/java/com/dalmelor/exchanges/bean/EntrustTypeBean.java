package com.dalmelor.exchanges.bean;

/**
 * One order type offered as a filter: its code (sent back as assetType, "0" = all) and its
 * display name.
 */
public class EntrustTypeBean {

    private String orderType;
    private String orderTypeStr;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }
}

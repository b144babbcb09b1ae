/*
 * Read-only record of one change in the coin account, with every value kept as the string it
 * arrived as.
 */
package com.dalmelor.exchanges.bean;

/**
 * One change record of the coin account (/api/wallet_account/change_record_list).
 */
public class MoneyChageRecordBean {

    private String changeTypeStr;
    private String createTime;
    private String changeAmount; // signed, "-" for outgoing
    private String fee;
    /**
     * Held as given; it is not recomputed here from changeAmount and fee.
     */
    private String balance;

    public String getChangeTypeStr() {
        return changeTypeStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public String getFee() {
        return fee;
    }

    public String getBalance() {
        return balance;
    }
}

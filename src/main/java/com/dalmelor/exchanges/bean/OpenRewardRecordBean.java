package com.dalmelor.exchanges.bean;

/**
 * One user who got a share of an opened red packet (/api/red_packet receive records).
 */
public class OpenRewardRecordBean {

    private String nickName;
    private String headUrl;
    private String createTime;
    private String amount;

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmount() {
        return amount;
    }
}

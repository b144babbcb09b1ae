package com.dalmelor.exchanges.bean;

/**
 * One recent reward receiver shown in the invite screen's ticker.
 */
public class RandomReceiveBean {

    private String nickName;
    private String headUrl;
    private String amountStr;

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getAmountStr() {
        return amountStr;
    }
}

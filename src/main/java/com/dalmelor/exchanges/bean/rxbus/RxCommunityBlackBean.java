/*
 * Pairs a user id with a boolean; the accessors isBlack/setBlack name the property black, while
 * the field itself is called isBlack.
 */
package com.dalmelor.exchanges.bean.rxbus;

public class RxCommunityBlackBean {

    private String blackUserId;
    private boolean isBlack;

    public String getBlackUserId() {
        return blackUserId;
    }

    public void setBlackUserId(String blackUserId) {
        this.blackUserId = blackUserId;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }
}

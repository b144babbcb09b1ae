/*
 * Read-only view of one blacklisted user: id, nickname and avatar URL, with a getter and no setter
 * for each field.
 */
package com.dalmelor.exchanges.bean;

/**
 * One user on the community blacklist.
 */
public class BlacklistBean {

    private String blackUserId;
    private String nickName;
    private String iconUrl;

    public String getBlackUserId() {
        return blackUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

/*
 * Holds one "liked your post" notice: who liked it (nickName and iconUrl), which post (talkId) and
 * the like itself (supportId). Only status can change after parsing, through setStatus, for
 * example when the notice is marked read.
 */
package com.dalmelor.exchanges.bean;

/**
 * One "liked your post" message of the community message centre. status 1 = read.
 */
public class PraiseMeBean {

    private String supportId;
    private String talkId;
    private String nickName;
    private String iconUrl;
    private int status;

    public String getSupportId() {
        return supportId;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

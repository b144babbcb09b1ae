package com.dalmelor.exchanges.bean;

/**
 * One "@ me" notice: who mentioned the user in which topic. status -1 means already read.
 */
public class AtMeBean {

    private String callUuid;
    private String talkId;
    private String nickName;
    private String iconUrl;
    private int status;

    public String getCallUuid() {
        return callUuid;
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

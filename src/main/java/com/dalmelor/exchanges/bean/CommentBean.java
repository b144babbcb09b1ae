package com.dalmelor.exchanges.bean;

/**
 * One comment under a topic. createTime is a timestamp string.
 */
public class CommentBean {

    private String nickName;
    private String iconUrl;
    private String content;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}

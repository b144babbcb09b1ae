/*
 * Holds one comment notice for a list row: the comment and topic ids, the commenter's nickname and
 * avatar, the text and its time. Only status has a setter, so a read mark changes that one field
 * in place.
 */
package com.dalmelor.exchanges.bean;

/**
 * One comment another user left on the user's topic. status 1 means already read.
 */
public class CommentMeBean {

    private String commentUuid;
    private String talkId;
    private String nickName;
    private String iconUrl;
    private String content;
    private String createTime;
    /**
     * An int defaults to 0 when nothing sets it, and 0 is not 1, so such a notice counts as
     * unread.
     */
    private int status;

    public String getCommentUuid() {
        return commentUuid;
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

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

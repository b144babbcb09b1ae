package com.dalmelor.exchanges.bean;

/**
 * One follower of the user. followStatus: 0 not followed, 1 followed, 2 mutual; null
 * hides the follow button.
 */
public class FansBean {

    private String userId;
    private String nickName;
    private String iconUrl;
    private Integer followStatus;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }
}

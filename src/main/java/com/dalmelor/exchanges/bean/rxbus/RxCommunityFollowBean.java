/*
 * Carries a follow id, an int focus value and a boolean refresh flag as one Serializable object.
 */
package com.dalmelor.exchanges.bean.rxbus;

import java.io.Serializable;

public class RxCommunityFollowBean implements Serializable {

    private String followId;
    /**
     * An int rather than a boolean, with accessors getIsFocus/setIsFocus, so tools that read
     * properties through accessors see it as isFocus.
     */
    private int isFocus;

    private boolean isRefreshFollowTopicList; // 刷新关注话题列表

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public boolean isRefreshFollowTopicList() {
        return isRefreshFollowTopicList;
    }

    public void setRefreshFollowTopicList(boolean refreshFollowTopicList) {
        isRefreshFollowTopicList = refreshFollowTopicList;
    }
}

package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One page of community topics (/api/community talk lists); for a user's own page it also
 * carries that user's nickname, avatar and whether the current user follows them (focusUser:
 * null = the current user himself, 1 = followed, 0 = not followed).
 */
public class TopicListWrapperBean {

    private List<TopicListBean> communityTalkListVOS;
    private String nickName;
    private String iconUrl;
    private Integer focusUser;

    public List<TopicListBean> getCommunityTalkListVOS() {
        return communityTalkListVOS;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getFocusUser() {
        return focusUser;
    }
}

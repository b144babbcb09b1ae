package com.dalmelor.exchanges.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One community topic (post). A forwarded topic carries the original post's author, content and
 * images in the original and forwarding fields. Shown by TopicAdapter in two layouts (see
 * getItemType) and passed between screens as a Serializable extra.
 * focusUser: null = written by the current user, 1 = author followed, 0 = not followed.
 * isSupport: 0 = praised by the current user, null = not. isBlack: 1 = author blacklisted.
 */
public class TopicListBean implements MultiItemEntity, Serializable {

    private String id;
    private String createId; // author's user id
    private String nickName;
    private String iconUrl;
    private String content;
    private String createTime; // a time stamp as text
    private int commentCount;
    private int supportCount;
    private Integer isSupport;
    private Integer isBlack;
    private Integer focusUser;
    private Integer communityCertificationType; // 1 organisation, 2 big V, 3 expert
    private List<String> uriList; // image urls
    private List<String> tagNameList;
    private boolean forwarding;
    private String forwardingContent;
    private String forwardingImage; // comma-separated image urls
    private String originalTalkId;
    private String originalTalkUserId;
    private String originalTalkNickname;
    private String originalTalkIconUrl;

    /**
     * The view type of TopicAdapter: 0 for a forwarded topic, 1 for a normal one.
     */
    @Override
    public int getItemType() {
        return forwarding ? 0 : 1;
    }

    public String getId() {
        return id;
    }

    public String getCreateId() {
        return createId;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public Integer getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(Integer isSupport) {
        this.isSupport = isSupport;
    }

    public Integer getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(Integer isBlack) {
        this.isBlack = isBlack;
    }

    public Integer getFocusUser() {
        return focusUser;
    }

    public void setFocusUser(Integer focusUser) {
        this.focusUser = focusUser;
    }

    public Integer getCommunityCertificationType() {
        return communityCertificationType;
    }

    public List<String> getUriList() {
        return uriList;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public boolean isForwarding() {
        return forwarding;
    }

    public String getForwardingContent() {
        return forwardingContent;
    }

    public String getForwardingImage() {
        return forwardingImage;
    }

    public String getOriginalTalkId() {
        return originalTalkId;
    }

    public String getOriginalTalkUserId() {
        return originalTalkUserId;
    }

    public String getOriginalTalkNickname() {
        return originalTalkNickname;
    }

    public String getOriginalTalkIconUrl() {
        return originalTalkIconUrl;
    }
}

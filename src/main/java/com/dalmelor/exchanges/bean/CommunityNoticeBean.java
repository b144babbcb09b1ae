package com.dalmelor.exchanges.bean;

/**
 * One community system notice. The list carries title, abstract (abst) and status (1 = read); the
 * detail reply adds the HTML detail. A notice with h5Url opens that page instead of the detail.
 */
public class CommunityNoticeBean {

    private String id;
    private String noticeUuid;
    private String title;
    private String abst;
    private String detail;
    private String h5Url;
    private String createTime;
    private int status;

    public String getId() {
        return id;
    }

    public String getNoticeUuid() {
        return noticeUuid;
    }

    public String getTitle() {
        return title;
    }

    public String getAbst() {
        return abst;
    }

    public String getDetail() {
        return detail;
    }

    public String getH5Url() {
        return h5Url;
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

package com.dalmelor.exchanges.bean;

/**
 * Detail of one platform message, notice or news item (/api/platform_message/info), shown by
 * MessageHelperWebActivity: title, source and createTime ("yyyy-MM-dd HH:mm:ss") above the body,
 * content, which is HTML.
 */
public class MessageHelperInfoBean {

    private String title;
    private String source;
    private String createTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}

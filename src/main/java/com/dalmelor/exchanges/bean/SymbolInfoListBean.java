/*
 * Holds one row of a symbol's information list as read-only text: the article id, title, creation
 * time, source and image address.
 */
package com.dalmelor.exchanges.bean;

/**
 * One information article in a symbol's information list.
 */
public class SymbolInfoListBean {

    private String id;
    private String title;
    private String createTime;
    private String from; // source
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFrom() {
        return from;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

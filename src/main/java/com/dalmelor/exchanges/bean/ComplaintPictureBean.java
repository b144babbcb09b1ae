/*
 * Pairs a path string with a URL string for one complaint picture; both are set in the constructor
 * and can be replaced later.
 */
package com.dalmelor.exchanges.bean;

public class ComplaintPictureBean {

    private String pathStr;
    private String urlStr;

    public ComplaintPictureBean(String pathStr, String urlStr) {
        this.pathStr = pathStr;
        this.urlStr = urlStr;
    }

    public String getPathStr() {
        return pathStr;
    }

    public void setPathStr(String pathStr) {
        this.pathStr = pathStr;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}

/*
 * Describes one configurable feature entry: its placement, icon, name, type, ordering, web link or
 * native target, enabled flag and timestamps, plus a click count and on-screen geometry.
 * Implementing Serializable lets a whole entry be written with Java serialization; every field is
 * a primitive, a String or an Integer, so nothing else needs to be serializable. The view width
 * and coordinates are not in the sample payload and start at 0 until set.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;

public class FeaturesListBean implements Serializable {


    /**
     * location : 2
     * _id : 5d07d588af27e40b2111f55b
     * features_name : 推荐好友
     * ftype : 1
     * order_num : 6
     * weburl : 127.0.0.1/#/register
     * native_type : 6
     * isenable : 1
     * dtime : null
     */
    private int clickNum;
    private int location;
    private String _id;
    private String icon_url;
    private String features_name;
    /**
     * Numeric codes such as ftype and order_num read 0 when missing, which cannot be told apart
     * from an explicit 0.
     */
    private int ftype;
    private int order_num;
    private String weburl;
    /**
     * Boxed, unlike the other codes, so it can be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer native_type;
    private int isenable;
    private String ctime;
    /**
     * ctime, dtime and utime are raw Strings; no date parsing happens here.
     */
    private String dtime;
    private String utime;
    /**
     * Zero is both the initial value and a possible real value, so a 0 here does not show whether
     * the setter ran.
     */
    private int viewWidth = 0;
    private float viewX = 0;
    private float viewY = 0;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getFeatures_name() {
        return features_name;
    }

    public void setFeatures_name(String features_name) {
        this.features_name = features_name;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public Integer getNative_type() {
        return native_type;
    }

    public void setNative_type(Integer native_type) {
        this.native_type = native_type;
    }

    public int getIsenable() {
        return isenable;
    }

    public void setIsenable(int isenable) {
        this.isenable = isenable;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public float getViewX() {
        return viewX;
    }

    public void setViewX(float viewX) {
        this.viewX = viewX;
    }

    public float getViewY() {
        return viewY;
    }

    public void setViewY(float viewY) {
        this.viewY = viewY;
    }
}

/*
 * Process-wide mutable static fields for location and city selection, read and written directly by
 * other code with no synchronization. Coordinates default to 0 and the success flags to false
 * until something sets them. uploaddevice starts null, the city and province fields start with
 * fixed defaults, and the other strings start empty.
 */
package com.dalmelor.exchanges.bean;

public class Cfg {
    /*所在地区的国家名称*/
    public static String localCountryName = "";
    /*所在地区的国家代码*/
    public static String localCountryCode = "";
    /*所在地区的地址*/
    public static String localityAddress = "";
    /*所在地区的城市名称*/
    public static String localityCityName = "北京";
    /**
     * 唯一识别码
     */
    public static String uploaddevice;

    /*自已的城区纬度*/
    public static double myLatitude = 0d;
    /*自已的城区经度*/
    public static double myLongitude = 0d;
    /*省*/
    public static String sLocalProvinceCode = "44";
    /* 城市*/
    public static String sLocalCityCode = "SZX";
    /**
     * 市
     */
    public static String strCurrentCity = "";
    /*默认城市定位城市*/
    public static String positionCity = "北京";
    /*定位省份*/
    public static  String positionProvince = "";
    /*定位区域*/
    public static  String positionArea = "";
    /*设置*/
    public static String chooseCityName = "";
    /*获取定位城区列表成功*/
    public static boolean isLocalSuccess = false;
    /*获取选中城市列表成功*/
    public static boolean isCitySuccess = false;
    /*选中城市的纬度*/
    public static double cityLatitude = 0d;
    /*选中城市的经度*/
    public static double cityLongitude = 0d;
}

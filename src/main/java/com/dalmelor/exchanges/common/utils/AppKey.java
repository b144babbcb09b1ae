/*
 * Holds string keys for the flight start and target cities and for the POI map and local-guide
 * icon heights.
 */
package com.dalmelor.exchanges.common.utils;

public class AppKey {

    /**出发城市*/
    public static final String FLIGHTSTARTCTY = "flightstartcity";
    /**目的城市*/
    public static final String FLIGHTTARGETCTY = "flighttargetcity";
    /**景点图标高度*/
    public static final String POIMAPICONHEIGHT = "PoiMapIconHeights";
    /**本地指南图标高度*/
    public static final String LOCALGUIDEICONHEIGHT = "LocalGuideIconHeights";
}

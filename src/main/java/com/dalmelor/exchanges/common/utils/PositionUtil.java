/*
 * Converts a BD-09 point to GCJ-02 by shifting it, then applying small corrections to its polar
 * radius and angle.
 */
package com.dalmelor.exchanges.common.utils;

import com.dalmelor.exchanges.bean.Gps;

/**
 * 坐标系转换：百度 BD-09 转 GCJ-02（高德、腾讯地图所用）。
 */
public class PositionUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static Gps bd09_To_Gcj02(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Latitude comes from the sine part and longitude from the cosine part.
        return new Gps(z * Math.sin(theta), z * Math.cos(theta));
    }
}

/*
 * Reads this app's version name and code through the package manager and checks whether another
 * package is installed, with failures turned into defaults.
 */
package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtils {

    /**
     * 版本名，获取失败返回空字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号，获取失败返回0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isAppInstall(Context context, String packageName) {
        try {
            // Flags 0 is enough here, since only whether the package exists matters;
            // NameNotFoundException means it is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        // Any exception, not only a missing package, gives null here, which the callers turn into
        // "" or 0.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Opens this app's details page in the system settings, where permissions can be granted, and
 * opens the general settings screen if that fails.
 */
package com.dalmelor.exchanges.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转到系统的应用权限设置页
 */
public class PermissionSystemSetting {

    /**
     * 打开本应用的详情设置页，用户可在其中开启权限
     */
    public static void GoToSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI picks which app's details page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Opens when starting the details page throws, for example when no activity handles
            // it.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}

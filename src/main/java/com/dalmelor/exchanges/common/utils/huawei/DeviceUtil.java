/*
 * Answers device questions from Build and from the framework's own resources, and keeps no state.
 */
package com.dalmelor.exchanges.common.utils.huawei;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * 设备相关工具类（华为虚拟导航栏）
 */
public class DeviceUtil {

    /**
     * 是否华为设备
     */
    public static boolean isHUAWEI() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 是否有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // The framework flag is looked up by name. An id of 0 means it is absent, and then the
        // device is taken to have an on-screen bar only when it has neither a permanent menu key
        // nor a back key.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return resources.getBoolean(id);
        }
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * 虚拟导航栏高度(px)
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the framework defines no such dimension, and returns the size whether or
        // not a bar is shown.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

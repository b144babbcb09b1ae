package com.dalmelor.exchanges.common.manage;

import android.content.Context;
import android.content.res.Resources;

import com.threshold.rxbus2.RxBus;

/**
 * 日间/夜间主题管理
 * For the chart screens. The mode is kept for the running app (day at start).
 * Each themed resource has its day value under its own name and its night value under the same
 * name with "_night" appended (e.g. color_1f3f59_8c9fad and color_1f3f59_8c9fad_night);
 * getCurrentThemeRes picks the one of the current mode. Screens repaint on the "SWITCH_THEME" bus
 * event that setThemeMode posts.
 */
public class ThemeManager {

    public enum ThemeMode {
        DAY, NIGHT
    }

    private static final String NIGHT_SUFFIX = "_night";

    private static ThemeMode mThemeMode = ThemeMode.DAY;

    public static ThemeMode getThemeMode() {
        return mThemeMode;
    }

    /**
     * Changes the mode and tells every registered screen through RxBus ("SWITCH_THEME").
     */
    public static void setThemeMode(ThemeMode themeMode) {
        mThemeMode = themeMode;
        RxBus.getDefault().post("SWITCH_THEME");
    }

    /**
     * The resource id to use for resId in the current mode: resId itself by day; by night the
     * resource of the same type named resId's name + "_night", or resId when there is none.
     */
    public static int getCurrentThemeRes(Context context, int resId) {
        if (mThemeMode == ThemeMode.DAY) {
            return resId;
        }
        Resources resources = context.getResources();
        int nightId = resources.getIdentifier(resources.getResourceEntryName(resId) + NIGHT_SUFFIX,
                resources.getResourceTypeName(resId), resources.getResourcePackageName(resId));
        return nightId != 0 ? nightId : resId;
    }
}

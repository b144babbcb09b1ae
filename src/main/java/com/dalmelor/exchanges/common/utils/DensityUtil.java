/*
 * Converts between dp, sp and pixels using the display metrics of the given context or resources,
 * and gives the screen width in pixels.
 */
package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 尺寸转换工具类
 */
public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5 = 28. Negative values still truncate toward zero.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so the same sp value can give
        // different pixel counts.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(float dp, Resources resources) {
        // Truncates with no 0.5 added, so it can give one pixel less than dip2px: 10dp at density
        // 2.75 gives 27 here and 28 there.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

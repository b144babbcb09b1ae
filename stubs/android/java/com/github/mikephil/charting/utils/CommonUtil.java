/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Unit conversion for the chart views.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;

public class CommonUtil {

    /** Converts dp to whole pixels for the screen density, rounding to the nearest pixel. */
    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

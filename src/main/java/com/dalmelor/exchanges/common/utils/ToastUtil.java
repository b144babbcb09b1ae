/*
 * Shows short toasts from text or a string resource id; both calls use the application instance as
 * context and need no activity.
 */
package com.dalmelor.exchanges.common.utils;

import android.widget.Toast;

import com.dalmelor.exchanges.MyApplication;

/**
 * Toast 工具类，使用Application context
 */
public class ToastUtil {

    public static void shortToast(CharSequence text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(int resId) {
        Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows or hides one window's status bar by setting or clearing FLAG_FULLSCREEN, which leaves the
 * window's other flags unchanged.
 */
package com.dalmelor.exchanges.common.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏显示控制
 */
public class SystemUiVisibilityUtil {

    /**
     * 隐藏或显示状态栏
     *
     * @param window 窗口
     * @param enable true:隐藏 false:显示
     */
    public static void hideStatusBar(Window window, boolean enable) {
        if (enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}

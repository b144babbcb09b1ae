/*
 * Reports whether the device currently has a connected active network.
 */
package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetWorkUtils {

    /**
     * 网络是否可用
     */
    public static boolean isAvailable(Context context) {
        // A null context, or no ConnectivityManager, counts as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false; isConnected reflects the connection state, not whether a
        // server can be reached.
        return info != null && info.isConnected();
    }
}

/*
 * Reacts to three network broadcasts. Wi-Fi state changes and Wi-Fi network state changes are only
 * logged. On a connectivity change, a connected and available Wi-Fi or mobile network shows a
 * "connected" toast and posts a ConnetionBean with its flag set to false. Any other state of the
 * reported network posts the flag as true and shows a "disconnected" toast. The three checks are
 * independent ifs, so one intent can match at most one of them by its action.
 */
package com.dalmelor.exchanges.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.bean.ConnetionBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;

/**
 * wifi 网络、移动网络广播
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra reads as 0, which is then just logged.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,0);
            Log.e("TAG", "wifiState:" + wifiState);

        }
        //获取wifi连接状态
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                // The Parcelable extra is cast to NetworkInfo, which is the type stored under
                // EXTRA_NETWORK_INFO.
                NetworkInfo.State state = ((NetworkInfo) parcelableExtra).getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                Log.e("TAG", "isConnected:" + isConnected);
            }
        }


        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo ni = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (ni != null) {
                if (NetworkInfo.State.CONNECTED == ni.getState() && ni.isAvailable()) {
                    // Type 1 equals ConnectivityManager.TYPE_WIFI and type 0 equals TYPE_MOBILE. A
                    // connected network of any other type, such as Ethernet, gets neither a toast
                    // nor an event.
                    if (ni.getType() == 1) {
                        ToastUtil.shortToast(getConnectionType(ni.getType()) + "已连接");
                    } else if (ni.getType() == 0) {
                        ToastUtil.shortToast(getConnectionType(ni.getType()) + "已连接");
                    }
                    if (ni.getType() == ConnectivityManager.TYPE_WIFI || ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                        ConnetionBean bean = new ConnetionBean();
                        bean.setConnetionFlag(false);
                        RxBus.getDefault().post(bean);

                    }
                } else {
                    // This branch runs for every network that is not both connected and available,
                    // whatever its type. For a type other than 0 or 1, the toast shows only the
                    // "已断开" suffix.
                    ConnetionBean bean = new ConnetionBean();
                    bean.setConnetionFlag(true);
                    RxBus.getDefault().post(bean);
                    ToastUtil.shortToast(getConnectionType(ni.getType()) + "已断开");
                }
            }
        }

    }

    /**
     * Maps 0 to the mobile-data label and 1 to the Wi-Fi label; every other type gives an empty
     * string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == 0) {
            connType = "移动网络数据";
        } else if (type == 1) {
            connType = "WIFI网络";
        }
        return connType;
    }
}

/*
 * Wraps push SDK setup and alias binding through JPushInterface. setAlias remembers the last
 * requested alias in static state and skips repeats after the first call. retrySetAlias replays
 * that remembered alias on a background thread after a 10-second wait, and deletes the alias when
 * none is stored.
 */
package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.dalmelor.exchanges.MyApplication;

/**
 * 极光推送 推送配置以及别名设置
 */
public class JPushManagerUtil {


    //标志 是否是第一次设置别名
    private static boolean isFirstSetAlias = true;

    //标志 上次别名设置内容
    private static String mLastSetAlias;



    /**
     * 初始化
     */
    public static void  init(Context applicationContext){
        JPushInterface.setDebugMode(false);//发布时，false
        JPushInterface.init(applicationContext);
        JPushInterface.initCrashHandler(applicationContext);
    }
    /**
     * 设置别名
     */
    public static void setAlias(String pushAlias) {

        Logger.i("setAlias:" + pushAlias + ",context:" +MyApplication.getInstance());

        //未获取到context值  不进行推送
        if (MyApplication.getInstance() == null) {
            return;
        }

        //非第一次设置时 不需要重复设置
        if (!isFirstSetAlias) {
            //上次和本次都为空时不设置
            if (TextUtils.isEmpty(mLastSetAlias) && TextUtils.isEmpty(pushAlias)) {
                return;
            }
            //上次设置别名和现在设置一样，不重复设置
            if (mLastSetAlias != null && mLastSetAlias.equals(pushAlias)) {
                return;
            }
            mLastSetAlias = pushAlias;
        } else {
            isFirstSetAlias = false;
            mLastSetAlias = pushAlias;
        }

        if (TextUtils.isEmpty(pushAlias)) {
            // An empty alias removes the binding instead of setting one; the low 32 bits of the
            // current time go in as the int argument.
            JPushInterface.deleteAlias(MyApplication.getInstance(), (int) System.currentTimeMillis());
        } else {
            JPushInterface.setAlias(MyApplication.getInstance(), (int) System.currentTimeMillis(), pushAlias);
        }


    }

    /**
     * 极光推送sdk的别名设置  延迟10s进行重试
     */
    public static void retrySetAlias() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // If the thread is interrupted, the sleep ends early and the replay still
                    // runs.
                    Thread.sleep(10 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Logger.i("retrySetAlias:" + System.currentTimeMillis());
                if (TextUtils.isEmpty(mLastSetAlias)) {
                    JPushInterface.deleteAlias(MyApplication.getInstance(), (int) System.currentTimeMillis());
                } else {
                    JPushInterface.setAlias(MyApplication.getInstance(), (int) System.currentTimeMillis(), mLastSetAlias);
                }

            }
        }).start();

    }
}

/*
 * Stores and reads strings, ints and booleans in one private preferences file. The context is
 * resolved first, so calls made before an activity's base context is attached still reach a usable
 * file. Each save goes through apply(), so the method returns before the disk write finishes while
 * later reads in this process already see the new value.
 */
package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.dalmelor.exchanges.MyApplication;

/**
 * SharedPreferences 工具类，所有数据存在同一个文件中
 */
public class ShareprefUtils {

    /**
     * Every key of the app shares this one file, so reading a key with a type other than the one
     * it was saved with throws ClassCastException.
     */
    private static final String FILE_NAME = "exchanges_config";

    /**
     * An activity reads the saved language in attachBaseContext, before its own base context is
     * attached: such a context is answered from the application's file, which is the same one.
     */
    private static SharedPreferences getSp(Context context) {
        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
            context = MyApplication.getInstance();
        }
        // MODE_PRIVATE makes the file readable by this app only.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 未保存时返回空字符串
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void saveBoolea(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }
}

/*
 * Logging entry points that take a tag and a message. Every method body here is empty, so calls
 * produce no output, and the three-argument e returns 0 whatever it is given.
 */
package com.dalmelor.exchanges.common.utils;

/**
 * 日志工具类
 * <p>
 * 调用方法 LogUtils.i(TAG,log)
 *
 */
public class LogUtils {
    private static String TAG = "Bitone = > ";
    private static String MSG = "(msg)";
    private static String TIME = "(time)";


    public static void v(String className, String extraMsg) {

    }

    public static void d(String className, String extraMsg) {

    }


    public static void e(String className, String extraMsg) {

    }

    public static void i(String className, String extraMsg) {

    }

    public static void w(String className, String extraMsg) {

    }
    public static int e(String tag, String msg, Throwable tr) {
        return 0;
    }

    public static void printTime(String className, String extraMsg) {

    }

}

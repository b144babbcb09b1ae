/*
 * A plain stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface), written for
 * this project: only the members the app calls. There is no push service here and no networking.
 * The alias is kept in memory, and each alias operation is answered with success (error code 0)
 * by a broadcast to this app's JPushMessageReceiver, as the SDK reports alias results.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean sDebugMode;
    private static boolean sInitialised;
    private static String sAlias;

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void init(Context context) {
        sInitialised = true;
        log("init");
    }

    /** Nothing to install: the stand-in has no crash reporting. */
    public static void initCrashHandler(Context context) {
        log("initCrashHandler");
    }

    /** The stand-in never shows a notification, so there is none to clear. */
    public static void clearAllNotifications(Context context) {
        log("clearAllNotifications");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        synchronized (JPushInterface.class) {
            sAlias = alias;
        }
        log("setAlias " + sequence + " " + alias);
        reportAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        synchronized (JPushInterface.class) {
            sAlias = null;
        }
        log("deleteAlias " + sequence);
        reportAliasResult(context, sequence, null);
    }

    private static void reportAliasResult(Context context, int sequence, String alias) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence);
        intent.putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
        intent.putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }

    private static void log(String message) {
        if (sDebugMode) {
            Log.d(TAG, message + (sInitialised ? "" : " (before init)"));
        }
    }
}

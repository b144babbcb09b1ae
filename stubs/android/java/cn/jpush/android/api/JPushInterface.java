/*
 * A plain stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface), written for
 * this project: only the members the app calls. There is no push service here and no networking.
 * Each alias operation is answered with success (error code 0) by a broadcast to this app's
 * JPushMessageReceiver, as the SDK reports alias results.
 *
 * In place of the push service, a push is handed to deliverNotificationOpened (the user tapped a
 * notification) or deliverCustomMessage (a custom message arrived). Each is broadcast as the SDK
 * does, with the action below, category = the app's package and the payload in one extra, to the
 * app's receivers (JPushHandlerReceiver). The payloads JPushHandlerReceiver reads (each level is
 * JSON text, read with Tools.getChannel):
 * - notification opened, extra EXTRA_EXTRA: {"msg_content": {"type": T}}, where msg_content may
 *   also be a JSON string; T 1 opens the price-alert pushes (StarePushListActivity), 2 the helper
 *   messages (MineMessageHelperActivity), 3 the messages (MessageActivity).
 * - custom message, extra EXTRA_MESSAGE: {"type": 1, "data": {JpWacthingBean fields: pushTime,
 *   symbol, reference, exchange, standardExchange, margin, marginRate}}; type 1 saves a price alert
 *   (its type set to 0) and posts STARE_PUSH_LIST on RxBus. Other types are ignored.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static boolean sDebugMode;
    private static boolean sInitialised;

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
        log("setAlias " + sequence + " " + alias);
        reportAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        log("deleteAlias " + sequence);
        reportAliasResult(context, sequence, null);
    }

    /** The user opened a notification whose extras (JSON text) are extra. */
    public static void deliverNotificationOpened(Context context, String extra) {
        log("notification opened " + extra);
        deliver(context, ACTION_NOTIFICATION_OPENED, EXTRA_EXTRA, extra);
    }

    /** A custom message (JSON text) arrived. */
    public static void deliverCustomMessage(Context context, String message) {
        log("custom message " + message);
        deliver(context, ACTION_MESSAGE_RECEIVED, EXTRA_MESSAGE, message);
    }

    private static void deliver(Context context, String action, String key, String value) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(key, value);
        context.sendBroadcast(intent);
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

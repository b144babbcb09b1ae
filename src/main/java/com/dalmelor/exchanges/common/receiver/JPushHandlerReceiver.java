/*
 * Handles push-service broadcasts. Every intent is first logged with a dump of its extras, and
 * then its action string picks one branch. A custom message whose type is 1 is turned into a
 * JpWacthingBean, saved through JpWatchUtils and announced on RxBus. An opened notification reads
 * a type nested in its extra JSON and starts one of three activities. Registration,
 * received-notification, rich-push and connection broadcasts are only logged. Any exception thrown
 * during handling is caught and printed, so a missing bundle or a non-numeric type silently ends
 * the work for that broadcast.
 */
package com.dalmelor.exchanges.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.bean.JpWacthingBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.JpWatchUtils;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.ui.message.MessageActivity;
import com.dalmelor.exchanges.ui.mine.MineMessageHelperActivity;
import com.dalmelor.exchanges.ui.mine.stare.StarePushListActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushHandlerReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushHandlerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before any branch, so a null extras bundle throws here at
            // bundle.keySet() and the catch below skips all handling.
            Logger.i("onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.i(TAG, "接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.i(TAG, "接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.i(TAG, "接收到推送下来的通知");
                // The notification ID is read as an int only so it can be logged; no later step
                // uses it.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.i(TAG, "接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.i(TAG, "用户点击打开了通知," + bundle.getString("cn.jpush.android.MESSAGE"));
                // Despite its name, gotoMainActivity opens one of three message pages, or none,
                // depending on the nested type.
                gotoMainActivity(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.i(TAG, "用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // When the extra is absent the state defaults to false, so it is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.w(TAG, intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.i(TAG, "Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // This catch also absorbs the NumberFormatException that Integer.valueOf throws for a
            // null or non-numeric type, and a failed bean conversion.
            e.printStackTrace();
        }
    }

    /**
     * Builds one "\nkey:..., value:..." line per bundle key. Int and boolean keys are read with
     * their typed getters. The extra JSON is expanded into one line per inner key, and any other
     * key uses bundle.get and its toString.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra adds no line at all, only a log entry.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For an extra of {"a":"1","b":"2"}, the loop adds
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]" and a matching line for b. A
                    // malformed extra adds nothing for this key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Only type 1 is acted on, and any other number ends the method. A null or non-numeric
        // value throws here and is caught in onReceive.
        int type = Integer.valueOf(Tools.getChannel("type", message));
        if (1 == type) {
            String jsonStr = Tools.getChannel("data", message);
            JpWacthingBean pushBean = GsonUtils.changeGsonToBean(jsonStr, JpWacthingBean.class);
            // The parsed bean's type is overwritten with 0 before it is stored.
            pushBean.setType(0);
            JpWatchUtils.saveWacthItem(pushBean);
            // Posting after the save means a subscriber that reloads the stored watch items on
            // this event already finds the new one.
            RxBus.getDefault().post(HttpAddress.STARE_PUSH_LIST);
        }
    }

    private void gotoMainActivity(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        // The type is nested two levels deep: msg_content is taken from the extra, then type is
        // taken from msg_content. Either level being empty ends the method quietly.
        String msgContent = Tools.getChannel("msg_content", extra);
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        // For example, a msg_content whose type is 2 opens MineMessageHelperActivity. Any value
        // other than 1, 2 or 3 starts nothing.
        int type = Integer.valueOf(Tools.getChannel("type", msgContent));
        //根据消息类型打开对应页面
        if (1 == type) {
            Intent intent = new Intent(context, StarePushListActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver's
            // Context rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (2 == type) {
            Intent intent = new Intent(context, MineMessageHelperActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (3 == type) {
            Intent intent = new Intent(context, MessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

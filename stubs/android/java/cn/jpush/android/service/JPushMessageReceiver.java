/*
 * A plain stand-in for the JPush Android SDK (cn.jpush.android.service.JPushMessageReceiver),
 * written for this project: only the members the app uses. Turns the stand-in JPushInterface's
 * alias-result broadcast into onAliasOperatorResult. To receive it, a subclass is declared in the
 * manifest with an intent filter for ACTION_RECEIVE_MESSAGE.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_ERROR_CODE = "error_code";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            onAliasOperatorResult(context, new JPushMessage(
                    intent.getIntExtra(EXTRA_SEQUENCE, 0),
                    intent.getStringExtra(EXTRA_ALIAS),
                    intent.getIntExtra(EXTRA_ERROR_CODE, 0)));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}

/*
 * Receives the results of push alias operations, logs the error code, and asks JPushManagerUtil to
 * set the alias again when the code is 6002 or 6014.
 */
package com.dalmelor.exchanges.common.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.orhanobut.logger.Logger;
import com.dalmelor.exchanges.common.utils.JPushManagerUtil;

public class JPushOperatorResultReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // The log shows null for a missing message, and the method then returns without retrying.
        Logger.i("onAliasOperatorResult:" + (jPushMessage == null ? null : jPushMessage.getErrorCode()));
        if (jPushMessage == null) {
            return;
        }
        int code = jPushMessage.getErrorCode();
        // Only 6002 and 6014 lead to a retry; 0 and every other code end here.
        if (code != 0 && (code == 6002 || code == 6014)) { //注册别名失败则重试
            JPushManagerUtil.retrySetAlias();
        }
    }
}

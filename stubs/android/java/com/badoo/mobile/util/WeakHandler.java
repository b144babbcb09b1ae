/*
 * A small replacement for the android-weak-handler library (com.badoo.mobile.util.WeakHandler),
 * written for this project: only the members the app calls. Messages go through a Handler on the
 * main looper that holds the callback weakly, so a queued message does not keep the callback's
 * owner (an activity, fragment or view) alive; this object holds the callback strongly, so the
 * callback lives as long as the WeakHandler does.
 */
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler {

    private final Handler.Callback mCallback; // keeps the callback reachable while this lives
    private final Handler mHandler;

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mHandler = new CallbackHandler(new WeakReference<>(callback));
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    private static final class CallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallbackRef;

        CallbackHandler(WeakReference<Handler.Callback> callbackRef) {
            super(Looper.getMainLooper());
            mCallbackRef = callbackRef;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = mCallbackRef.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}

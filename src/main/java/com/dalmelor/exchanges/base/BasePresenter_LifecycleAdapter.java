/*
 * Forwards lifecycle events to a BasePresenter. Only ON_DESTROY is acted on, by calling
 * onUnAttach, and calls flagged as on-any events return at once.
 */
package com.dalmelor.exchanges.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {

    final BasePresenter mReceiver;

    BasePresenter_LifecycleAdapter(BasePresenter receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, approveCall decides whether the call runs; without one it always
            // runs.
            if (!hasLogger || logger.approveCall("onUnAttach", 1)) {
                mReceiver.onUnAttach();
            }
        }
    }
}

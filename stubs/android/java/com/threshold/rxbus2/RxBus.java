/*
 * A small replacement for the RxBus 2 library (com.threshold.rxbus2), written for this project:
 * only the members the app calls (getDefault, post, register, unregister, setMainScheduler).
 * Built on RxJava 2: every posted object goes through one PublishSubject and reaches each
 * registered @RxSubscribe method whose parameter type accepts it, on that method's thread.
 */
package com.threshold.rxbus2;

import android.util.Log;

import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final String TAG = "RxBus";

    private static volatile RxBus sDefault;
    private static volatile Scheduler sMainScheduler;

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    /** Subscriber (by identity) to the subscriptions of its annotated methods. */
    private final Map<Object, CompositeDisposable> mSubscriptions = new IdentityHashMap<>();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    /**
     * The scheduler that EventThread.MAIN delivers on for registrations made from now on.
     * Null restores the default, AndroidSchedulers.mainThread().
     */
    public static void setMainScheduler(Scheduler scheduler) {
        sMainScheduler = scheduler;
    }

    public void post(Object event) {
        if (event == null) {
            return; // RxJava streams carry no null
        }
        mBus.onNext(event);
    }

    /**
     * Subscribes every @RxSubscribe method of the subscriber's class and superclasses. A method
     * overridden in a subclass is subscribed once. Registering a subscriber twice keeps the first
     * registration.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || mSubscriptions.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        Set<String> seen = new HashSet<>();
        for (Class<?> cls = subscriber.getClass(); cls != null && !isFrameworkClass(cls); cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                RxSubscribe annotation = method.getAnnotation(RxSubscribe.class);
                if (annotation == null) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                int modifiers = method.getModifiers();
                if (params.length != 1 || !Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers)) {
                    throw new IllegalArgumentException("@RxSubscribe method must be public, non-static and take one parameter: " + method);
                }
                if (!seen.add(method.getName() + "(" + params[0].getName() + ")")) {
                    continue; // overridden further down; a virtual call reaches the override
                }
                method.setAccessible(true); // the declaring class may be anonymous or package-private
                disposables.add(mBus.ofType(params[0])
                        .observeOn(schedulerFor(annotation.observeOnThread()))
                        .subscribe(event -> deliver(subscriber, method, event),
                                error -> Log.e(TAG, "event stream failed for " + method, error)));
            }
        }
        mSubscriptions.put(subscriber, disposables);
    }

    public synchronized void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        CompositeDisposable disposables = mSubscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /** A subscriber's exception is logged, so neither the bus nor that subscription ends. */
    private static void deliver(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "subscriber " + method + " threw on " + event, e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        }
    }

    private static Scheduler schedulerFor(EventThread thread) {
        switch (thread) {
            case MAIN:
            default:
                Scheduler main = sMainScheduler;
                return main != null ? main : AndroidSchedulers.mainThread();
        }
    }

    private static boolean isFrameworkClass(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("java.") || name.startsWith("javax.")
                || name.startsWith("android.") || name.startsWith("androidx.");
    }
}

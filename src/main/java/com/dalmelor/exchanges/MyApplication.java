/*
 * Process-wide application object that sets up shared modules, the main-thread scheduler for the
 * event bus and push messaging, then tracks whether any activity is visible. A lifecycle callback
 * counts started minus stopped activities. When that count reaches zero the app is marked as in
 * the background, and the next activity start marks it as back in the foreground. If the
 * configuration changed while the app was away, that return posts a language-switch event carrying
 * "kill" on the event bus. It also keeps a list of added activities so they can all be finished
 * together, and applies the saved locale before the base context is attached.
 */
package com.dalmelor.exchanges;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.bean.rxbus.SwitchLanguageBean;
import com.dalmelor.exchanges.common.conf.BaseModuleInit;
import com.dalmelor.exchanges.common.utils.JPushManagerUtil;
import com.dalmelor.exchanges.common.utils.MultiLanguageUtil;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate(); getInstance() returns null before then.
     */
    private static MyApplication instance;
    /**
     * Filled by addActivityToList(); clearActiviy() finishes each entry, which is removed once destroyed.
     */
    private List<AppCompatActivity> mActivityList = new ArrayList<>();
    /**
     * 是否运行在后台
     */
    boolean isRunInBackground;

    /**
     * Started minus stopped activities; zero means none is visible.
     */
    int appCount;

    boolean isLanguageChange;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        BaseModuleInit.init(instance.getApplicationContext());
        //初始化rxbus
        RxBus.setMainScheduler(AndroidSchedulers.mainThread());
        JPushManagerUtil.init(this);

        initBackgroundCallBack();
    }

    /**
     * 将Activity 加入到 list
     */
    public void addActivityToList(AppCompatActivity activity) {
        mActivityList.add(activity);
    }

    /**
     * 清除Activiy
     */
    public void clearActiviy() {
        for (AppCompatActivity activity : mActivityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Looks up the locale index stored under LOCALE_LANGUAGE, 0 when unset, and attaches the
        // context MultiLanguageUtil builds from it.
        super.attachBaseContext(MultiLanguageUtil.getAttachBaseContext(base, ShareprefUtils.getInt(base, "LOCALE_LANGUAGE", 0)));
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set on every configuration change, such as rotation, not only a language change;
        // back2App() reads and clears it.
        isLanguageChange = true;
        MultiLanguageUtil.setLocale(newConfig.locale);
    }

    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
                // True only after the count reached zero, so starts during in-app navigation skip
                // back2App().
                if (isRunInBackground) {
                    back2App(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                // Example: with two activities stopping in turn the count goes 2, 1, 0, and only
                // the last stop marks the app as backgrounded.
                if (appCount == 0) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Drops destroyed activities, including those finished by clearActiviy(), so the
                // list holds no destroyed instances.
                mActivityList.remove(activity);
            }
        });
    }

    private void back2App(Activity activity) {
        isRunInBackground = false;
        if (isLanguageChange) {
            isLanguageChange = false;
            SwitchLanguageBean d = new SwitchLanguageBean();
            d.setParam("kill");
            RxBus.getDefault().post(d);
        }
    }

    private void leaveApp(Activity activity) {
        isRunInBackground = true;
    }

}

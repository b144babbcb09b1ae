/*
 * Applies the user's language choice to contexts and remembers the locale in use, so that
 * getCurrentLanguage can return a language code. getAttachBaseContext takes the saved setting,
 * updates the Application's resources in place, and returns a context with the chosen locale, or
 * the original context when following the system. setLocale keeps the stored locale up to date
 * when following the system. All state is static and shared by every caller.
 */
package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * 多语言工具类
 * <p>
 * 语言设置 LOCALE_LANGUAGE: 0:跟随系统 1:简体中文 2:英文
 * <p>
 * 切换语言不重启进程：Activity attach 时所选语言也设给 Application 自己的资源，
 * 经 MyApplication.getInstance().getResources() 读出的文字随之切换
 */
public class MultiLanguageUtil {

    /**
     * 当前使用的语言
     */
    private static Locale sLocale;

    /**
     * 当前语言设置
     */
    private static int sLanguageSwitch;

    /**
     * 按保存的语言设置包装Context（跟随系统时为系统语言，不包装）；Application 已创建时
     * （Activity attach）也把这一语言设给 Application 自己的资源
     *
     * @param context        原Context
     * @param languageSwitch 0:跟随系统 1:简体中文 2:英文
     */
    public static Context getAttachBaseContext(Context context, int languageSwitch) {
        // Any value other than 1 or 2 counts as following the system, both here and in setLocale.
        sLanguageSwitch = languageSwitch;
        Locale locale;
        switch (languageSwitch) {
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.US;
                break;
            default:
                // 跟随系统：系统语言（Context 与 Application 的配置可能已被改过）
                locale = Resources.getSystem().getConfiguration().locale;
                break;
        }
        sLocale = locale;
        // Application 自己 attach 时尚无 Application（为 null）
        Context application = context.getApplicationContext();
        if (application != null) {
            // Copies the configuration so the live object of the resources is not changed before
            // updateConfiguration applies it.
            Configuration appConfiguration = new Configuration(application.getResources().getConfiguration());
            appConfiguration.setLocale(locale);
            application.getResources().updateConfiguration(appConfiguration, application.getResources().getDisplayMetrics());
        }
        if (languageSwitch != 1 && languageSwitch != 2) {
            // 跟随系统：不包装Context
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // createConfigurationContext exists from API 17; before that, the locale is set in place
        // on the context's own resources and the same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            return context.createConfigurationContext(configuration);
        }
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context;
    }

    /**
     * 系统配置变化时记录系统语言；只有跟随系统时才影响当前语言
     */
    public static void setLocale(Locale locale) {
        if (sLanguageSwitch != 1 && sLanguageSwitch != 2) {
            // When a fixed language is chosen, a system language change leaves the stored locale
            // as it is.
            sLocale = locale;
        }
    }

    /**
     * 当前语言标识：英文为 "en-us"，其余为 "zh-cn"
     */
    public static String getCurrentLanguage() {
        // Before any call has stored a locale, the JVM default locale decides.
        Locale locale = sLocale != null ? sLocale : Locale.getDefault();
        // Only the language is compared, so en-GB also gives "en-us", while any non-English
        // locale, e.g. French, gives "zh-cn".
        if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage())) {
            return "en-us";
        }
        return "zh-cn";
    }
}

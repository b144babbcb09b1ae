/*
 * Sets up process-wide state at start-up: Logger output through a single Android adapter, then the
 * user info that GlobalVariable keeps, read back using the given context.
 */
package com.dalmelor.exchanges.common.conf;

import android.content.Context;

import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * 应用启动时的基础初始化，在 MyApplication.onCreate 中最先调用
 */
public class BaseModuleInit {

    public static void init(Context context) {
        // 日志输出（先清除，重复初始化时不重复输出）
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // 读取保存的登录信息，重启后保持登录
        GlobalVariable.initUserInfo(context);
    }
}

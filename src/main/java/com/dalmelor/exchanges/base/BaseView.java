/*
 * Callbacks a presenter invokes on its view to show or hide loading, and for toNativeOrWeb.
 */
package com.dalmelor.exchanges.base;

/**
 * 标识类，所有View接口都需要继承它
 */

public interface BaseView {
    //展开加载对话框
    void showLoadingView();

    //隐藏加载对话框
    void hintLoadingView();

    void toNativeOrWeb(int result, String url, int state);
}

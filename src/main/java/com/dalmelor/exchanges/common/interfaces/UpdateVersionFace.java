package com.dalmelor.exchanges.common.interfaces;

/**
 * 版本更新弹框的点击回调
 * UpdateVersionDialog reports its two taps here: the update button (updateVersion) and a tap on
 * the dialog's base layout (updateCancle). The dialog does not close itself; the screen does.
 */
public interface UpdateVersionFace {

    void updateVersion();

    void updateCancle();
}

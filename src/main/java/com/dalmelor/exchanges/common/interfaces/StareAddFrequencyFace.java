package com.dalmelor.exchanges.common.interfaces;

/**
 * 选择弹框的点击回调
 * The choice dialogs (StareAddFrequencyDialog, ChangePayWayDialog) report the tapped row as a
 * number code through click. Screens implement callBack, either as a lambda or by overriding it;
 * click hands the code on to it unchanged.
 */
public interface StareAddFrequencyFace {

    void callBack(int type);

    default void click(int type) {
        callBack(type);
    }
}

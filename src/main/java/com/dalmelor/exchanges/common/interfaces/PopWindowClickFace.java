package com.dalmelor.exchanges.common.interfaces;

/**
 * 弹窗条目的点击回调
 * A popup menu passes the index of the tapped row.
 */
public interface PopWindowClickFace {

    void clickFace(int position);
}

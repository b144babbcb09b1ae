package com.dalmelor.exchanges.common.interfaces;

/**
 * 下拉关闭回调
 * BounceScrollView calls finishBack() when its content is pulled down past its
 * threshold, so that the screen holding it can close.
 */
public interface FinishActivityBack {

    void finishBack();
}

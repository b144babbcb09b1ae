package com.dalmelor.exchanges.common.interfaces;

/**
 * 复制回调
 * A list hands the text of a tapped (onClickCopy) or long-pressed (onLongClickCopy)
 * entry to its screen, which copies it.
 */
public interface CopyListener {

    void onClickCopy(String text);

    void onLongClickCopy(String text);
}

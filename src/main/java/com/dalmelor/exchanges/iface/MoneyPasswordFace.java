/*
 * Callback that reports cancel, or ok with a pwd string and an isOnPress flag.
 */
package com.dalmelor.exchanges.iface;

public interface MoneyPasswordFace {

    void cancel();
    void ok(String pwd,boolean isOnPress);

}

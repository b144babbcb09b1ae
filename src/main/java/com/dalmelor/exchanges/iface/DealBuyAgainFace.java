/*
 * Two-choice callback whose ok() also passes an isOnPress flag to the implementer.
 */
package com.dalmelor.exchanges.iface;

public interface DealBuyAgainFace {

    void cancel();

    void ok(boolean isOnPress);

}

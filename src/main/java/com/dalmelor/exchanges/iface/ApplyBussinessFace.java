/*
 * Two-choice callback: the implementer handles cancel() or ok(), neither carrying data.
 */
package com.dalmelor.exchanges.iface;

public interface ApplyBussinessFace {

    void cancel();

    void ok();

}

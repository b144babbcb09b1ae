/*
 * Single-method callback: implementers get one ok() notification with no arguments.
 */
package com.dalmelor.exchanges.iface;

public interface OptionalDelFace {

    void ok();

}

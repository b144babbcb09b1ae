/*
 * A small replacement for the RxBus 2 library (com.threshold.rxbus2), written for this project:
 * only what the app uses. The thread a subscriber method is called on.
 */
package com.threshold.rxbus2.util;

public enum EventThread {
    /** The Android main thread (RxBus's main scheduler). */
    MAIN
}

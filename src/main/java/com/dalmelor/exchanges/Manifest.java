/*
 * Holds the name of a custom push-message permission as a string constant.
 */
package com.dalmelor.exchanges;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.sg9e9.bitone.pro.permission.JPUSH_MESSAGE";
    }
}

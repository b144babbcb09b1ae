/*
 * Wraps one boolean, false by default, read with isAllSelet and written with setAllSelet.
 */
package com.dalmelor.exchanges.bean;

public class OptionalToMainSelectBean {

    private boolean isAllSelet = false;

    public boolean isAllSelet() {
        return isAllSelet;
    }

    public void setAllSelet(boolean allSelet) {
        isAllSelet = allSelet;
    }

}

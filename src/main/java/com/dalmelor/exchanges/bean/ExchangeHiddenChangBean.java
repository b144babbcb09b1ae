/*
 * Holds one timeFlag, false by default and package-visible besides its accessors.
 */
package com.dalmelor.exchanges.bean;

public class ExchangeHiddenChangBean {

    boolean timeFlag = false;

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }
}

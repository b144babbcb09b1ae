/*
 * Wraps one mutable boolean flag that stays false until setTimeFlag(true).
 */
package com.dalmelor.exchanges.bean;

public class TimerBean {
    boolean timeFlag=false;

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }
}

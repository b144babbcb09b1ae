/*
 * Holds a single delete flag that starts false.
 */
package com.dalmelor.exchanges.bean;

public class DelAddsBean {

    private boolean isDelFlag = false;

    public boolean isDelFlag() {
        return isDelFlag;
    }

    public void setDelFlag(boolean delFlag) {
        isDelFlag = delFlag;
    }
}

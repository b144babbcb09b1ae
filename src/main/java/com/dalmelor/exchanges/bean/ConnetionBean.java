/*
 * Holds a single connetionFlag that starts false.
 */
package com.dalmelor.exchanges.bean;

public class ConnetionBean {

    private boolean connetionFlag = false;

    public boolean isConnetionFlag() {
        return connetionFlag;
    }

    public void setConnetionFlag(boolean connetionFlag) {
        this.connetionFlag = connetionFlag;
    }
}

/*
 * Holds a market name, a type code starting at 1 and a sort-direction flag.
 */
package com.dalmelor.exchanges.bean;

public class MarketsBean {
    String marktect; //市场
    int type = 1; //类型

    /**
     * The flag is declared below its accessors; field initializers still run at construction, so
     * it starts false.
     */
    public boolean isUpOrDownFlag() {
        return upOrDownFlag;
    }

    public void setUpOrDownFlag(boolean upOrDownFlag) {
        this.upOrDownFlag = upOrDownFlag;
    }

    boolean upOrDownFlag = false; //false 降序   true 升序

    public String getMarktect() {
        return marktect;
    }

    public void setMarktect(String marktect) {
        this.marktect = marktect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds a display name and a key, plus a selection flag that starts false.
 */
package com.dalmelor.exchanges.bean;

/**
 * k线图日十五分时
 */

public class DayLineKeyBean {

    private String nameStr;
    private String keyStr;
    private boolean selectFlag = false;

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public String getKeyStr() {
        return keyStr;
    }

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }
}

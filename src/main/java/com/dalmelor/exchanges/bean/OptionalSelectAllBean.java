/*
 * Holds three independent flags, all starting false. Nothing here stops selectAllFlag and
 * selectCancelAllFlag from both being true, so a reader that treats them as exclusive must decide
 * which one wins.
 */
package com.dalmelor.exchanges.bean;

public class OptionalSelectAllBean {

    private boolean selectAllFlag = false;
    private boolean selectCancelAllFlag = false;
    private boolean deleteFlag = false;

    public boolean isSelectAllFlag() {
        return selectAllFlag;
    }

    public void setSelectAllFlag(boolean selectAllFlag) {
        this.selectAllFlag = selectAllFlag;
    }

    public boolean isSelectCancelAllFlag() {
        return selectCancelAllFlag;
    }

    public void setSelectCancelAllFlag(boolean selectCancelAllFlag) {
        this.selectCancelAllFlag = selectCancelAllFlag;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}

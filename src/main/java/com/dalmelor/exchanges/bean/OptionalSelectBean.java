/*
 * Groups six boolean flags that all start false; each setter changes only its own flag, so callers
 * must keep combinations such as editFlag and completeFlag consistent themselves.
 */
package com.dalmelor.exchanges.bean;

public class OptionalSelectBean {
    private boolean editFlag = false;//编辑
    private boolean completeFlag = false;//完成
    private boolean hiddenFlag = false;//隐藏
    private boolean deleteFlag = false;//删除
    private boolean noDataFlag = false;//无自选
    /**
     * Named with a capital letter unlike its siblings, yet reached through isDataFlag and
     * setDataFlag; it is set apart from noDataFlag, so both may be true or both false at once.
     */
    private boolean DataFlag = false;

    public boolean isDataFlag() {
        return DataFlag;
    }

    public void setDataFlag(boolean dataFlag) {
        DataFlag = dataFlag;
    }

    public boolean isCompleteFlag() {
        return completeFlag;
    }

    public void setCompleteFlag(boolean completeFlag) {
        this.completeFlag = completeFlag;
    }

    public boolean isHiddenFlag() {
        return hiddenFlag;
    }

    public void setHiddenFlag(boolean hiddenFlag) {
        this.hiddenFlag = hiddenFlag;
    }

    public boolean isEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public boolean isNoDataFlag() {
        return noDataFlag;
    }

    public void setNoDataFlag(boolean noDataFlag) {
        this.noDataFlag = noDataFlag;
    }
}

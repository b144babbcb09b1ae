/*
 * Holds two boolean flags, both false until set; each is read and written only through its own
 * accessor pair, and no method relates one to the other.
 */
package com.dalmelor.exchanges.bean;

public class OptionalSelectSaveStutasBean {
    private boolean saveEditStutasFlag = false;//编辑状态
    private boolean changeMarkectFlag = false;//切换市场

    public boolean isSaveEditStutasFlag() {
        return saveEditStutasFlag;
    }

    public void setSaveEditStutasFlag(boolean saveEditStutasFlag) {
        this.saveEditStutasFlag = saveEditStutasFlag;
    }

    public boolean isChangeMarkectFlag() {
        return changeMarkectFlag;
    }

    public void setChangeMarkectFlag(boolean changeMarkectFlag) {
        this.changeMarkectFlag = changeMarkectFlag;
    }
}

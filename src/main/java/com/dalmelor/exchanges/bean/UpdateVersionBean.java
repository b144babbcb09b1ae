/*
 * Carries one version-update record: a numeric code, a display version string, update text,
 * platform, prompt count and unit, a force flag, a creation time string and a download URL. It
 * implements Serializable but declares no serialVersionUID, so the JVM computes one from the class
 * shape, and adding or removing fields changes it.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;

public class UpdateVersionBean implements Serializable {

    private int versionCode;
    private String versionNumber;
    private String updateContent;
    private int platform;
    /**
     * promptTimes and promptUnit are separate ints, and nothing here makes sure both are set
     * together.
     */
    private int promptTimes;
    private int promptUnit;
    /**
     * forceUpdate is held as an int rather than a boolean, so deciding which values mean forced is
     * left to callers.
     */
    private int forceUpdate;
    private String ctime;
    private String updateUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPromptTimes() {
        return promptTimes;
    }

    public void setPromptTimes(int promptTimes) {
        this.promptTimes = promptTimes;
    }

    public int getPromptUnit() {
        return promptUnit;
    }

    public void setPromptUnit(int promptUnit) {
        this.promptUnit = promptUnit;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}

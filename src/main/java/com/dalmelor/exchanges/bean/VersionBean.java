package com.dalmelor.exchanges.bean;

/**
 * The newest app version (/api/common/version): versioncode is compared with the installed
 * version code; upgrade "2" makes the update mandatory; urlApp is the APK address.
 */
public class VersionBean {

    private int versioncode;
    private String content; // release notes
    private String upgrade;
    private String urlApp;

    public int getVersioncode() {
        return versioncode;
    }

    public String getContent() {
        return content;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getUrlApp() {
        return urlApp;
    }
}

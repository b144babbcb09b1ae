/*
 * Builds and creates the folders used to store an update APK, and tracks which download URL that
 * APK belongs to. A single lazily created instance chooses a private base folder under the app's
 * files directory. The public path goes to external storage when it is mounted and falls back to
 * that private folder otherwise. The APK file name comes from the last segment of a URL saved in
 * shared preferences. Saving a different URL first deletes the APK filed under the old name.
 */
package com.dalmelor.exchanges.common.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.dalmelor.exchanges.MyApplication;

import java.io.File;

public class FileManager {

    /**
     * Private fallback root, fixed at construction.
     */
    private String mBasePath;
    private String mBaseFolderName = "BitonePro";
    private String mBasePublishFolderName = "BitonePro";

    private String SP_KEY_DOWNLOAD_URL = "apkDownloadUrl";


    /**
     * If getFilesDir fails, the path falls back to the system data directory plus the folder name.
     */
    private FileManager() {
        try {
            mBasePath = MyApplication.getInstance().getFilesDir().getPath() + "/" + mBaseFolderName;
        } catch (Exception e) {
            e.printStackTrace();
            mBasePath = Environment.getDataDirectory() + "/" + mBaseFolderName;
        }
    }

    public String getUpdateApkPath() {
        // getPublicPath also creates the base folder, but not this "/apk" subfolder.
        return getPublicPath() + "/apk";
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that single construction thread-safe.
     */
    private static class SingleTonHolder {
        public static FileManager sInnerStaticMode = new FileManager();
    }

    public static FileManager getInstance() {
        return SingleTonHolder.sInnerStaticMode;
    }

    public String getPublicPath() {
        String path;
        // When external storage is not mounted, public and private paths are the same folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory() + "/" + mBasePublishFolderName;
        } else {
            path = mBasePath;
        }
        // Each call creates the folder if it is missing. A failure is only printed, and the path
        // is returned anyway.
        checkExist(path);
        return path;
    }

    /**
     * 检查路径是否存在，不存在则创建
     *
     * @param path 地址
     */
    private void checkExist(String path) {
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the text after the last slash: "a/b/app.apk" gives "app.apk". A URL ending in "/"
     * (startIndex + 1 equals the length), a URL without a slash (startIndex -1), and an empty or
     * absent value all give "update.apk".
     */
    public String getUpdateApkName() {
        String apkDownloadUrl = ShareprefUtils.getString(MyApplication.getInstance(), SP_KEY_DOWNLOAD_URL);
        if (!TextUtils.isEmpty(apkDownloadUrl)) {
            int startIndex = apkDownloadUrl.lastIndexOf("/");
            if (startIndex >= 0 && (startIndex + 1) < apkDownloadUrl.length()) {
                return apkDownloadUrl.substring(startIndex + 1);
            }
        }
        return "update.apk";
    }

    /**
     * @param apkDownloadUrl 当update接口中返回的下载地址变化时，调用此方法，以保证APP内部只保存一个安装包发布版本
     */
    public void saveApkDownloadUrl(String apkDownloadUrl) {
        String currentSavedApkUrl = ShareprefUtils.getString(MyApplication.getInstance(), SP_KEY_DOWNLOAD_URL);
        // Deletion must happen before saving, because deleteUpdateApk derives the file name from
        // the stored URL. Deleting after the save would target the new name. TextUtils.equals
        // treats two nulls as equal.
        if (!TextUtils.equals(apkDownloadUrl, currentSavedApkUrl)) {//url更换，需要删除之前保存过的安装包
            deleteUpdateApk();
        }
        ShareprefUtils.saveString(MyApplication.getInstance(), SP_KEY_DOWNLOAD_URL, apkDownloadUrl);
    }

    public String getUpdateApkWholePath() {
        return getUpdateApkPath() + "/" + getUpdateApkName();
    }

    /**
     * 删除之前下载的安装包
     */
    private void deleteUpdateApk() {
        // The target is the name from the currently saved URL. A missing file is skipped.
        File wholeApk = new File(getUpdateApkWholePath());
        if (wholeApk.exists()) {
            wholeApk.delete();
        }
    }
}

/*
 * Downloads one installer package at a time and then opens the system install screen for it.
 * startTask sets the shared volatile isDownloading flag under the instance lock and starts a
 * worker thread running download. That thread clears the flag whatever the outcome, and it posts
 * install to the main thread only on success.
 */
package com.dalmelor.exchanges.common.utils.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.dalmelor.exchanges.common.utils.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 安装包下载管理：同一时间只下载一个安装包，下载完成后打开系统安装界面
 */
public class ApkDownloadManager {

    /**
     * Volatile so that the double-checked getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile ApkDownloadManager sInstance;

    private volatile boolean isDownloading;

    private ApkDownloadManager() {
    }

    public static ApkDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (ApkDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new ApkDownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 是否正在下载
     */
    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * 开始下载，正在下载时忽略
     *
     * @param context Application context
     * @param url     安装包地址
     */
    public synchronized void startTask(final Context context, final String url) {
        // The check and the set happen inside this synchronized method, so a second call during a
        // download returns at once instead of starting another thread.
        if (isDownloading) {
            return;
        }
        isDownloading = true;
        // 地址变化时删除旧安装包
        FileManager.getInstance().saveApkDownloadUrl(url);
        final File file = new File(FileManager.getInstance().getUpdateApkWholePath());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = download(url, file);
                isDownloading = false;
                if (success) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            install(context, file);
                        }
                    });
                }
            }
        }).start();
    }

    private boolean download(String url, File file) {
        // The body is written to a sibling ".tmp" file first, so the target path never holds a
        // partially written package.
        File tmp = new File(file.getPath() + ".tmp");
        try {
            // FileManager makes the public folder only, not its apk folder.
            file.getParentFile().mkdirs();
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                // A non-2xx status or a missing body fails before the temporary file is created.
                if (!response.isSuccessful() || response.body() == null) {
                    return false;
                }
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(tmp);
                try {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
            // The old package is removed first because File.renameTo may fail when the target
            // exists; a false from renameTo counts as a failed download.
            if (file.exists()) {
                file.delete();
            }
            return tmp.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            // Any network or I/O error, including a cut-off stream, deletes the partial temporary
            // file.
            tmp.delete();
            return false;
        }
    }

    private void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context may be the Application context rather than an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // A missing provider or no app to handle the intent is only logged, and the downloaded
            // file stays in place.
            e.printStackTrace();
        }
    }
}

package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.dalmelor.exchanges.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * Glide缓存工具：计算和清除图片缓存
 * Works on Glide's default disk cache (Glide.getPhotoCacheDir) and its memory cache, with the
 * application context.
 */
public class GlideCacheUtil {
    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    private Context getContext() {
        return MyApplication.getInstance().getApplicationContext();
    }

    /**
     * 清除图片磁盘缓存
     * Glide only clears its disk cache off the main thread, so a call from the main thread hands
     * the work to a new thread.
     */
    public void clearCacheDiskSelf() {
        final Context context = getContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 清除图片内存缓存
     * Glide only clears its memory cache on the main thread; other calls are ignored.
     */
    public void clearCacheMemory() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(getContext()).clearMemory();
        }
    }

    /**
     * 获取图片磁盘缓存大小
     * The size of Glide's disk cache folder in megabytes with two decimals, e.g. "1.25M"; "0.00M"
     * when there is none.
     */
    public String getCacheSize() throws Exception {
        File cacheDir = Glide.getPhotoCacheDir(getContext());
        long size = cacheDir == null ? 0 : getFolderSize(cacheDir);
        return String.format(Locale.US, "%.2fM", size / 1024.0 / 1024.0);
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }
}

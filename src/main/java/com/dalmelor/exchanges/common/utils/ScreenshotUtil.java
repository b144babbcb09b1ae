/*
 * Saves bitmaps as JPEG files in a folder on external storage, renders a ScrollView's full content
 * into a bitmap, and downloads an image from a URL. All three save methods follow one flow: check
 * that storage is mounted, create the folder, write the JPEG at quality 90, close the stream, then
 * broadcast a media scan. They differ in file naming and in how they report success.
 */
package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ScrollView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ScreenshotUtil {
    public ScreenshotUtil() {
    }

    /**
     * Writes a new file named by the current milliseconds. Returns true only if the stream opened,
     * flushed and closed without error.
     */
    public static boolean saveBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return false;
        }

        String path = null;
        File file = null;
        boolean b = false;
        FileOutputStream fos = null;

        // 检测sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        // When external storage is not mounted, returns false at once without writing or scanning.
        if (sdCardExist) {
            // 检测目录是否存在
            path = Environment.getExternalStorageDirectory() + "/xechanges/";
            File destDir = new File(path);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            file = new File(path, System.currentTimeMillis() + ".jpg");
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // b tracks the stream only: it turns true once flush and close succeed, whatever
            // compress produced.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                    b = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return false;
        }

        // The media scan runs whether or not the write succeeded.
        updatePhotoMedia(file, context);
        return b;
    }

    /**
     * Writes to the fixed name exchanges.jpg, replacing the previous share image on each call.
     * Returns that path, or an empty string when the bitmap is null, storage is unmounted or the
     * write failed.
     */
    public static String shareBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return "";
        }

        String path = "";
        File file = null;
        boolean b = false;
        FileOutputStream fos = null;

        // 检测sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            // 检测目录是否存在
            path = Environment.getExternalStorageDirectory() + "/xechanges/";
            File destDir = new File(path);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            file = new File(path, "exchanges.jpg");
            path = path + "exchanges.jpg";
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                    b = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return "";
        }
        updatePhotoMedia(file, context);
        file.getName();
        if (b)
            return path;
        else
            return "";

    }


    /**
     * Names the file with the current milliseconds followed by exchanges.jpg, so earlier shares
     * are kept. Failure returns new File(""), whose getPath() is empty.
     */
    public static File shareFile(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return new File("");
        }

        File file = null;
        boolean b = false;
        FileOutputStream fos = null;

        // 检测sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            // 检测目录是否存在
            String path = Environment.getExternalStorageDirectory() + "/xechanges/";
            File destDir = new File(path);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            file = new File(path, System.currentTimeMillis() + "exchanges.jpg");
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                    b = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return new File("");
        }
        updatePhotoMedia(file, context);
        if (b)
            return file;
        else
            return new File("");

    }

    /**
     * A null context skips the broadcast. Otherwise a file Uri is sent with
     * ACTION_MEDIA_SCANNER_SCAN_FILE so the media store indexes the file.
     */
    private static void updatePhotoMedia(File file, Context context) {
        if (null != context) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
    }

    /**
     * The bitmap is as wide as the ScrollView and as tall as the sum of its children, so content
     * scrolled out of view is captured too.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int w = scrollView.getWidth();
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Each child's background becomes opaque white and stays so after the call, giving the
            // drawing a solid backdrop, which matters because JPEG has no transparency.
            scrollView.getChildAt(i).
                    setBackgroundColor(Color.parseColor("#ffffffff"));
        }
        // With no children or zero width, createBitmap throws, since both sizes must be positive.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * The download runs on a worker thread, which keeps the network call off the caller's thread
     * as Android requires on the main thread. Even so, join blocks the caller until it ends. Any
     * failure, including a non-HTTP URL, yields null.
     */
    public static Bitmap returnBitMap(final String url) {
        // A one-element array lets the Runnable store its result, since captured locals must be
        // effectively final.
        final Bitmap[] bitmap = {null};

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                    URLConnection conn = myFileUrl.openConnection(); //获取网络流长度，用作缓冲区大小
                    // getContentLength gives -1 when the length is unknown. BufferedInputStream
                    // then uses its default buffer size.
                    int contentLength = ((HttpURLConnection) conn).getContentLength();
                    conn.connect();
                    //返回输入流
                    InputStream inputStream = conn.getInputStream();
                    try {
                        BufferedInputStream bis = contentLength > 0
                                ? new BufferedInputStream(inputStream, contentLength)
                                : new BufferedInputStream(inputStream);
                        bitmap[0] = BitmapFactory.decodeStream(bis);
                        bis.close();
                    } finally {
                        // The finally block closes the stream and disconnects even when decoding
                        // throws.
                        inputStream.close();
                        ((HttpURLConnection) conn).disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and whatever bitmap[0] holds, possibly null, is
            // returned while the worker may still be running.
            Thread.currentThread().interrupt();
        }
        return bitmap[0];
    }
}

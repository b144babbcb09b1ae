package com.dalmelor.exchanges.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 系统分享
 * Hands a text or an image to the apps the user picks through the system chooser
 * (ACTION_SEND).
 */
public class ShareUtils {

    private static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * 分享文字
     */
    public static void shareText(Context context, String text) {
        context.startActivity(Intent.createChooser(textIntent(text), null));
    }

    /**
     * 分享文字到微信好友
     * Goes straight to WeChat when it is installed, else to the chooser.
     */
    public static void shareTextToWxFriends(Context context, String text) {
        Intent intent = textIntent(text);
        intent.setPackage(WX_PACKAGE);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            shareText(context, text);
        }
    }

    /**
     * 分享图片
     * The file comes from ScreenshotUtil.shareFile; one that was not written (empty
     * path) shares nothing. From Android 7 the image goes out as a content URI of the app's
     * FileProvider with a read grant.
     */
    public static void shareImg(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    private static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}

/*
 * Converts images between file, Bitmap, byte and Base64 forms, and draws text avatars. Files are
 * first decoded at reduced size by getSmallBitmap, which gets its factor from
 * calculateInSampleSize against a 480x800 target. bitmapToString and bitmapToByte then JPEG-encode
 * that bitmap at quality 40, and stringToBitmap reverses the Base64 step.
 */
package com.dalmelor.exchanges.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.Base64;

import com.dalmelor.exchanges.MyApplication;

import java.io.ByteArrayOutputStream;

public class ImageUtils
{

    /**
     * 根据路径获得图片并压缩返回bitmap用于显示
     */
    public static Bitmap getSmallBitmap(String filePath)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions into options without allocating pixels,
        // so the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // 计算压缩比例
        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        // 解码实际图片
        options.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded, and both callers below check for that.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    // 计算图片的缩放值
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images within 480 wide and 800 high keep a factor of 1. Otherwise the smaller rounded
        // ratio is taken. Example: 1080x1920 gives round(2.25)=2 and round(2.4)=2, so 2; 3000x4000
        // gives 6 and 5, so 5.
        if (height > reqHeight || width > reqWidth)
        {
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * 根据文件的路径返回字符串用于网络传送
     */
    public static String bitmapToString(String imgPath)
    {
        Bitmap bitmap = getSmallBitmap(imgPath);
        if (bitmap == null)
        {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩，将图片从baos中读出字节，存放在ByteArrayOutputStream中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] byteArray = baos.toByteArray();
        LogUtils.d("d", "压缩后的大小=" + byteArray.length);
        // Base64.DEFAULT output contains line breaks, so the reader needs a decoder that accepts
        // them, such as stringToBitmap.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static byte[] bitmapToByte(String imgPath)
    {
        Bitmap bitmap = getSmallBitmap(imgPath);
        if (bitmap == null)
        {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩，将图片从baos中读出字节，存放在ByteArrayOutputStream中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        return baos.toByteArray();
    }

    public static Bitmap stringToBitmap(String string)
    {
        Bitmap bitmap = null;
        try
        {
            // Strips a data-URI prefix by keeping the text after the first comma. A null string
            // throws here and, like bad Base64, is caught, so the method returns null.
            if(string.contains("base64,")) {
                string = string.split(",")[1];
            }
            // 将字符串转换成Bitmap类型
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 用于动态生成用户头像
     */
    public static Bitmap textToAvatarBitmap(String text) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtil.dpToPx(15,MyApplication.getInstance().getResources()));
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;

        // right is the bitmap width and left its height; both are 100 px, so the radius-50 circle
        // fills the square.
        int right = 100;
        int left = 100;
        int cornerRadius = 50; // Circle radius
        Paint backgroundPaint = new Paint();
        int start = Color.parseColor("#2FB5FD");
        int end = Color.parseColor("#157EFB");
        Shader shader = new LinearGradient(0, 0, 0,100, new int[]{start, end},
                null, Shader.TileMode.CLAMP);
        backgroundPaint.setShader(shader);
        backgroundPaint.setAntiAlias(true);
        Bitmap bitmap = Bitmap.createBitmap(right, left, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle((right / 2), (left / 2), cornerRadius, backgroundPaint);
        // Baseline y = 50 - (top + bottom) / 2 centres the text box vertically, because top is
        // negative; with top -40 and bottom 10 that is 50 + 20 - 5 = 65.
        canvas.drawText(text, right / 2, (int) ((right / 2) - top / 2 - bottom / 2), textPaint);
        return bitmap;
    }
}

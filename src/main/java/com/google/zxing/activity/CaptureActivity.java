package com.google.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.view.ViewfinderView;
import com.sg9e9.bitone.pro.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * The QR code scanner, opened for a result. A code read here is handed back as RESULT_OK with its
 * text under the extra "qr_scan_result"; leaving without one returns RESULT_CANCELED.
 * There is no camera here: the preview area shows the viewfinder over a dark background, and the
 * flash button only switches its own state. A picture chosen from the album (txv_album) is
 * decoded with zxing core.
 */
public class CaptureActivity extends BaseActivity {

    //key of the scanned text in the result's extras
    private static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    //request code of the album picker
    private static final int REQ_PICK_IMAGE = 11003;
    //a picked picture is sampled down until its longer side is at most this many pixels
    private static final int MAX_IMAGE_SIDE = 1024;

    TextView txvTitleContent;
    ViewfinderView viewfinderView;
    ImageButton btnFlash;
    TextView btnAlbum;

    private boolean isFlashOn = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_capture;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        //header display content
        txvTitleContent.setText(R.string.scanner_title);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btnFlash.setOnClickListener(v -> {
            isFlashOn = !isFlashOn;
            btnFlash.setSelected(isFlashOn);
        });
        btnAlbum.setOnClickListener(v -> openAlbum());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            default:
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQ_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = loadBitmap(data.getData());
            String text = bitmap == null ? null : decode(bitmap);
            if (text == null) {
                ToastUtil.shortToast(R.string.scanner_no_code_found);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(INTENT_EXTRA_KEY_QR_SCAN, text);
            Intent result = new Intent();
            result.putExtras(bundle);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * The picture at uri, sampled down to at most MAX_IMAGE_SIDE on its longer side, or null when
     * it cannot be read as an image.
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text of the code found in bitmap, or null when there is none.
     */
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}

/*
 * Shows a full-width share sheet at the bottom of the screen and renders its scrolling content
 * into a bitmap. createDialog builds, sizes and animates the window and stores the instance in a
 * static field; onStart and onStop keep that field pointed at the dialog being shown. Each window
 * focus change binds the click listeners and queues a handler message that captures mScrollView
 * into bitmap. A click first dismisses the stored dialog; a click on the telegram row then hands
 * that bitmap to the ShareFace. The text setters find views in the layout that createDialog sets,
 * so they must be called after it.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.ScreenshotUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.ShareFace;

/**
 * Bottom-anchored share sheet. Build it with createDialog; the dialog last shown is kept in a
 * static field that the focus handler reads.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Holds the dialog last created or shown, cleared when it stops. The focus handler acts on
     * this instance and does nothing while it is null; the setters act on their own views.
     */
    private static ShareDialog mShareDialog;
    /**
     * Receives share actions; it may be unset, so every use is checked for null.
     */
    private ShareFace mShareFace;
    private ScrollView mScrollView;
    /**
     * Snapshot of mScrollView made by handler message 1; null until that message has been handled.
     */
    private Bitmap bitmap;
    private ImageView imgDownload;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builds a new dialog with the share theme and layout and records it as the static instance,
     * replacing any earlier one. Width and gravity are written into the window's attribute object
     * before the dialog is shown.
     */
    public static ShareDialog createDialog(Context context) {
        mShareDialog = new ShareDialog(context, R.style.shareDialogStyle);

        mShareDialog.setContentView(R.layout.dialog_share);

        //设置dailog的宽度全屏
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = mShareDialog.getWindow().getAttributes();
        // Multiplying by 1 keeps the full display width in pixels, e.g. 1080 on a 1080-pixel-wide
        // display.
        lp.width = d.getWidth() * 1;
        mShareDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        //设置弹出框底部上下按钮的动画效果
        mShareDialog.getWindow().setWindowAnimations(R.style.dialog_anim);

        return mShareDialog;
    }

    /**
     * Runs on both gaining and losing focus, since hasFocus is ignored, so listeners are rebound
     * and a new capture is requested each time. Views come from the static instance, but the
     * listener is always this dialog.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mShareDialog == null) {
            return;
        }

        LinearLayout llBaseLayout = mShareDialog.findViewById(R.id.ll_base_layout);
        llBaseLayout.setOnClickListener(this);
        mShareDialog.findViewById(R.id.ll_facebook_layout).setOnClickListener(this);
        mShareDialog.findViewById(R.id.ll_whatsapp_layout).setOnClickListener(this);
        mShareDialog.findViewById(R.id.ll_instagram_layout).setOnClickListener(this);
        mShareDialog.findViewById(R.id.ll_twitter_layout).setOnClickListener(this);
        mShareDialog.findViewById(R.id.ll_telegram_layout).setOnClickListener(this);

        // These views are read from the static instance, so the capture and later saves use its
        // layout.
        mScrollView = mShareDialog.findViewById(R.id.sv_layout);
        imgDownload = mShareDialog.findViewById(R.id.img_download);
        // what = 1 selects the capture branch; the handler runs it after this callback returns,
        // not inline.
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Showing a dialog makes it the static target even if createDialog stored a different one
        // later.
        mShareDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the field only if it still points here, so a newer dialog that was shown
        // meanwhile keeps its reference.
        if (mShareDialog == this) {
            mShareDialog = null;
        }
    }

    public void setFace(ShareFace mShareFace) {
        this.mShareFace = mShareFace;
    }

    /**
     * This String overload is picked over Dialog.setTitle(CharSequence) for String arguments and
     * writes into the layout's title view instead of the window title.
     */
    public void setTitle(String title) {
        TextView txvTitle = findViewById(R.id.txv_title);
        txvTitle.setText(title);
    }

    public void setContent(String content) {
        TextView txvContent = findViewById(R.id.txv_content);
        txvContent.setText(content);
    }

    public void setTime(String time) {
        TextView txvTime = findViewById(R.id.txv_time);
        txvTime.setText(time);
    }

    /**
     * Dismissing first triggers onStop, which clears the static field, and then the row's action
     * runs. A click on the base layout only dismisses.
     */
    @Override
    public void onClick(View view) {
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }

        switch (view.getId()) {
            case R.id.ll_facebook_layout:
                if (mShareFace != null) {

                }
                break;
            case R.id.ll_whatsapp_layout:
                if (mShareFace != null) {

                }
                break;
            case R.id.ll_instagram_layout:
                if (mShareFace != null) {

                }
                break;
            case R.id.ll_twitter_layout:
                if (mShareFace != null) {

                }
                break;
            case R.id.ll_telegram_layout:
                if (mShareFace != null) {
                    // Passes the current snapshot, which is still null if no capture message has
                    // been handled yet.
                    mShareFace.saveFile(bitmap, "picture");
                }
                break;

        }
    }

    /**
     * Created with the thread's looper when the dialog is constructed. Message 1 renders
     * mScrollView into bitmap; message 2 saves an existing bitmap and shows a success or failure
     * toast, and does nothing while bitmap is null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    bitmap = ScreenshotUtil.getBitmapByView(mScrollView);
                    break;
                case 2:
                    if (bitmap != null) {
                        if (ScreenshotUtil.saveBitmap(bitmap, getContext())) {
                            ToastUtil.shortToast(getContext().getString(R.string.save_success));
                        } else {
                            ToastUtil.shortToast(getContext().getString(R.string.save_fail));
                        }
                    }
                    break;
            }
        }
    };
}

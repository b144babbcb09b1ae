/*
 * Offers take-photo, choose-photo and cancel options in an AlertDialog anchored to the bottom of
 * the screen. initView sets the window to wrap its content with bottom gravity right after
 * create(), then wires the three buttons. Each photo button reports TAKE_PHOTO or CHOSE_PHOTO to
 * the optional ChoseCallBack before dismissing; cancel only dismisses.
 */
package com.dalmelor.exchanges.common.widgets.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.dalmelor.exchanges.R;

public class ChosePhotoDialog {
    /**
     * Values handed to onCall: 1 when the take-photo view is tapped, 2 for the choose-photo view.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int CHOSE_PHOTO = 2;
    private Context mContext;
    private String title = "";
    private String content = "";


    private String weburl = "";
    private String Logo = "";

    AlertDialog alertDialog;

    private ChoseCallBack callPhoneCB;

    private ChosePhotoDialog(@NonNull Context context) {
        mContext = context;
        initView();
    }

    public static ChosePhotoDialog builder(@NonNull Context context) {
        return new ChosePhotoDialog(context);
    }

    private void initView() {
        //1.先创建一个alertDialog 构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.UpdateVersionDialogStyle);
        //2.获取dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_chose_photo_pop, null);
        builder.setView(view);
        //3.使用builder创建dialog 设置样式
        alertDialog = builder.create();

        // Size and gravity are set once, before the first show. The width stays WRAP_CONTENT and
        // the theme's window padding is kept.
        Window window = alertDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        //4.设置控件点击监听
        view.findViewById(R.id.photo_chose_pop_cancel_tv).setOnClickListener(v -> {
            // Cancel dismisses without calling the callback.
            dismiss();
        });

        view.findViewById(R.id.photo_chose_pop_take_tv).setOnClickListener(v -> {
            // Callback first, then dismiss. With a null callback the tap only closes the dialog.
            if (callPhoneCB != null) {
                callPhoneCB.onCall(TAKE_PHOTO);
            }
            dismiss();
        });

        view.findViewById(R.id.photo_chose_pop_chose_tv).setOnClickListener(v -> {
            if (callPhoneCB != null) {
                callPhoneCB.onCall(CHOSE_PHOTO);
            }
            dismiss();
        });


    }

    public ChosePhotoDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChosePhotoDialog setContent(String content) {
        this.content = content;
        return this;
    }


    public ChosePhotoDialog setWebUrl(String url) {
        this.weburl = url;
        return this;
    }

    public ChosePhotoDialog setLogo(String logo) {
        this.Logo = logo;
        return this;
    }

    /**
     * The click listeners read this field when tapped, so it may be set at any point before the
     * user taps.
     */
    public ChosePhotoDialog setCallBack(ChoseCallBack callPhoneCB) {
        this.callPhoneCB = callPhoneCB;
        return this;
    }

    public void showDialog() {
        alertDialog.show();
    }

    /**
     * Has no effect if the dialog is already hidden, and showDialog can reopen the same instance
     * afterwards.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public interface ChoseCallBack {
        public void onCall(int chose);

    }
}

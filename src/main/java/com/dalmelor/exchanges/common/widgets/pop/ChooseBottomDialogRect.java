/*
 * Shows an AlertDialog with take-photo, choose-photo and cancel options, laid out as a bottom
 * sheet. initView inflates the layout, wires the three buttons and registers a show listener. Each
 * time the dialog appears, that listener pins its window to the bottom edge at full width with no
 * decor padding. Either photo option passes TAKE_PHOTO or CHOSE_PHOTO to the optional
 * ChoseCallBack and then dismisses; cancel only dismisses.
 */
package com.dalmelor.exchanges.common.widgets.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.dalmelor.exchanges.R;

public class ChooseBottomDialogRect {
    /**
     * Codes passed to ChoseCallBack.onCall: 1 for the take-photo view and 2 for the choose-photo
     * view.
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

    private ChooseBottomDialogRect(@NonNull Context context) {
        mContext = context;
        initView();
    }

    public static ChooseBottomDialogRect builder(@NonNull Context context) {
        return new ChooseBottomDialogRect(context);
    }

    private void initView() {
        //1.先创建一个alertDialog 构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.UpdateVersionDialogStyle);
        //2.获取dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_bottom_pop_rect, null);
        builder.setView(view);
        //3.使用builder创建dialog
        alertDialog = builder.create();

        //4.设置控件点击监听
        view.findViewById(R.id.photo_chose_pop_cancel_tv).setOnClickListener(v -> {
            // Cancel skips the callback, so the listener hears nothing when the user backs out.
            dismiss();
        });

        view.findViewById(R.id.photo_chose_pop_take_tv).setOnClickListener(v -> {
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




        // 显示时贴底、铺满宽度
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Runs on every show, after the window is attached, so the bottom placement is
                // applied to the window actually on screen each time.
                Window dialogWindow = alertDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Clearing the decor view's padding removes the theme's inset, so MATCH_PARENT
                // reaches both screen edges instead of stopping inside the default window padding.
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                // The edited attributes are handed back through setAttributes so the window
                // relayouts with them.
                dialogWindow.setAttributes(lp);
            }

        });

    }

    public ChooseBottomDialogRect setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChooseBottomDialogRect setContent(String content) {
        this.content = content;
        return this;
    }


    public ChooseBottomDialogRect setWebUrl(String url) {
        this.weburl = url;
        return this;
    }

    public ChooseBottomDialogRect setLogo(String logo) {
        this.Logo = logo;
        return this;
    }

    /**
     * The listeners read callPhoneCB at click time, so setting it any time before a tap is enough.
     */
    public ChooseBottomDialogRect setCallBack(ChoseCallBack callPhoneCB) {
        this.callPhoneCB = callPhoneCB;
        return this;
    }

    /**
     * The show listener registered in initView applies the bottom, full-width placement as part of
     * this call.
     */
    public void showDialog() {
        alertDialog.show();
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * chose is TAKE_PHOTO or CHOSE_PHOTO, and the call happens before the dialog is dismissed.
     */
    public interface ChoseCallBack {
        public void onCall(int chose);

    }
}

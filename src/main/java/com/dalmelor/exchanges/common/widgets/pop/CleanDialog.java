/*
 * Shows a centred AlertDialog inflated from its own layout and sized to wrap its content. No click
 * listeners are attached here. The dialog closes through dismiss() or the dialog's default cancel
 * handling.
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

public class CleanDialog {
    private Context mContext;
    private String title = "";
    private String content = "";

    private String weburl = "";
    private String Logo = "";

    AlertDialog alertDialog;

    /**
     * Reachable only through builder(). The dialog and its window settings exist as soon as the
     * object does.
     */
    private CleanDialog(@NonNull Context context) {
        mContext = context;
        initView();
    }

    public static CleanDialog builder(@NonNull Context context) {
        return new CleanDialog(context);
    }

    private void initView() {
        //1.先创建一个alertDialog 构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.UpdateVersionDialogStyle);
        //2.获取dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_clean_pop, null);
        builder.setView(view);
        //3.使用builder创建dialog 设置样式
        alertDialog = builder.create();

        // WRAP_CONTENT and CENTER are set right after create(), so they already hold on the first
        // show.
        Window window = alertDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);


    }

    public CleanDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CleanDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Each call shows the single dialog created in initView.
     */
    public void showDialog() {
        alertDialog.show();
    }

    /**
     * The constructor always sets alertDialog. Dismissing a dialog that is not showing has no
     * effect.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}

/*
 * Wraps an AppCompat AlertDialog built from a confirm layout that has a title, a message and two
 * buttons. The factory creates the dialog and looks up its views at once, so each chained setter
 * writes straight into an inflated TextView and showDialog can end the chain. Either button
 * reports to the optional CallPhoneCB and then dismisses the dialog.
 */
package com.dalmelor.exchanges.common.widgets.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.dalmelor.exchanges.R;

public class CallPhoneDialog {
    private Context mContext;
    private String title = "";
    private String content = "";
    private TextView dialogTitle;
    private TextView dialogContent;
    private TextView dialogLeftTv, dialogRightTv;
    private String weburl = "";
    private String Logo = "";

    /**
     * Created once in initView; every later show and dismiss acts on this same instance.
     */
    AlertDialog alertDialog;

    private CallPhoneCB callPhoneCB;

    /**
     * Private, so instances come only through builder. Because initView runs here, all views exist
     * before any setter is called.
     */
    private CallPhoneDialog(@NonNull Context context) {
        mContext = context;
        initView();
    }

    public static CallPhoneDialog builder(@NonNull Context context) {
        return new CallPhoneDialog(context);
    }

    private void initView() {
        //1.先创建一个alertDialog 构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.UpdateVersionDialogStyle);
        //2.获取dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_call_phone_pop, null);
        builder.setView(view);
        //3.获取控件、设置控件信息
        dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        dialogContent = (TextView) view.findViewById(R.id.dialog_content);
        dialogLeftTv = (TextView) view.findViewById(R.id.dialog_cancel);
        dialogRightTv = (TextView) view.findViewById(R.id.dialog_confirm);
        //4.使用builder创建dialog 设置样式
        alertDialog = builder.create();
        // The window already exists once create() has returned, so its size and gravity can be
        // fixed before the first show().
        Window window = alertDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        //5.设置控件点击监听
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            // The callback is optional; with none set, the button only dismisses. The callback
            // runs before dismiss, while the dialog is still open.
            if (callPhoneCB != null) {
                callPhoneCB.onCancel();
            }
            dismiss();
        });

        view.findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            if (callPhoneCB != null) {
                callPhoneCB.onCall();
            }
            dismiss();
        });
    }

    /**
     * Keeps the text and also pushes it to the view. The view is null only if the layout lacks
     * that id.
     */
    public CallPhoneDialog setTitle(String title) {
        this.title = title;
        if (dialogTitle != null) {
            dialogTitle.setText(title);
        }
        return this;
    }

    public CallPhoneDialog setContent(String content) {
        this.content = content;
        if (dialogContent != null) {
            dialogContent.setText(content);
        }
        return this;
    }

    /**
     * Relabels the left button. Unlike setTitle and setContent, the text is not kept in a field.
     */
    public CallPhoneDialog setCancelText(String content) {
        if (dialogLeftTv != null) {
            dialogLeftTv.setText(content);
        }
        return this;
    }

    public CallPhoneDialog setConfirmText(String content) {
        if (dialogRightTv != null) {
            dialogRightTv.setText(content);
        }
        return this;
    }

    public CallPhoneDialog setWebUrl(String url) {
        this.weburl = url;
        return this;
    }

    public CallPhoneDialog setLogo(String logo) {
        this.Logo = logo;
        return this;
    }

    /**
     * The click listeners read this field when they fire, so the callback can be set or replaced
     * at any time before a tap.
     */
    public CallPhoneDialog setCallBack(CallPhoneCB callPhoneCB) {
        this.callPhoneCB = callPhoneCB;
        return this;
    }

    /**
     * Each call shows the same dialog. After dismiss it can be shown again, with its text and
     * callback still in place.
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
     * Each method is called from a button's click listener, just before that listener dismisses
     * the dialog.
     */
    public interface CallPhoneCB {
        public void onCall();

        public void onCancel();
    }
}

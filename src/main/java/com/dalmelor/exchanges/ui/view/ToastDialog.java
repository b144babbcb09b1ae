/*
 * Shows a short message in a themed dialog and closes it after a set number of milliseconds. The
 * constructor builds the dialog and finds its text view; makeText sets the text and duration; show
 * displays the dialog and posts a delayed dismiss on the Handler created at construction. Failures
 * at each step are printed and swallowed rather than thrown.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.TextView;

import com.dalmelor.exchanges.R;

/**
 * 以Dialog形式显示的Toast,在指定时长后自动关闭。
 */
public class ToastDialog {
    /**
     * Durations in milliseconds, passed as the duration argument of makeText.
     */
    public static final int LENGTH_SHORT = 1500;
    public static final int LENGTH_LONG = 3000;
    private Context mContext;
    private Handler mHandler;
    /**
     * Delay before dismissal; it stays 0 if the constructor is used without makeText, so the
     * dismiss is posted with no delay.
     */
    private int mDuration;
    private TextView mTextView;
    private Dialog dialog;

    public ToastDialog(Context context) {
        try {
            mContext = context;
            mHandler = new Handler();
            dialog = new Dialog(context, R.style.ToastDialogStyle);
            dialog.setContentView(R.layout.toast_dialog_layout);
            mTextView = dialog.findViewById(R.id.tv_content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ToastDialog makeText(Context context, CharSequence text, int duration) {
        ToastDialog toastCustom = new ToastDialog(context);
        try {
            toastCustom.mDuration = duration;
            // If construction failed, mTextView is null; the exception is caught and printed, and
            // a toast without text is still returned.
            toastCustom.mTextView.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toastCustom;
    }

    /**
     * A resource that is not found is printed, and the dialog is still built with the initial
     * content value.
     */
    public static ToastDialog makeText(Context context, int resId, int duration) {
        String content = "";
        try {
            content = context.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return makeText(context, content, duration);
    }

    /**
     * The dismiss is posted only if dialog.show() did not throw.
     */
    public void show() {
        try {
            dialog.show();
            // mDuration 毫秒后自动关闭
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, mDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

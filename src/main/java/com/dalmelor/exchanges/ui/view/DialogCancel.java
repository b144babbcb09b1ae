/*
 * A centered confirmation dialog for cancelling something, with a title and a plain or styled
 * message. A caller builds it with createDialog, fills it through the setters, registers the
 * callback and shows it. The base layout, OK and cancel are wired when the window gains focus. Any
 * of the three closes the dialog, and only OK calls the callback's ok method. The static field is
 * set only by createDialog and is never cleared here, so it refers to the most recently created
 * dialog.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.iface.OptionalDelFace;

/**
 * 文件描述: 取消确认弹窗
 */
public class DialogCancel extends Dialog implements View.OnClickListener {

    private Context context = null;
    // 复用对象
    private static DialogCancel mDialogCancel = null;

    // 标题
    private TextView txvTitle;
    // 内容
    private TextView txvContent;

    // 自选回调接口
    private OptionalDelFace mOptionalDelFace;

    public DialogCancel(@NonNull Context context) {
        super(context);
    }

    public DialogCancel(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogCancel(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static DialogCancel createDialog(Context context) {
        mDialogCancel = new DialogCancel(context, R.style.UpdateVersionDialogStyle);
        // 加载xml
        mDialogCancel.setContentView(R.layout.dialog_cancel);
        //2.获取Dialog窗口的属性
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();  //为获取屏幕宽、高

        android.view.WindowManager.LayoutParams p = mDialogCancel.getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is 80 percent of the display width, truncated, so a 1080-pixel display gives
        // 864 pixels.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.gravity = Gravity.CENTER;

        return mDialogCancel;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mDialogCancel == null) return;
        mDialogCancel.findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mDialogCancel.findViewById(R.id.txv_ok).setOnClickListener(this);
        mDialogCancel.findViewById(R.id.txv_cancel).setOnClickListener(this);
    }

    public void setTitle(String title) {
        if (txvTitle == null) {
            // Lookups go through the static field, so the setters must be called on the dialog
            // from the latest createDialog. The view found is then cached on this instance.
            txvTitle = (TextView) mDialogCancel.findViewById(R.id.txv_title);
        }
        txvTitle.setText(title);
    }

    public void setContent(String title) {
        if (txvContent == null) {
            txvContent = (TextView) mDialogCancel.findViewById(R.id.txv_content);
        }
        txvContent.setText(title);
    }

    /**
     * This overload keeps the spans, so styled parts of the text survive.
     */
    public void setContent(Spanned spanned) {
        if (txvContent == null) {
            txvContent = (TextView) mDialogCancel.findViewById(R.id.txv_content);
        }
        txvContent.setText(spanned);
    }

    public void setmOptionalDelFace(OptionalDelFace mOptionalDelFace) {
        this.mOptionalDelFace = mOptionalDelFace;
    }

    @Override
    public void onClick(View view) {
        if (mDialogCancel != null) mDialogCancel.dismiss();
        // The second dismiss covers an instance other than the one the static field holds.
        if (isShowing()) dismiss();
        switch (view.getId()) {
            case R.id.ll_base_layout:
                break;
            case R.id.txv_ok:
                mOptionalDelFace.ok();
                break;
        }
    }
}

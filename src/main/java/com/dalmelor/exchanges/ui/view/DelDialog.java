/*
 * A centered confirmation dialog for a delete action, with a title, a message and a configurable
 * OK label. A caller builds it with createDialog, fills it through the setters, registers the
 * callback and shows it. The OK and cancel buttons are wired once the window gains focus. Both
 * buttons close the dialog, and only OK then calls the callback's ok method. Tapping outside does
 * not close it.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
 * 文件描述: 删除确认弹窗
 */
public class DelDialog extends Dialog implements View.OnClickListener {

    private Context context = null;
    // 复用对象
    private static DelDialog mOptionalDelDialog = null;

    // 标题
    private TextView txvTitle;
    // 内容
    private TextView txvContent;
    private TextView tvOk;

    // 自选回调接口
    private OptionalDelFace mOptionalDelFace;

    public DelDialog(@NonNull Context context) {
        super(context);
    }

    public DelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DelDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Replaces the shared static dialog, which is set again when a dialog is shown and cleared when
     * it stops. The focus handler looks views up on that instance; the setters use their own views.
     */
    public static DelDialog createDialog(Context context) {
        mOptionalDelDialog = new DelDialog(context, R.style.UpdateVersionDialogStyle);
        // 加载xml
        mOptionalDelDialog.setContentView(R.layout.dialog_del);
        //2.获取Dialog窗口的属性
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();  //为获取屏幕宽、高

        android.view.WindowManager.LayoutParams p = mOptionalDelDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is 65 percent of the display width, truncated, so a 1080-pixel display gives
        // 702 pixels.
        p.width = (int) (d.getWidth() * 0.65);    //宽度设置为屏幕的0.65
        p.gravity = Gravity.CENTER;

        // Outside taps are ignored, so the dialog closes only through its buttons or the back key.
        mOptionalDelDialog.setCanceledOnTouchOutside(false);
        return mOptionalDelDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mOptionalDelDialog == null) return;
        // The buttons are looked up on the tracked dialog, not on this one, so the listeners go
        // onto whichever instance is current.
        mOptionalDelDialog.findViewById(R.id.txv_ok).setOnClickListener(this);
        mOptionalDelDialog.findViewById(R.id.txv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mOptionalDelDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The field is cleared only if no newer dialog has started since this one did.
        if (mOptionalDelDialog == this) mOptionalDelDialog = null;
    }

    public void setTitle(String title) {
        if (txvTitle == null) {
            txvTitle = (TextView) findViewById(R.id.txv_title);
        }
        txvTitle.setText(title);
        // A null or empty title hides the title row instead of leaving a blank line.
        txvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(String title) {
        if (txvContent == null) {
            txvContent = (TextView) findViewById(R.id.txv_content);
        }
        txvContent.setText(title);
    }

    public void setOk(String ok) {
        if (tvOk == null) {
            tvOk = (TextView) findViewById(R.id.txv_ok);
        }
        tvOk.setText(ok);
    }

    public void setmOptionalDelFace(OptionalDelFace mOptionalDelFace) {
        this.mOptionalDelFace = mOptionalDelFace;
    }

    @Override
    public void onClick(View view) {
        // Both the tracked dialog and this one are dismissed, so this dialog closes even when the
        // field points at another instance.
        if (mOptionalDelDialog != null) mOptionalDelDialog.dismiss();
        if (isShowing()) dismiss();
        // The cancel button has no case here, so tapping it only closes the dialog. OK closes the
        // dialog and then confirms.
        switch (view.getId()) {
            case R.id.ll_base_layout:
                break;
            case R.id.txv_ok:
                mOptionalDelFace.ok();
                break;
        }
    }
}

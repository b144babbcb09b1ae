/*
 * A centered notice dialog that shows a title, content and a time, and closes when its base layout
 * is tapped. A caller builds it with createDialog, fills it through the setters and shows it. The
 * tap listener is attached once the window gains focus. While shown, the dialog is held in the
 * shared static field, which stopping clears, so a tap closes the instance that started last.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;

public class FlashDialog extends Dialog implements View.OnClickListener {

    private Context context = null;
    // 复用对象
    private static FlashDialog mFlashDialog = null;

    public FlashDialog(@NonNull Context context) {
        super(context);
    }

    public FlashDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FlashDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Replaces the shared static dialog that onClick acts on; showing a dialog sets it again and
     * stopping it clears it.
     */
    public static FlashDialog createDialog(Context context) {
        mFlashDialog = new FlashDialog(context, R.style.UpdateVersionDialogStyle);
        // 加载xml
        mFlashDialog.setContentView(R.layout.dialog_flash);
        //2.获取Dialog窗口的属性
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();  //为获取屏幕宽、高

        android.view.WindowManager.LayoutParams p = mFlashDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is 85 percent of the display width, truncated, so a 1080-pixel display gives
        // 918 pixels.
        p.width = (int) (d.getWidth() * 0.85);    //宽度设置为屏幕的0.85
        p.gravity = Gravity.CENTER;

        return mFlashDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the base layout gets a listener, so a tap anywhere on it closes the dialog, and no
        // callback is made.
        if (mFlashDialog == null) return;
        ((LinearLayout) mFlashDialog.findViewById(R.id.ll_base_layout)).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFlashDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The identity check stops an older dialog from clearing the field when a newer one has
        // started after it.
        if (mFlashDialog == this) mFlashDialog = null;
    }

    /**
     * The setters look the view up on this dialog on each call rather than caching it.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.txv_title)).setText(title);
    }

    public void setContent(String content) {
        ((TextView) findViewById(R.id.txv_content)).setText(content);
    }

    /**
     * The time is shown exactly as passed, with no formatting here.
     */
    public void setTime(String time) {
        ((TextView) findViewById(R.id.txv_time)).setText(time);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_base_layout:
                mFlashDialog.dismiss();
                break;
        }
    }
}

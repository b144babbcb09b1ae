/*
 * Builds a centered confirmation dialog through createDialog, at 65% of the display width, and
 * reports a tap on the OK view to an OptionalDelFace. A static reference tracks the dialog last
 * created or started. Click listeners are attached to that dialog's views whenever window focus
 * changes, and each click dismisses it before the OK view calls ok(). Callers create the dialog,
 * set the listener and text, then show it. The listener has to be set before OK can be tapped,
 * since ok() is called on it without a check.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
 *  删除自选
 */

public class OptionalDelDialog extends Dialog implements View.OnClickListener {
    /**
     * Set by createDialog and when a dialog is shown, cleared when it stops; the handlers act on
     * the dialog last shown, setContent on this dialog's own views.
     */
    private static OptionalDelDialog mOptionalDelDialog;
    private Context context = null;

    private TextView txvContent;


    public OptionalDelDialog(@NonNull Context context) {
        super(context);
    }

    public OptionalDelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OptionalDelDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static OptionalDelDialog createDialog(Context context) {
        mOptionalDelDialog
                = new OptionalDelDialog(context, R.style.UpdateVersionDialogStyle);
        mOptionalDelDialog.setContentView(R.layout.dialog_optional_delete);

        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = mOptionalDelDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.65);    //宽度设置为屏幕的0.65

        mOptionalDelDialog.getWindow().getAttributes().gravity = Gravity.CENTER;//设置弹出框显示的位置
        return mOptionalDelDialog;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both focus gain and focus loss, so listeners are re-attached each time; it
        // returns once onStop has cleared the reference.
        if (mOptionalDelDialog == null) {
            return;
        }
        mOptionalDelDialog.findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mOptionalDelDialog.findViewById(R.id.txv_ok).setOnClickListener(this);
        mOptionalDelDialog.findViewById(R.id.txv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes the shown dialog the tracked one, so clicks act on it even if another dialog was
        // created after it.
        mOptionalDelDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the reference only if no newer dialog has replaced it.
        if (mOptionalDelDialog == this) {
            mOptionalDelDialog = null;
        }
    }

    private OptionalDelFace mOptionalDelFace;

    public void setmOptionalDelFace(OptionalDelFace mOptionalDelFace) {
        this.mOptionalDelFace = mOptionalDelFace;
    }

    public void setContent(String content) {
        if (txvContent == null) {
            // Reads this dialog's own views, so createDialog must have run first; the view is then
            // cached.
            txvContent = (TextView) findViewById(R.id.txv_content);
        }
        txvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the switch, so a tap on the background layout or on cancel also
        // closes the dialog.
        if (mOptionalDelDialog != null) {
            mOptionalDelDialog.dismiss();
        }
        switch (v.getId()) {
            case R.id.ll_base_layout:
                break;
            case R.id.txv_ok:
                mOptionalDelFace.ok();
                break;
            case R.id.txv_cancel:
                break;
        }
    }


}

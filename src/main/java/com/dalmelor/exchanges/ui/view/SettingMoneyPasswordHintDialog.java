/*
 * Builds a centered hint dialog through createDialog, at 70% of the display width, and reports a
 * tap on the OK view to an OptionalDelFace. A static reference tracks the dialog last created or
 * started, and click listeners are attached to that dialog's views whenever window focus changes.
 * Callers create the dialog, set the listener and text, then show it. OK dismisses only when a
 * listener is set, cancel always dismisses, and a tap on the background layout does nothing.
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
 *  设置资金密码提示
 */

public class SettingMoneyPasswordHintDialog extends Dialog implements View.OnClickListener {
    /**
     * Set by createDialog and when a dialog is shown, cleared when it stops; the handlers act on
     * the dialog last shown, setContent on this dialog's own views.
     */
    private static SettingMoneyPasswordHintDialog mMoneyPasswordDialog;
    private Context context = null;

    private TextView txvContent;


    public SettingMoneyPasswordHintDialog(@NonNull Context context) {
        super(context);
    }

    public SettingMoneyPasswordHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SettingMoneyPasswordHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static SettingMoneyPasswordHintDialog createDialog(Context context) {
        mMoneyPasswordDialog
                = new SettingMoneyPasswordHintDialog(context, R.style.UpdateVersionDialogStyle);
        mMoneyPasswordDialog.setContentView(R.layout.dialog_setting_money_password_hint);

        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = mMoneyPasswordDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.7);    //宽度设置为屏幕的0.7

        mMoneyPasswordDialog.getWindow().getAttributes().gravity = Gravity.CENTER;//设置弹出框显示的位置
        return mMoneyPasswordDialog;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on focus gain and focus loss alike, re-attaching listeners each time; it returns
        // once onStop has cleared the reference.
        if (mMoneyPasswordDialog == null) {
            return;
        }
        mMoneyPasswordDialog.findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mMoneyPasswordDialog.findViewById(R.id.txv_ok).setOnClickListener(this);
        mMoneyPasswordDialog.findViewById(R.id.txv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes the shown dialog the tracked one that the click handlers dismiss.
        mMoneyPasswordDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the reference only if this is still the tracked dialog, so a newer one keeps its
        // reference.
        if (mMoneyPasswordDialog == this) {
            mMoneyPasswordDialog = null;
        }
    }

    private OptionalDelFace mOptionalDelFace;

    public void setOptionalDelFace(OptionalDelFace mOptionalDelFace) {
        this.mOptionalDelFace = mOptionalDelFace;
    }

    public void setContent(String content) {
        if (txvContent == null) {
            // Reads this dialog's own views, so createDialog must have run first.
            txvContent = (TextView) findViewById(R.id.txv_content);
        }
        txvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The background layout has a listener but no action, so taps there leave the dialog
            // open.
            case R.id.ll_base_layout:
                break;
            case R.id.txv_ok:
                // Without a listener, the OK tap neither reports nor dismisses, and the dialog
                // stays open.
                if (mOptionalDelFace!=null){
                    mOptionalDelFace.ok();
                    // Dismisses the tracked dialog after the listener has run.
                    mMoneyPasswordDialog.dismiss();
                }
                break;
            case R.id.txv_cancel:
                if (mMoneyPasswordDialog != null) {
                    mMoneyPasswordDialog.dismiss();
                }
                break;
        }
    }
}

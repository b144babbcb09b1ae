/*
 * Shows a centered dialog with settable title, content and OK texts and forwards its clicks to an
 * ApplyBussinessFace callback. createDialog inflates the layout, sizes the window to 70% of the
 * display width and stores the dialog in a static field, which onStart and onStop keep pointing at
 * the started dialog. Each window focus change binds the background, OK and cancel views of that
 * dialog to this instance. onClick dismisses nothing: OK calls ok(), while the background and
 * cancel views both call cancel().
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;

/**
 * Dialog with OK and cancel callbacks. createDialog must run first, because it sets the content
 * view whose views the setters look up on this dialog.
 */
public class ApplyBussinessDialog extends Dialog implements View.OnClickListener {

    private Context context = null;
    private TextView txvOk, txvTitle, txvContent;
    private ApplyBussinessFace mApplyBussinessFace;
    /**
     * Shared by every instance. onStart points it at the dialog being started, and onStop clears
     * it only while it still refers to the stopping dialog.
     */
    private static ApplyBussinessDialog mApplyBussinessDialog;

    public ApplyBussinessDialog(@NonNull Context context) {
        super(context);
    }

    public ApplyBussinessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ApplyBussinessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static ApplyBussinessDialog createDialog(Context mContext) {
        mApplyBussinessDialog = new ApplyBussinessDialog(mContext, R.style.UpdateVersionDialogStyle);
        mApplyBussinessDialog.setContentView(R.layout.dialog_apply_bussiness);
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = mApplyBussinessDialog.getWindow().getAttributes();
        // Example: a display 1000 pixels wide gives (int)(1000 * 0.7) = 700.
        p.width = (int) (d.getWidth() * 0.7); //宽度
        mApplyBussinessDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return mApplyBussinessDialog;
    }

    /**
     * Listeners are attached only once the window has focus. The early return covers a focus change
     * after the dialog has stopped.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mApplyBussinessDialog == null) {
            return;
        }
        mApplyBussinessDialog.findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mApplyBussinessDialog.findViewById(R.id.txv_ok).setOnClickListener(this);
        mApplyBussinessDialog.findViewById(R.id.txv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes this the dialog whose views onWindowFocusChanged binds.
        mApplyBussinessDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mApplyBussinessDialog == this) {
            mApplyBussinessDialog = null;
        }
    }


    public void setTitle(String mContext) {
        // The TextView is found once and cached. It is looked up in this dialog's own content
        // view, not in the one the static field holds.
        if (txvTitle == null) {
            txvTitle = findViewById(R.id.txv_title);
        }
        txvTitle.setText(mContext);
    }

    public void setContent(String mContext) {
        if (txvContent == null) {
            txvContent = findViewById(R.id.txv_content);
        }
        txvContent.setText(mContext);
    }

    public void setmApplyBussinessFace(ApplyBussinessFace mApplyBussinessFace) {
        this.mApplyBussinessFace = mApplyBussinessFace;
    }

    public void setOk(String mContext) {
        if (txvOk == null) {
            txvOk = findViewById(R.id.txv_ok);
        }
        txvOk.setText(mContext);
    }

    @Override
    public void onClick(View v) {
        // The dialog stays open after each of these clicks, so closing it is left to whoever
        // receives the callback. The background and cancel views both report cancel(), so the
        // callback cannot tell them apart. The null checks let clicks arrive before a callback is
        // set.
        switch (v.getId()) {
            case R.id.ll_base_layout:
                if (mApplyBussinessFace != null) {
                    mApplyBussinessFace.cancel();
                }
                break;
            case R.id.txv_ok:
                if (mApplyBussinessFace != null) {
                    mApplyBussinessFace.ok();
                }
                break;
            case R.id.txv_cancel:
                if (mApplyBussinessFace != null) {
                    mApplyBussinessFace.cancel();
                }
                break;
            default:
                break;
        }
    }
}

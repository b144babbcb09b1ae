/*
 * Shows a centered confirmation dialog with settable title, content and OK texts. createDialog
 * inflates the layout, sizes the window to 75% of the display width and stores the dialog in a
 * static field, which onStart and onStop keep pointing at the started dialog. Each window focus
 * change binds the background, OK and cancel views of that dialog to this instance. Every bound
 * click dismisses the dialog in the static field, and OK also calls the OptionalDelFace callback.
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
import com.dalmelor.exchanges.iface.OptionalDelFace;

/**
 * Confirmation dialog. createDialog must run before the setters, which search this dialog's own
 * views.
 */
public class CertificationDialog extends Dialog implements View.OnClickListener {

    private Context context = null;
    private TextView txvTitle, txvContent, txvOk;
    private OptionalDelFace mOptionalDelFace;
    /**
     * Shared by every instance. onStop clears it only while it still points at the stopping
     * dialog, so stopping an older dialog leaves a newer one in place.
     */
    private static CertificationDialog mOptionalDelDialog;

    public CertificationDialog(@NonNull Context context) {
        super(context);
    }

    public CertificationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CertificationDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static CertificationDialog createDialog(Context mContext) {
        mOptionalDelDialog = new CertificationDialog(mContext, R.style.UpdateVersionDialogStyle);
        mOptionalDelDialog.setContentView(R.layout.dialog_certification);
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = mOptionalDelDialog.getWindow().getAttributes();
        // Example: a display 1440 pixels wide gives 1440 * 0.75 = 1080.
        p.width = (int) (d.getWidth() * 0.75); //宽度
        mOptionalDelDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return mOptionalDelDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Null after the last started dialog has stopped, and then no listeners are bound.
        // hasFocus is ignored, so each gain or loss of focus binds them again.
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
        mOptionalDelDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mOptionalDelDialog == this) {
            mOptionalDelDialog = null;
        }
    }


    public void setTitle(String mContext) {
        // Cached after the first lookup. The lookup searches this dialog's content view, so
        // createDialog must already have set it.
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

    public void setTxvOk(String mContext) {
        if (txvOk == null) {
            txvOk = findViewById(R.id.txv_ok);
        }
        txvOk.setText(mContext);
    }


    public void setmOptionalDelFace(OptionalDelFace mOptionalDelFace) {
        this.mOptionalDelFace = mOptionalDelFace;
    }


    @Override
    public void onClick(View v) {
        // Runs before the switch, so background, OK and cancel clicks all close the dialog.
        if (null != mOptionalDelDialog) {
            mOptionalDelDialog.dismiss();
        }
        switch (v.getId()) {
            case R.id.ll_base_layout:

                break;

            case R.id.txv_ok:
                // The callback must be set through setmOptionalDelFace before OK can be pressed.
                mOptionalDelFace.ok();
                break;
            default:
                break;
        }
    }
}

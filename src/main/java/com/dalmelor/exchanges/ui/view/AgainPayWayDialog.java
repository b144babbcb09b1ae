/*
 * Shows a centered confirmation dialog whose title, hint, pay-way, pay-way content, total price
 * and OK texts are set by the caller. createDialog inflates the layout, sizes the window to 80% of
 * the display width and stores the dialog in a static field, which onStart and onStop keep
 * pointing at the started dialog. Each window focus change binds the background, OK and cancel
 * views of that dialog to this instance's onClick. Every bound click dismisses the dialog held in
 * the static field, and a click on OK also calls the OptionalDelFace callback.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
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
 * Confirmation dialog. The click binding acts on the dialog last shown, kept in the static field;
 * the setters search this dialog's own views, so createDialog must run before any of them.
 */
public class AgainPayWayDialog extends Dialog implements View.OnClickListener {
    private TextView txvTitle, txvHint, txvPayWay, txvTotalPrice, txvPayWayContent, txvOk;
    private OptionalDelFace mOptionalDelFace;
    /**
     * Shared by every instance. createDialog sets it, onStart replaces it with the dialog being
     * started, and onStop clears it only while it still points at the stopping dialog, so an older
     * dialog stopping does not clear a newer one.
     */
    private static AgainPayWayDialog mAgainPayWayDialog;
    private Context mContext;

    public AgainPayWayDialog(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    public AgainPayWayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected AgainPayWayDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public static AgainPayWayDialog createDialog(Context mContext) {
        mAgainPayWayDialog = new AgainPayWayDialog(mContext, R.style.UpdateVersionDialogStyle);
        mAgainPayWayDialog.setContentView(R.layout.dialog_again_pay_way);
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = mAgainPayWayDialog.getWindow().getAttributes();
        // Example: a display 1080 pixels wide gives (int)(1080 * 0.8) = 864; the cast drops any
        // fraction.
        p.width = (int) (d.getWidth() * 0.8); //宽度
        mAgainPayWayDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return mAgainPayWayDialog;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Null once the last started dialog has stopped, and then nothing is bound. hasFocus is
        // not checked, so the listeners are bound again on every focus gain and loss, on the views
        // of the dialog in the static field.
        if (mAgainPayWayDialog == null) {
            return;
        }
        mAgainPayWayDialog.findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mAgainPayWayDialog.findViewById(R.id.txv_ok).setOnClickListener(this);
        mAgainPayWayDialog.findViewById(R.id.txv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes this the dialog that onWindowFocusChanged binds and onClick dismisses.
        mAgainPayWayDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAgainPayWayDialog == this) {
            mAgainPayWayDialog = null;
        }
    }


    public void setTitle(String mContext) {
        // The view is looked up on first use and then cached; the lookup searches this dialog's
        // content view, which createDialog sets.
        if (txvTitle == null) {
            txvTitle = findViewById(R.id.txv_title);
        }
        txvTitle.setText(mContext);
    }

    public void setHint(String mContext) {
        if (txvHint == null) {
            txvHint = findViewById(R.id.txv_hint);
        }
        // The hint is parsed as HTML, so tags in the string are rendered as styling instead of
        // being shown literally.
        txvHint.setText(Html.fromHtml(mContext));
    }


    public void setPayWay(String mContext) {
        if (txvPayWay == null) {
            txvPayWay = findViewById(R.id.txv_pay_way);
        }

        txvPayWay.setText(mContext);
    }

    public void setPayWayContent(String mContext) {
        if (txvPayWayContent == null) {
            txvPayWayContent = findViewById(R.id.txv_pay_way_content);
        }

        txvPayWayContent.setText(mContext);
    }

    public void setOk(String mContext) {
        if (txvOk == null) {
            txvOk = findViewById(R.id.txv_ok);
        }
        txvOk.setText(mContext);
    }

    public void setTotalPrice(String mContext) {
        if (txvTotalPrice == null) {
            txvTotalPrice = findViewById(R.id.txv_total_price);
        }
        txvTotalPrice.setText(mContext);
    }


    public void setmOptionalDelFace(OptionalDelFace mOptionalDelFace) {
        this.mOptionalDelFace = mOptionalDelFace;
    }


    @Override
    public void onClick(View v) {
        // Dismissal comes before the switch, so every bound click closes the dialog, including a
        // click on the background layout, which does nothing else.
        if (null != mAgainPayWayDialog) {
            mAgainPayWayDialog.dismiss();
        }
        switch (v.getId()) {
            case R.id.ll_base_layout:

                break;

            case R.id.txv_ok:
                // setmOptionalDelFace must have been called before OK can be pressed.
                mOptionalDelFace.ok();
                break;
            default:
                break;
        }
    }
}

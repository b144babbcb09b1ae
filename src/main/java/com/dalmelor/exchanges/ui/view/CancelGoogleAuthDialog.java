/*
 * Shows a full-width, centered dialog where the user types a verification code, asks for a new
 * code, and confirms or cancels. createDialog inflates the layout, turns off dismissal by touching
 * outside, and stores the dialog in a static field, which onStart and onStop keep pointing at the
 * started dialog. Each window focus change fetches the code field and binds the background, send,
 * OK and cancel views to this instance. OK passes the typed code to the listener only when it has
 * at least six characters. The send view only notifies the listener, and the caller updates its
 * label and state through setTimeCount and setTvSendSmsEnable.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.ToastUtil;

/**
 * Dialog for entering a verification code. The setters look up this dialog's own views, so
 * createDialog must run before them.
 */
public class CancelGoogleAuthDialog extends Dialog implements View.OnClickListener {
    private TextView txvTitle,tvSendSms;
    private TextView txvOk;
    private OnCancelGoogleAuthListener mOnCancelGoogleAuthListener;
    /**
     * Shared by every instance. onStart points it at the started dialog, and onStop clears it only
     * while it still refers to the stopping one.
     */
    private static CancelGoogleAuthDialog mCancelGoogleAuthDialog;
    private Context mContext;
    /**
     * Set by onWindowFocusChanged from the dialog in the static field, or by resetSms from this
     * dialog, whichever runs first.
     */
    private EditText etSms;

    public CancelGoogleAuthDialog(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    public CancelGoogleAuthDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected CancelGoogleAuthDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public static CancelGoogleAuthDialog createDialog(Context mContext) {
        mCancelGoogleAuthDialog = new CancelGoogleAuthDialog(mContext, R.style.UpdateVersionDialogStyle);
        mCancelGoogleAuthDialog.setContentView(R.layout.dialog_cancel_google_auth);
        // Touches outside the window do not close it. In the click handler, only OK with a valid
        // code and cancel dismiss it.
        mCancelGoogleAuthDialog.setCanceledOnTouchOutside(false);
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = mCancelGoogleAuthDialog.getWindow().getAttributes();
        // The window takes the full display width, with no fraction applied.
        p.width = d.getWidth();
        mCancelGoogleAuthDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return mCancelGoogleAuthDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mCancelGoogleAuthDialog == null) {
            return;
        }
        // Assigned in the same callback that binds the OK view, so the OK handler finds the field
        // already set.
        etSms = mCancelGoogleAuthDialog.findViewById(R.id.et_sms);
        mCancelGoogleAuthDialog.findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mCancelGoogleAuthDialog.findViewById(R.id.tv_send_sms).setOnClickListener(this);
        mCancelGoogleAuthDialog.findViewById(R.id.txv_ok).setOnClickListener(this);
        mCancelGoogleAuthDialog.findViewById(R.id.txv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mCancelGoogleAuthDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCancelGoogleAuthDialog == this) {
            mCancelGoogleAuthDialog = null;
        }
    }


    public void setTitle(String mContext) {
        if (txvTitle == null) {
            txvTitle = findViewById(R.id.txv_title);
        }
        txvTitle.setText(mContext);
    }

    public void resetSms(){
        if(etSms == null){
            etSms = findViewById(R.id.et_sms);
        }
        // Clears the typed code, for example after a new code has been requested.
        etSms.setText("");
    }

    public void setTimeCount(String mContext){
        if(tvSendSms == null){
            tvSendSms = findViewById(R.id.tv_send_sms);
        }
        // Replaces the send view's label, for example with a countdown text the caller formats.
        tvSendSms.setText(mContext);
    }

    public void setTvSendSmsEnable(boolean isEnable){
        if(tvSendSms == null){
            tvSendSms = findViewById(R.id.tv_send_sms);
        }
        // Both the enabled and clickable flags follow the argument, so disabling also stops click
        // delivery.
        tvSendSms.setEnabled(isEnable);
        tvSendSms.setClickable(isEnable);
    }


    public void setOk(String mContext) {
        if (txvOk == null) {
            txvOk = findViewById(R.id.txv_ok);
        }
        txvOk.setText(mContext);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_base_layout:
                break;
            case R.id.txv_ok:
                // The length test alone would already reject an empty string. Example: "123456"
                // passes and is sent, while "12345" shows the invalid-code toast and leaves the
                // dialog open.
                if (!TextUtils.isEmpty(etSms.getText().toString())&&etSms.getText().toString().length()>=6) {
                    if(mOnCancelGoogleAuthListener != null){
                        // If no listener is set, the code is dropped, but the dialog is still
                        // dismissed below.
                        mOnCancelGoogleAuthListener.OnCancelGoogleAuth(etSms.getText().toString());
                    }
                    if (null != mCancelGoogleAuthDialog) {
                        mCancelGoogleAuthDialog.dismiss();
                    }
                }else {
                    ToastUtil.shortToast(R.string.input_valid_code);
                }
                break;

            case R.id.txv_cancel:
                if (null != mCancelGoogleAuthDialog) {
                    mCancelGoogleAuthDialog.dismiss();
                }
                break;
            // Asking for a code does not dismiss the dialog or change the send view. The listener
            // decides that through the setters.
            case R.id.tv_send_sms:
                if(mOnCancelGoogleAuthListener != null){
                    mOnCancelGoogleAuthListener.OnSendSms();
                }
                break;
            default:
                break;
        }
    }

    public void setOnCancelGoogleAuthListener(OnCancelGoogleAuthListener mOnCancelGoogleAuthListener) {
        this.mOnCancelGoogleAuthListener = mOnCancelGoogleAuthListener;
    }

    /**
     * OnCancelGoogleAuth receives a typed code of at least six characters. OnSendSms is called on
     * each tap of the send view while it is enabled.
     */
    public interface OnCancelGoogleAuthListener{
        void OnCancelGoogleAuth(String code);
        void OnSendSms();
    }
}

/*
 * Password dialog that collects a password from a PwdEditText and a toggle flag and reports them,
 * or a cancel, to a MoneyPasswordFace. createDialog builds it centred at 70 percent of the display
 * width; a static field tracks the dialog currently started, and its window-focus handler wires
 * click listeners and finds the password field and toggle icon. clearEdt, etRequestFocus and the
 * toggle do nothing until that handler has run once.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.PwdEditText;
import com.dalmelor.exchanges.iface.MoneyPasswordFace;

public class MoneyPasswordDialog extends Dialog implements View.OnClickListener{
    /**
     * Assigned by createDialog and onStart, set to null by onStop only while it still refers to
     * the stopping dialog.
     */
    private static MoneyPasswordDialog mMoneyPasswordDialog;
    private Context context = null;
    private TextView txvContent;
    private PwdEditText etPassword;
    private ImageView imgClick;
    /**
     * Passed to ok() with the password; true unless toggled or set.
     */
    private boolean clickFlag = true;//时候选中，默认选中
    private MoneyPasswordFace mMoneyPasswordFace;


    public MoneyPasswordDialog(@NonNull Context context) {
        super(context);
    }

    public MoneyPasswordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MoneyPasswordDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * 获取实例
     *
     * @param context
     * @return
     */
    public static MoneyPasswordDialog createDialog(Context context) {
        // Each call replaces the static instance. The focus handler acts on the dialog last shown;
        // setContent acts on its own views.
        mMoneyPasswordDialog = new MoneyPasswordDialog(context, R.style.UpdateVersionDialogStyle);
        mMoneyPasswordDialog.setContentView(R.layout.dialog_money_password);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = mMoneyPasswordDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // For a 720 px wide display the width becomes 504 px.
        p.width = (int) (display.getWidth() * 0.7);
        mMoneyPasswordDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return mMoneyPasswordDialog;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mMoneyPasswordDialog == null){
            return;
        }
        // Runs on every focus gain and loss, rebinding the same listeners and view references each
        // time.
        mMoneyPasswordDialog.findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mMoneyPasswordDialog.findViewById(R.id.txv_ok).setOnClickListener(this);
        mMoneyPasswordDialog.findViewById(R.id.txv_cancel).setOnClickListener(this);
        etPassword = mMoneyPasswordDialog.findViewById(R.id.et_password);
        mMoneyPasswordDialog.findViewById(R.id.ll_click_layout).setOnClickListener(this);
        imgClick = mMoneyPasswordDialog.findViewById(R.id.ic_click);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Points the focus handler at this dialog once it starts, which may differ from the one
        // createDialog last built.
        mMoneyPasswordDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaves the field alone if a newer dialog has already replaced it.
        if (mMoneyPasswordDialog == this){
            mMoneyPasswordDialog = null;
        }
    }

    public void setmMoneyPasswordFace(MoneyPasswordFace moneyPasswordFace) {
        this.mMoneyPasswordFace = moneyPasswordFace;
    }

    public void setContent(String msg) {
        // The content view is looked up on the first call and reused afterwards.
        if (txvContent == null) {

            txvContent = findViewById(R.id.txv_content);
        }
        txvContent.setText(msg);
    }



    public void setClickFlag(boolean bool) {
        // The icon follows the flag only once imgClick is known: false shows ic_deal_click, true
        // ic_deal_unclick.
        this.clickFlag = bool;

        if (imgClick == null){
            return;
        }
        if (!clickFlag) {
            imgClick.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_deal_click));
        } else {
            imgClick.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_deal_unclick));
        }
    }
    public void clearEdt(){
        // Before the focus handler has found the field this does nothing.
        if (etPassword == null){
            return;
        }
        etPassword.setText("");

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // Tapping outside the panel and pressing cancel both report cancel without dismissing
            // the dialog.
            case R.id.ll_base_layout:
                if (mMoneyPasswordFace != null){
                    mMoneyPasswordFace.cancel();
                }
                break;
            case R.id.txv_cancel:
                if (mMoneyPasswordFace != null){
                    mMoneyPasswordFace.cancel();
                }
                break;
            case R.id.txv_ok:
                // The password is trimmed, so "  1234 " is reported as "1234"; with no listener or
                // field yet, OK does nothing.
                if (mMoneyPasswordFace != null){
                    if (etPassword != null){
                        mMoneyPasswordFace.ok(etPassword.getText().toString().trim(),clickFlag);
                    }
                }
                break;
            case R.id.ll_click_layout:
                if (imgClick == null){
                    return;
                }
                // Each tap flips the flag and swaps the icon using the same mapping as
                // setClickFlag.
                clickFlag = !clickFlag;
                if (!clickFlag) {
                    imgClick.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_deal_click));
                } else {
                    imgClick.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_deal_unclick));
                }
                break;
        }
    }

    public void etRequestFocus(){
        if (etPassword != null){

            // Enables focus in touch mode before requesting it, so the field can take focus even
            // if its layout left it non-focusable.
            etPassword.setFocusableInTouchMode(true);
            etPassword.setFocusable(true);
            etPassword.requestFocus();
        }
    }
}

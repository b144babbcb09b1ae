/*
 * A bottom-anchored, full-width dialog that offers bank card, Alipay and WeChat as payment choices
 * and reports the one tapped. A caller builds it with createDialog, passes the order's pay-way
 * list to setListData so each listed type's row is made visible and clickable, registers the
 * callback, and shows it. A tap on a row dismisses the dialog held in the shared static field and
 * then reports 1, 2 or 3. A tap on the base layout only dismisses. The static field is shared by
 * every instance, so it tracks whichever dialog was last attached to a window.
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
import com.dalmelor.exchanges.bean.OutExchangeOrderBuyDetailBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.interfaces.StareAddFrequencyFace;

import java.util.List;

/**
 * 文件: ChangePayWayDialog.java
 * 文件描述: 切换支付方式
 */
public class ChangePayWayDialog extends Dialog implements View.OnClickListener {

    private Context context = null;
    // 复用对象
    private static ChangePayWayDialog mChangePayWayDialog = null;
    // 接口对象
    private StareAddFrequencyFace mStareAddFrequencyFace;
    // 支付方式
    private TextView txvWechat;
    private TextView txvAliPay;
    private TextView txvBank;

    public ChangePayWayDialog(@NonNull Context context) {
        super(context);
    }

    public ChangePayWayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChangePayWayDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builds a new dialog and stores it in the shared static field, replacing any earlier one.
     * The field is cleared when the dialog leaves the window and set again when it is shown.
     * Dismiss calls in this class go through that field, so they act on the dialog last shown.
     */
    public static ChangePayWayDialog createDialog(Context context) {
        mChangePayWayDialog = new ChangePayWayDialog(context, R.style.UpdateVersionDialogStyle);
        mChangePayWayDialog.setContentView(R.layout.dialog_change_pay_way);

        //2.获取Dialog窗口的属性
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display width read here sizes the window: a 1080-pixel-wide display gives a
        // 1080-pixel dialog, since the factor is 1.
        Display d = wm.getDefaultDisplay();  //为获取屏幕宽、高

        android.view.WindowManager.LayoutParams p = mChangePayWayDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth() * 1;    //宽度设置为全屏
        p.gravity = Gravity.BOTTOM;
        //3.添加动画效果
        mChangePayWayDialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        return mChangePayWayDialog;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching to a window makes this the tracked dialog, even when it was built outside
        // createDialog.
        mChangePayWayDialog = this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check stops an older dialog that detaches later from wiping a newer
        // dialog's reference.
        if (mChangePayWayDialog == this) mChangePayWayDialog = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mChangePayWayDialog == null) return;
        // This runs on every focus change, so the listener is set again each time, and setting it
        // twice just replaces it.
        mChangePayWayDialog.findViewById(R.id.ll_base_layout).setOnClickListener(this);
    }

    public void setStareAddFrequencyFace(StareAddFrequencyFace stareAddFrequencyFace) {
        this.mStareAddFrequencyFace = stareAddFrequencyFace;
    }

    public void setListData(List<OutExchangeOrderBuyDetailBean.PayWayListBean> list) {
        // A null or empty list changes nothing, so every row keeps the visibility given in the
        // layout.
        if (list != null && list.size() > 0) {
            for (OutExchangeOrderBuyDetailBean.PayWayListBean bean : list) {
                // Types are matched with equals. Unknown types are ignored, and a repeated type
                // just sets the same row again.
                if (HttpAddress.PAY_WAY_BANK.equals(bean.getType())) { // 银行卡
                    setBankVisible(View.VISIBLE);
                } else if (HttpAddress.PAY_WAY_ALIPAY.equals(bean.getType())) { // 支付宝
                    setAlipayVisible(View.VISIBLE);
                } else if (HttpAddress.PAY_WAY_WECHAT.equals(bean.getType())) { // 微信
                    setWechatVisible(View.VISIBLE);
                }
            }
        }
    }

    private void setBankVisible(int visibility) {
        // The view is looked up once and cached, and later calls reuse it.
        if (txvBank == null) {
            txvBank = (TextView) findViewById(R.id.txv_bank);
        }
        txvBank.setVisibility(visibility);
        txvBank.setOnClickListener(this);
    }

    private void setAlipayVisible(int visibility) {
        if (txvAliPay == null) {
            txvAliPay = (TextView) findViewById(R.id.txv_alipay);
        }
        txvAliPay.setVisibility(visibility);
        txvAliPay.setOnClickListener(this);
    }

    private void setWechatVisible(int visibility) {
        if (txvWechat == null) {
            txvWechat = (TextView) findViewById(R.id.txv_wechat);
        }
        txvWechat.setVisibility(visibility);
        txvWechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first, so the callback runs after the dialog has started closing.
        if (mChangePayWayDialog != null) mChangePayWayDialog.dismiss();
        switch (view.getId()) {
            case R.id.txv_bank:
                mStareAddFrequencyFace.click(1);
                break;
            case R.id.txv_alipay:
                mStareAddFrequencyFace.click(2);
                break;
            case R.id.txv_wechat:
                mStareAddFrequencyFace.click(3);
                break;
        }
    }
}

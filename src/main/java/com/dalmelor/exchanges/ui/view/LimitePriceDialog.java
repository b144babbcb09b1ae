/*
 * Confirmation dialog that shows an order's content, price, amount and money in four text views,
 * with a toggle flag and OK and cancel actions reported to a DealBuyAgainFace. createDialog builds
 * it centred at 70 percent of the display width; a static field tracks the dialog currently
 * started, and its window-focus handler wires the click listeners and finds the toggle icon. The
 * text setters look up their views lazily on first use.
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
import com.dalmelor.exchanges.iface.DealBuyAgainFace;

public class LimitePriceDialog extends Dialog implements View.OnClickListener{
    /**
     * Set by createDialog and by onStart, cleared by onStop only when it still points at the
     * stopping dialog.
     */
    private static LimitePriceDialog mLimitePriceDialog;
    private Context context = null;
    private TextView txvContent;
    private TextView txvPrice;
    private TextView txvNum;
    private TextView txvMoney;
    private ImageView imgClick;
    /**
     * Sent to ok() on confirmation; true by default.
     */
    private boolean clickFlag = true;//时候选中，默认选中
    private DealBuyAgainFace mDealBuyAgainFace;


    public LimitePriceDialog(@NonNull Context context) {
        super(context);
    }

    public LimitePriceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LimitePriceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * 获取实例
     *
     * @param context
     * @return
     */
    public static LimitePriceDialog createDialog(Context context) {
        // Each call replaces the static instance. The focus handler acts on the dialog last shown;
        // the setters act on their own views.
        mLimitePriceDialog = new LimitePriceDialog(context, R.style.UpdateVersionDialogStyle);
        mLimitePriceDialog.setContentView(R.layout.dialog_limite_price);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = mLimitePriceDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Example: a 1080 px wide display gives a dialog width of 756 px; the gravity is set on
        // the same attributes object.
        p.width = (int) (display.getWidth() * 0.7);
        mLimitePriceDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return mLimitePriceDialog;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mLimitePriceDialog == null) {
            return;
        }
        // Runs on every focus change, gain or loss, so the listeners are set again each time;
        // before this first runs, imgClick is null.
        mLimitePriceDialog.getWindow().findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mLimitePriceDialog.getWindow().findViewById(R.id.txv_ok).setOnClickListener(this);
        mLimitePriceDialog.getWindow().findViewById(R.id.txv_cancel).setOnClickListener(this);
        mLimitePriceDialog.getWindow().findViewById(R.id.ll_click_layout).setOnClickListener(this);
        imgClick = mLimitePriceDialog.findViewById(R.id.ic_click);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes the focus handler and its listeners target the dialog being shown, even if
        // createDialog was called again for another.
        mLimitePriceDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The check keeps a stopping dialog from clearing a newer dialog that has already started.
        if (mLimitePriceDialog == this) {
            mLimitePriceDialog = null;
        }
    }

    public void setmOptionalDelFace(DealBuyAgainFace dealBuyAgainFace) {
        this.mDealBuyAgainFace = dealBuyAgainFace;
    }

    public void setContent(String msg) {
        // The view is found on the first call and cached; it needs the content view set, which
        // createDialog does.
        if (txvContent == null) {

            txvContent = findViewById(R.id.txv_content);
        }
        txvContent.setText(msg);
    }

    public void setPrice(String msg) {
        if (txvPrice == null) {

            txvPrice = findViewById(R.id.txv_price);
        }
        txvPrice.setText(msg);
    }

    public void setNum(String msg) {
        if (txvNum == null) {

            txvNum = findViewById(R.id.txv_num);
        }
        txvNum.setText(msg);
    }

    public void setMoney(String msg) {
        if (txvMoney == null) {

            txvMoney = findViewById(R.id.txv_money);
        }
        txvMoney.setText(msg);
    }


    public void setClickFlag(boolean bool) {
        // The flag is always stored, but the icon updates only once the focus handler has found
        // imgClick. A false flag shows ic_deal_click, a true flag ic_deal_unclick.
        this.clickFlag = bool;

        if (imgClick == null) {
            return;
        }
        if (!clickFlag) {
            imgClick.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_deal_click));
        } else {
            imgClick.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_deal_unclick));
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Tapping the outer layout and the cancel button both report cancel; the dialog is not
            // dismissed here.
            case R.id.ll_base_layout:
                if (mDealBuyAgainFace != null) {
                    mDealBuyAgainFace.cancel();
                }
                break;
            case R.id.txv_cancel:
                if (mDealBuyAgainFace != null) {
                    mDealBuyAgainFace.cancel();
                }
                break;
            case R.id.txv_ok:
                mDealBuyAgainFace.ok(clickFlag);
                break;
            // Toggles the flag and swaps the icon with the same mapping as setClickFlag; with no
            // icon found yet the tap changes nothing.
            case R.id.ll_click_layout:
                if (imgClick == null) {
                    return;
                }
                clickFlag = !clickFlag;
                if (!clickFlag) {
                    imgClick.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_deal_click));
                } else {
                    imgClick.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_deal_unclick));
                }
                break;
        }
    }
}

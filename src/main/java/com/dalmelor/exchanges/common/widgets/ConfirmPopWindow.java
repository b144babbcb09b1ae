/*
 * Popup menu with six rows, inflated from pop_add and sized to 40% of the screen width. Tapping a
 * row dismisses the popup and reports that row's index, 0 to 5, to a callback registered through
 * clickFace. The popup is focusable and dismisses on outside touches. showAtBottom places it below
 * an anchor view, and backgroundAlpha changes the transparency of a given activity's window.
 */
package com.dalmelor.exchanges.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.interfaces.PopWindowClickFace;

public class ConfirmPopWindow extends PopupWindow implements View.OnClickListener {

    private View llOptionalLayout;
    private View llStareLayout;
    private View llMoveBrickLayout;
    private View llFlashLayout;

    private Context context;
    /**
     * Set through clickFace; while it is null, taps only dismiss the popup.
     */
    private PopWindowClickFace mPopWindowClickFace;
    private View llQuantizedTransaction;
    private View llRegularInvestment;

    public ConfirmPopWindow(Context context) {
        super(context);
        this.context = context;
        initalize();
    }

    /**
     * 初始化视图
     */
    private void initalize() {
        // Inflated with no parent, so the root's layout params are ignored; the window size comes
        // from initWindow.
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_add, null);
        llOptionalLayout = mMenuView.findViewById(R.id.ll_optional_layout);
        llStareLayout = mMenuView.findViewById(R.id.ll_stare_layout);
        llMoveBrickLayout = mMenuView.findViewById(R.id.ll_move_brick_layout);
        llFlashLayout = mMenuView.findViewById(R.id.ll_flash_layout);
        llQuantizedTransaction = mMenuView.findViewById(R.id.ll_quantized_transaction);
        llRegularInvestment = mMenuView.findViewById(R.id.ll_regular_investment);

        // All six rows share one listener, and onClick tells them apart by view id.
        llOptionalLayout.setOnClickListener(this);
        llStareLayout.setOnClickListener(this);
        llMoveBrickLayout.setOnClickListener(this);
        llFlashLayout.setOnClickListener(this);
        llQuantizedTransaction.setOnClickListener(this);
        llRegularInvestment.setOnClickListener(this);
        setContentView(mMenuView);
        initWindow();
    }


    private void initWindow() {
        //设置弹出窗体的宽、高
        double width = context.getResources().getDisplayMetrics().widthPixels * 0.4;
        // For example, on a screen 1080px wide the popup is 432px wide, with the fraction cut off
        // by the cast. A background drawable is set last so that PopupWindow can act on outside
        // touches.
        setWidth((int) width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        setFocusable(true);
        //设置弹窗外可点击
        setOutsideTouchable(true);
        //设置弹窗动画
        setAnimationStyle(R.style.pop_add);
        //更新popupWindow的状态
        update();
        //设置透明背景
        setBackgroundDrawable(new ColorDrawable());
    }
    /**
     * 设置窗口显示的透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(Activity ctx, float bgAlpha) {
        // The alpha applies to the whole activity window: 1.0 is opaque and 0.5 is half
        // transparent. FLAG_DIM_BEHIND is added on each call and is not cleared here.
        WindowManager.LayoutParams lp = ctx.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ctx.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ctx.getWindow().setAttributes(lp);
    }
    /**
     * 在依附View下方显示弹窗
     *
     * @param parent 弹出依附的View
     */
    public void showAtBottom(View parent) {
        // The offsets are raw pixels, 300 to the left of the anchor's left edge and 20 below its
        // bottom, so their visual size depends on screen density.
        showAsDropDown(parent, -300, 20);
    }

    //设置点击回调
    public void clickFace(PopWindowClickFace paramFace) {
        this.mPopWindowClickFace = paramFace;
    }


    @Override
    public void onClick(View v) {
        // Dismisses first, so the popup closes even with no callback or an unknown id.
        dismiss();
        switch (v.getId()) {

            // Row indices sent to the callback: ll_optional_layout 0, ll_stare_layout 1,
            // ll_move_brick_layout 2, ll_flash_layout 3, ll_quantized_transaction 4,
            // ll_regular_investment 5.
            case R.id.ll_optional_layout:

                if (null != mPopWindowClickFace) {
                    mPopWindowClickFace.clickFace(0);
                }
                break;
            case R.id.ll_stare_layout:

                if (null != mPopWindowClickFace) {
                    mPopWindowClickFace.clickFace(1);
                }
                break;
            case R.id.ll_move_brick_layout:

                if (null != mPopWindowClickFace) {
                    mPopWindowClickFace.clickFace(2);
                }
                break;
            case R.id.ll_flash_layout:

                if (null != mPopWindowClickFace) {
                    mPopWindowClickFace.clickFace(3);
                }
                break;

            case R.id.ll_quantized_transaction:

                if (null != mPopWindowClickFace) {
                    mPopWindowClickFace.clickFace(4);
                }
                break;

            case R.id.ll_regular_investment:

                if (null != mPopWindowClickFace) {
                    mPopWindowClickFace.clickFace(5);
                }
                break;
            default:
                break;
        }
    }
}

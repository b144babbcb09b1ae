/*
 * Full-screen popup menu with two rows and a backdrop view. It slides its content in when shown;
 * when dismissed, it plays an exit animation and closes the window only when that animation ends.
 * The isDismiss flag ties show, dismiss and the animation callback together, turning further
 * dismiss calls into no-ops while the exit runs. Row taps go to an optional listener before the
 * popup closes.
 */
package com.dalmelor.exchanges.ui.deal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalmelor.exchanges.R;

/**
 * Description: 交易
 */
public class TransactionMorePopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * True from the start of the exit animation until onAnimationEnd; showAsDropDown also resets
     * it to false.
     */
    private boolean isDismiss = false;
    private LinearLayout mRootLl;
    private View mTranView;
    private LinearLayout mEntrustLl;
    private LinearLayout mWaterBillLl;
    private Context mContext;
    private Animation animationIn, animationOut; // 弹出和收起的动画


    private OnTransactionMoreListener mOnTransactionMoreListener;


    public TransactionMorePopWindow(Context context) {
        super(context);
        this.mContext = context;
        initView();
        initListener();
    }


    /**
     * 初始化View
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_transaction_more, null);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A background drawable, even an empty ColorDrawable, is what lets outside touches and the
        // back key dismiss a PopupWindow on older platform versions.
        setBackgroundDrawable(new ColorDrawable());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable());
        this.setContentView(view);
        animationIn = AnimationUtils.loadAnimation(mContext, R.anim.left_in);
        animationOut = AnimationUtils.loadAnimation(mContext, R.anim.right_out);

        mRootLl = view.findViewById(R.id.ll_root);
        mTranView = view.findViewById(R.id.vw_tran);
        mEntrustLl = view.findViewById(R.id.ll_my_entrust_layout);
        mWaterBillLl = view.findViewById(R.id.ll_water_bill_layout);
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        mTranView.setOnClickListener(this);
        mEntrustLl.setOnClickListener(this);
        mWaterBillLl.setOnClickListener(this);
    }


    @Override
    public void showAsDropDown(View anchor) {
        try {
            // From API 24 the popup is placed by hand at the anchor's screen position plus the
            // anchor's height. For example, an anchor at (0, 120) that is 48 px tall puts the
            // popup's top-left corner at (0, 168).
            if (Build.VERSION.SDK_INT >= 24) {// android7.0兼容
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]
                        + anchor.getHeight());
            } else {
                // Below API 24 the popup is shown bottom-aligned with no offset.
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
            isDismiss = false;
            mRootLl.startAnimation(animationIn);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // Only the first call while the popup is open gets past this guard and starts the exit
        // animation. The window itself stays open until onAnimationEnd.
        if (isDismiss){
            return;
        }else{
            isDismiss = true;
            mRootLl.startAnimation(animationOut);
        }
        // isDismiss已为true，此调用直接返回；真正关闭在动画结束后
        dismiss();
        // The end callback clears isDismiss and closes through PopupWindow's own dismiss, skipping
        // this override so the guard and the animation do not run again.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isDismiss = false;
                // On API 16 and below, the close is posted through a Handler on the current looper
                // instead of running inside the animation callback.
                if (Build.VERSION.SDK_INT<=16){
                    dismiss4Pop();
                }else{
                    TransactionMorePopWindow.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }
    private void dismiss4Pop() {
        Handler handler = new Handler();
         handler.post(() -> TransactionMorePopWindow.super.dismiss());
    }
    @Override
    public void onClick(View v) {
        // Row taps notify the listener, if one is set, before starting the close; a tap on vw_tran
        // only closes.
        int viewId = v.getId();
        if (viewId == R.id.ll_my_entrust_layout) {
            if (mOnTransactionMoreListener != null)
                mOnTransactionMoreListener.onEntrustClick();
            dismiss();
        } else if (viewId == R.id.ll_water_bill_layout) {
            if (mOnTransactionMoreListener != null)
                mOnTransactionMoreListener.onWaterBillClick();
            dismiss();
        } else if (viewId == R.id.vw_tran) {
            dismiss();
        }
    }

    public interface OnTransactionMoreListener {
        /**
         * 委托
         */
        void onEntrustClick();

        /**
         * 水单
         */
        void onWaterBillClick();
    }

    /**
     * Passing null is allowed, because onClick checks the listener before each call.
     */
    public void setOnTransactionMoreListener(OnTransactionMoreListener mOnTransactionMoreListener) {
        this.mOnTransactionMoreListener = mOnTransactionMoreListener;
    }


}

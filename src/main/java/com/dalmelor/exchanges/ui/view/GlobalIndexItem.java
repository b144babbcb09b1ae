/*
 * Shows one index quote as a row: name and code, a formatted percent change, and a price in a
 * currency chosen by an integer type. setData stores the bean and renders it, and setPriceType
 * re-renders just the price from the stored bean, so the two may be called in either order.
 * Touches on the row post stop and start scroll strings on the default RxBus, and a click opens
 * ExponentActivity for the stored symbol.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.ui.message.ExponentActivity;

public class GlobalIndexItem extends LinearLayout {

    /**
     * Selects which price getter setPrice reads: 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD. Any other
     * value leaves the price text as it was, possibly from an earlier bean.
     */
    private int priceType = 0;
    private TextView mNameTv;
    private TextView mPercentTv;
    private MyTextView mMoneyTv;
    private LinearLayout mRootLl;
    private ExponentListBean mExponentBean;
    private Context mContext;

    public GlobalIndexItem(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public GlobalIndexItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
        // Before the first setData there is no bean, so the type is only stored and takes effect
        // when setData later calls setPrice.
        if (mExponentBean == null){
            return;
        }
        setPrice(mExponentBean,priceType);
    }

    public GlobalIndexItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this layout itself, so the lookups below find the children of
        // R.layout.global_index_item; initListener needs mRootLl to be set first.
        inflate(context, R.layout.global_index_item, this);
        mNameTv = findViewById(R.id.txv_name);
        mMoneyTv = findViewById(R.id.txv_money_type);
        mPercentTv = findViewById(R.id.txv_price_percent);
        mRootLl = findViewById(R.id.ll_root);
        initListener();
    }

    private void initListener() {
        // Down posts the stop string, and up or cancel post the start string, so a subscriber can
        // pause scrolling while a finger rests on the row.
        mRootLl.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogUtils.w("panel_log", "PANEL   GLOBAL_INDEX_ITEM_ITEM_ACTION_DOWN");
                    RxBus.getDefault().post("PANEL_GLOBAL_INDEX_STOP_SCROLL");
                    break;
                case MotionEvent.ACTION_CANCEL:
                    LogUtils.w("panel_log", "PANEL   GLOBAL_INDEX_ITEM_ITEM_ACTION_CANCEL");
                    RxBus.getDefault().post("PANEL_GLOBAL_INDEX_START_SCROLL");
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtils.w("panel_log", "PANEL   GLOBAL_INDEX_ITEM_ITEM_ACTION_UP");
                    RxBus.getDefault().post("PANEL_GLOBAL_INDEX_START_SCROLL");
                    break;
            }
            // Returning false leaves the event unconsumed, so the click listener below still
            // receives the tap.
            return false;
        });

        mRootLl.setOnClickListener(view -> {
            // Clicks before any setData do nothing. After the activity starts, the start string is
            // posted again.
            if (mExponentBean != null){
                Intent intent = new Intent(mContext, ExponentActivity.class);
                intent.putExtra("CHINA_NAME",mExponentBean.getSymbolName());
                mContext.startActivity(intent);
                LogUtils.w("panel_log", "PANEL_GLOBAL_INDEX_ITEM_ACTION_CLICK");
                RxBus.getDefault().post("PANEL_GLOBAL_INDEX_START_SCROLL");
            }
        });

    }

    public void setData(ExponentListBean exponentBean) {
        // A null bean is ignored, so the row keeps whatever it showed before.
        if (exponentBean == null){
            return;
        }
        mExponentBean = exponentBean;

        String increase = Tools.dealPercent(exponentBean.getIncrease());

        mNameTv.setText(exponentBean.getSymbolName() + " " + exponentBean.getSymbolCode());
        mPercentTv.setText(increase);

        // Colour follows the sign in the formatted text: "-1.20%" contains a minus, so the percent
        // gets the minus background and the price the fall colour; "0.00%" or an empty string take
        // the rise styling.
        if (!TextUtils.isEmpty(increase) && increase.contains("-")) {
            mPercentTv.setBackground(getResources().getDrawable(R.drawable.money_button_minus));
            mMoneyTv.setTextColor(getResources().getColor(R.color.text_color_fall));
        } else {
            mPercentTv.setBackground(getResources().getDrawable(R.drawable.money_button_add));
            mMoneyTv.setTextColor(getResources().getColor(R.color.text_color_rise));
        }

        setPrice(exponentBean,priceType);
    }

    /**
     * Called from both setData and setPriceType; it writes only the price view, leaving name,
     * percent and colours to setData.
     */
    private void setPrice(ExponentListBean exponentBean,int priceType){
        switch (priceType){
            case 0: {
                mMoneyTv.setText(exponentBean.getCnyPrice());
                break;
            }
            case 1: {
                mMoneyTv.setText(exponentBean.getUsdPrice());
                break;
            }
            case 2: {
                mMoneyTv.setText(exponentBean.getJpyPrice());
                break;
            }
            case 3: {
                mMoneyTv.setText(exponentBean.getKrwPrice());
                break;
            }
            case 4: {
                mMoneyTv.setText(exponentBean.getSgdPrice());
                break;
            }
        }
    }
}

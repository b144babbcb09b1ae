/*
 * Shows one hot symbol as a card. setData fills the name, price, info and change texts and hands
 * the candle list to the embedded PanelSymbolPriceLineView, using the sign of the formatted change
 * to choose rise or fall colours. Touches on the root layout post stop and start scroll strings on
 * the default RxBus. A click opens a topic or a web page, picked by the bean's event type. The
 * click handler reads the bean kept by setData, so clicks before the first setData do nothing.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.PanelHotSymbolBean;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.ui.community.TopicDetailActivity;
import com.dalmelor.exchanges.ui.web.MessageHelperWebActivity;

public class PanelSymbolView extends LinearLayout {

    private Context mContext;
    private TextView mSymbolTv;
    private TextView mPriceTv;
    private TextView mIncreaseTv;
    private TextView mInfoTv;
    private PanelSymbolPriceLineView mSymbolPriceView;
    private LinearLayout mRootLl;
    private PanelHotSymbolBean mPanelHotSymbolBean;


    public PanelSymbolView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public PanelSymbolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public PanelSymbolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.view_panel_symbol, this);
        mSymbolTv = (TextView) findViewById(R.id.tv_symbol);
        mPriceTv = (TextView) findViewById(R.id.tv_price);
        mIncreaseTv = (TextView) findViewById(R.id.tv_increase);
        mInfoTv = (TextView) findViewById(R.id.tv_info);
        mSymbolPriceView = (PanelSymbolPriceLineView) findViewById(R.id.view_symbol_price);
        mRootLl = (LinearLayout) findViewById(R.id.ll_root);

        initListener();
    }

    private void initListener() {
        // Returning false leaves the event unconsumed, so the click listener below still fires.
        // ACTION_UP and ACTION_CANCEL both post the start event, so scrolling resumes however the
        // touch ends.
        mRootLl.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    RxBus.getDefault().post("PANEL_HOT_SYMBOL_STOP_SCROLL");
                    break;

                case MotionEvent.ACTION_UP:
                    RxBus.getDefault().post("PANEL_HOT_SYMBOL_START_SCROLL");
                    break;

                case MotionEvent.ACTION_CANCEL:
                    RxBus.getDefault().post("PANEL_HOT_SYMBOL_START_SCROLL");
                    break;
            }
            return false;
        });

        mRootLl.setOnClickListener(v -> {
            if (mPanelHotSymbolBean != null) {
                jump(mPanelHotSymbolBean);
                // Posted again after the jump, in addition to the post made on ACTION_UP.
                RxBus.getDefault().post("PANEL_HOT_SYMBOL_START_SCROLL");
            }
        });
    }

    public void setData(PanelHotSymbolBean panelHotSymbolBean) {
        // A null bean is ignored, and the previous data stays shown.
        if (panelHotSymbolBean == null) return;
        mPanelHotSymbolBean = panelHotSymbolBean;
        // The formatted text, not the raw value, decides direction: any '-' in it means fall, for
        // both the line view and the text colour.
        String increase = Tools.dealPercent(panelHotSymbolBean.getIncrease());
        mSymbolTv.setText(panelHotSymbolBean.getSymbolName() + " " + panelHotSymbolBean.getSymbol());
        mPriceTv.setText(panelHotSymbolBean.getPrice());
        mInfoTv.setText(panelHotSymbolBean.getInfo());
        mIncreaseTv.setText(increase);

        // An empty change string has no '-', so it counts as a rise here as well as in the colour
        // check below.
        mSymbolPriceView.setPriceList(panelHotSymbolBean.getKlineDTOS(), !increase.contains("-"));

        if (!TextUtils.isEmpty(increase) && increase.contains("-")) {
            mIncreaseTv.setTextColor(getResources().getColor(R.color.text_color_fall));
        } else {
            mIncreaseTv.setTextColor(getResources().getColor(R.color.text_color_rise));
        }
    }

    private void jump(PanelHotSymbolBean panelHotSymbolBean) {
        // 0, and any value other than 1 or 2, does nothing; 1 passes the target as TOPIC_ID, and 2
        // passes it as id.
        switch (panelHotSymbolBean.getEventType()) {
            case 0: //无跳转
                break;

            case 1: //帖子
                Intent topicIntent = new Intent(mContext, TopicDetailActivity.class);
                Bundle topicBundle = new Bundle();
                topicBundle.putString("TOPIC_ID", panelHotSymbolBean.getEventTarget());
                topicIntent.putExtras(topicBundle);
                mContext.startActivity(topicIntent);
                break;

            case 2: //H5
                Intent intent = new Intent(mContext, MessageHelperWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", panelHotSymbolBean.getEventTarget());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }


}

/*
 * Pages through optimal-spread cards, each showing pair, spread, expected profit and a price line.
 * Touch events post stop and start strings on RxBus. A tap on the card or its price line posts a
 * MessageClickBean numbered 2, stores the chosen pair as JSON in shared preferences, then posts
 * DEAL_SELECT_APPOINT_PAIRS.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.MessageClickBean;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.ui.view.PanelDataPriceLineView;

import java.util.ArrayList;
import java.util.List;

public class OptimalSpreadAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Starts empty, so a null list passed to the constructor gives zero pages. A non-null list is
     * kept by reference and not copied.
     */
    private List<OptimalSpreadBean> mOptimalList = new ArrayList<>();

    public OptimalSpreadAdapter(Context context, List<OptimalSpreadBean> optimalSpreadBeans) {
        mContext = context;
        if (optimalSpreadBeans != null) {
            mOptimalList = optimalSpreadBeans;
        }
    }

    @Override
    public int getCount() {
        return mOptimalList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added to the container below, because the pager
        // expects instantiateItem to add the page itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_optimal_spread, container, false);
        LinearLayout llRoot = v.findViewById(R.id.ll_root);
        TextView tvPairs = v.findViewById(R.id.tv_pairs);
        TextView tvSpread = v.findViewById(R.id.tv_spread);
        TextView tvProfit = v.findViewById(R.id.tv_profit);
        PanelDataPriceLineView priceLineView = v.findViewById(R.id.price_line);

        tvPairs.setText(mContext.getResources().getString(R.string.coin_pairs, mOptimalList.get(position).getSymbolAndReference()));
        tvSpread.setText(mContext.getResources().getString(R.string.optional_spread, mOptimalList.get(position).getDiffPrice()));
        tvProfit.setText(mContext.getResources().getString(R.string.expected_arbitrage, Tools.dealPercent(mOptimalList.get(position).getInterest())));
        priceLineView.setPriceList(mOptimalList.get(position).getSymbolCurrentPriceVOS());

        // pause auto-scroll while the page is touched
        llRoot.setOnTouchListener((view, motionEvent) -> {
            // Both ACTION_UP and ACTION_CANCEL resume scrolling, so an interrupted gesture does
            // not leave it stopped. Returning false lets the click listeners still receive the
            // event.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogUtils.w("cjh", "PANEL   OPTIMAL_SPREAD_ACTION_DOWN");
                    RxBus.getDefault().post("PANEL_OPTIMAL_SPREAD_STOP_SCROLL");
                    break;
                case MotionEvent.ACTION_CANCEL:
                    LogUtils.w("cjh", "PANEL   OPTIMAL_SPREAD_ACTION_CANCEL");
                    RxBus.getDefault().post("PANEL_OPTIMAL_SPREAD_START_SCROLL");
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtils.w("cjh", "PANEL   OPTIMAL_SPREAD_ACTION_UP");
                    RxBus.getDefault().post("PANEL_OPTIMAL_SPREAD_START_SCROLL");
                    break;
            }
            return false;
        });

        // position is captured, so the bean is read from the list at click time. The price line
        // listener below repeats the same steps.
        llRoot.setOnClickListener(view -> {
            MessageClickBean messageClickBean = new MessageClickBean();
            messageClickBean.setNum(2);
            RxBus.getDefault().post(messageClickBean);
            appointDealFragment(mOptimalList.get(position));
        });

        priceLineView.setOnClickListener(view -> {
            MessageClickBean messageClickBean = new MessageClickBean();
            messageClickBean.setNum(2);
            RxBus.getDefault().post(messageClickBean);
            appointDealFragment(mOptimalList.get(position));
        });

        container.addView(v);
        return v;
    }

    /**
     * Builds the deal selection from a card, using the exchange of its first price entry and the
     * symbol and reference split at the first "/".
     */
    private void appointDealFragment(OptimalSpreadBean bean) {
        DealSellSymbolBean mAppointPriceBean = new DealSellSymbolBean();
        // Reads the first price entry, so the card's price list must not be empty.
        mAppointPriceBean.setExchange(bean.getSymbolCurrentPriceVOS().get(0).getExchange());
        // For "ABC/XYZ", indexOf gives 3, so symbol is "ABC" and reference "XYZ". The text must
        // contain "/", because an index of -1 makes this substring throw.
        mAppointPriceBean.setSymbol(bean.getSymbolAndReference().substring(0, bean.getSymbolAndReference().indexOf("/")));
        mAppointPriceBean.setReference(bean.getSymbolAndReference().substring(bean.getSymbolAndReference().indexOf("/") + 1));
        // Saved before the event is posted, so a listener that reads KEY_DEAL_SELECT_APPOINT_PAIRS
        // on DEAL_SELECT_APPOINT_PAIRS sees this pair.
        ShareprefUtils.saveString(mContext, "KEY_DEAL_SELECT_APPOINT_PAIRS", GsonUtils.createJsonStr(mAppointPriceBean));
        RxBus.getDefault().post("DEAL_SELECT_APPOINT_PAIRS");
    }
}

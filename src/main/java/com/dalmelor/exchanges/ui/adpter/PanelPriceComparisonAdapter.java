/*
 * Binds spread entries into rows that show the pair, the spread, the expected arbitrage as a
 * percentage, and a line of prices drawn from the entry's price list. Touches on the row and on
 * its price line post bus events that pause scrolling on press and resume it on release or cancel.
 * Each bind reassigns both touch listeners and both click listeners on the recycled holder,
 * replacing those left by the item the holder showed before.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.ui.view.PanelDataPriceLineView;

import java.util.List;

public class PanelPriceComparisonAdapter extends BaseQuickAdapter<OptimalSpreadBean, BaseViewHolder> implements LoadMoreModule {

    public PanelPriceComparisonAdapter(@Nullable List<OptimalSpreadBean> data) {
        super(R.layout.item_panel_price_comparison, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimalSpreadBean data) {
        // Each text is built from a format string resource with the bean value as its argument;
        // the interest is first passed through Tools.dealPercent.
        helper.setText(R.id.tv_pairs, getContext().getResources().getString(R.string.coin_pairs, data.getSymbolAndReference()))
                .setText(R.id.tv_spread, getContext().getResources().getString(R.string.optional_spread, data.getDiffPrice()))
                .setText(R.id.tv_profit, getContext().getResources().getString(R.string.expected_arbitrage, Tools.dealPercent(data.getInterest())));


        ((PanelDataPriceLineView)helper.getView(R.id.price_line)).setPriceList(data.getSymbolCurrentPriceVOS());
        helper.getView(R.id.ll_root).setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                // A press posts the stop event, and the release or cancel of the same gesture
                // posts the start event, so a pause always comes with a matching resume request.
                case MotionEvent.ACTION_DOWN: {
                    LogUtils.w("cjh", "IntelligentPriceComparisonActivity  " + "ACTION_DOWN");
                    RxBus.getDefault().post("INTELLIGENT_PRICE_COMPARISON_ACTIVITY_STOP_SCROLL");
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    LogUtils.w("cjh", "IntelligentPriceComparisonActivity   " + "ACTION_UP");
                    RxBus.getDefault().post("INTELLIGENT_PRICE_COMPARISON_ACTIVITY_START_SCROLL");
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    LogUtils.w("cjh", "IntelligentPriceComparisonActivity  " + "ACTION_CANCEL");
                    RxBus.getDefault().post("INTELLIGENT_PRICE_COMPARISON_ACTIVITY_START_SCROLL");
                    break;
                }
            }
            // Returning false lets the view's own touch handling run; because the view is
            // clickable it consumes ACTION_DOWN, so UP and CANCEL still reach this listener.
            return false;
        });

        // The price line posts the same pause and resume events from its own listener, so a press
        // that the line consumes still pauses scrolling.
        helper.getView(R.id.price_line).setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    LogUtils.w("cjh", "IntelligentPriceComparisonActivity  " + "price_line_ACTION_DOWN");
                    RxBus.getDefault().post("INTELLIGENT_PRICE_COMPARISON_ACTIVITY_STOP_SCROLL");
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    LogUtils.w("cjh", "IntelligentPriceComparisonActivity   " + "price_line_ACTION_UP");
                    RxBus.getDefault().post("INTELLIGENT_PRICE_COMPARISON_ACTIVITY_START_SCROLL");
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    LogUtils.w("cjh", "IntelligentPriceComparisonActivity  " + "price_line_ACTION_CANCEL");
                    RxBus.getDefault().post("INTELLIGENT_PRICE_COMPARISON_ACTIVITY_START_SCROLL");
                    break;
                }
            }
            return false;
        });
        // Setting a click listener, even an empty one, marks both views clickable, which is what
        // makes them consume ACTION_DOWN and keep receiving the rest of each gesture.
        helper.getView(R.id.ll_root).setOnClickListener(v ->{
        });
        helper.getView(R.id.price_line).setOnClickListener(v ->{
        });
    }


    //直接跳到交易界面
    private void appointDealFragment(OptimalSpreadBean data) {
        DealSellSymbolBean dealSellSymbolBean = new DealSellSymbolBean();
        dealSellSymbolBean.setExchange(data.getSymbolCurrentPriceVOS().get(0).getExchange());
        dealSellSymbolBean.setSymbol(data.getSymbolAndReference().substring(0, data.getSymbolAndReference().indexOf("/")));
        dealSellSymbolBean.setReference(data.getSymbolAndReference().substring(data.getSymbolAndReference().indexOf("/") + 1));
        ShareprefUtils.saveString(getContext(), "KEY_DEAL_SELECT_APPOINT_PAIRS", GsonUtils.createJsonStr(dealSellSymbolBean));
        RxBus.getDefault().post("DEAL_SELECT_APPOINT_PAIRS");
    }
}

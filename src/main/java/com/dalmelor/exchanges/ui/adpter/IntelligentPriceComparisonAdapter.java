/*
 * Binds each WsMoveBrickBean into an item_intelligent_price_comparison row, copying the symbol,
 * reference, time, margin, ratio, price and buy and sell exchange values into their text views.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.WsMoveBrickBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class IntelligentPriceComparisonAdapter extends BaseQuickAdapter<WsMoveBrickBean, BaseViewHolder> implements LoadMoreModule {

    public IntelligentPriceComparisonAdapter(List<WsMoveBrickBean> data) {
        super(R.layout.item_intelligent_price_comparison, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WsMoveBrickBean item) {
        // A "/" is appended to the symbol, ahead of the reference field. The time string is passed
        // through Tools.formatTime, and every other value is shown as the bean gives it.
        helper.setText(R.id.txv_symbol, item.getSymbol() + "/")
                .setText(R.id.txv_reference, item.getReference())
                .setText(R.id.txv_time, Tools.formatTime(item.getTimeStr()))
                .setText(R.id.txv_brick_expected, item.getMarginStr())
                .setText(R.id.txv_brick_refer_profit, item.getRatio())
                .setText(R.id.txv_brick_buy_price, item.getPrice())
                .setText(R.id.txv_brick_buy_exchange, item.getBuy())
                .setText(R.id.txv_brick_sell_exchange, item.getSell());
    }
}

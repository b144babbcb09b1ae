/*
 * Binds arbitrage entries to item_move_brick_list rows: pair, time, expected margin, ratio, buy
 * price, and the buy and sell exchanges. Every field is copied as the bean gives it, except the
 * time, which passes through Tools.formatTime.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.WsMoveBrickBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

/**
 * 一次性套利 列表 适配器
 */
public class MoveBrickAdpter extends BaseQuickAdapter<WsMoveBrickBean, BaseViewHolder> implements LoadMoreModule {

    public MoveBrickAdpter(List<WsMoveBrickBean> data) {
        super(R.layout.item_move_brick_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WsMoveBrickBean item) {
        // The symbol gets a trailing "/" and the reference fills a separate view, so "ABC" and
        // "XYZ" read as "ABC/XYZ".
        holder.setText(R.id.txv_symbol, item.getSymbol() + "/")
                .setText(R.id.txv_reference, item.getReference())
                .setText(R.id.txv_time, Tools.formatTime(item.getTimeStr()))
                .setText(R.id.txv_brick_expected, item.getMarginStr())
                .setText(R.id.txv_brick_refer_profit, item.getRatio())
                .setText(R.id.txv_brick_buy_price, item.getPrice())
                .setText(R.id.txv_brick_buy_exchange, item.getBuy())
                .setText(R.id.txv_brick_sell_exchange, item.getSell());
    }
}

/*
 * Binds each RegularHistoryProfitBean to a history row. The row shows the cycle type inside
 * R.string.regular_normal_cycle, the profit period text, the pair and the historical profit
 * percent coloured by its sign.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RegularHistoryProfitBean;

import java.util.List;

public class RegularHistoryProfitAdapter extends BaseQuickAdapter<RegularHistoryProfitBean, BaseViewHolder>
        implements LoadMoreModule {

    public RegularHistoryProfitAdapter(@Nullable List<RegularHistoryProfitBean> data) {
        super(R.layout.item_regular_history_profit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegularHistoryProfitBean item) {
        // The pair reads "exchange symbol/reference"; for example exchange "X", symbol "BTC" and
        // reference "USDT" give "X BTC/USDT". The profit gets the rise colour only when its text
        // is non-empty and contains no minus sign: "12.5%" is rise, while "-3%" or an empty value
        // is fall.
        helper.setText(R.id.tv_type, getContext().getResources().getString(R.string.regular_normal_cycle,item.getTypeName()))
                .setText(R.id.tv_profit_period, item.getProfitStr())
                .setText(R.id.tv_pairs, item.getExchange()+" "+item.getSymbol()+"/"+item.getReference())
                .setText(R.id.tv_profit, item.getHistoryProfitPercent())
                .setTextColor(R.id.tv_profit,!TextUtils.isEmpty(item.getHistoryProfitPercent())&&!item.getHistoryProfitPercent().contains("-")?getContext().getResources().getColor(R.color.text_color_rise):getContext().getResources().getColor(R.color.text_color_fall));

    }
}

/*
 * Lists the sell depth entries of DealSellData, one row each with price and volume. The
 * empty-string prefix turns both values into text whatever their type, with no rounding or
 * formatting applied.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.DealSellData;

import java.util.List;

public class ExerciseDealContentBellAdpter extends BaseQuickAdapter<DealSellData.SellDepthBean, BaseViewHolder> implements LoadMoreModule {

    public ExerciseDealContentBellAdpter(List<DealSellData.SellDepthBean> data) {
        super(R.layout.item_exercise_deal_sell, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DealSellData.SellDepthBean item) {
        // A null price or volume shows as the text null, since concatenation does not skip it.
        holder.setText(R.id.txv_price,""+item.getPrice())
                .setText(R.id.txv_price_percent,""+item.getVolume());
    }
}

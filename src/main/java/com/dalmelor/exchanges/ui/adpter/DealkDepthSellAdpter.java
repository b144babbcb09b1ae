/*
 * Renders sell-side order book levels as a 1-based rank with price and volume, and colors the
 * volume through the theme-resolved resource.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.DealSellData;
import com.dalmelor.exchanges.common.manage.ThemeManager;

import java.util.List;

public class DealkDepthSellAdpter extends BaseQuickAdapter<DealSellData.SellDepthBean, BaseViewHolder> implements LoadMoreModule {

    public DealkDepthSellAdpter(List<DealSellData.SellDepthBean> trendBeanList) {
        super(R.layout.item_deal_k_depth_sell, trendBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealSellData.SellDepthBean item) {
        // The rank is the adapter position plus one, turned into text after the sum, so the third
        // row (position 2) reads "3" whatever the bean holds.
        helper.setText(R.id.txv_rank, helper.getAdapterPosition() + 1 + "").setText(R.id.txv_price, item.getPrice())
                .setText(R.id.txv_num, item.getVolume());
        ((TextView) helper.getView(R.id.txv_num)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_ffffff)));
    }
}

/*
 * Renders buy-side order book levels as a 1-based rank with price and volume, and colors the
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

public class DealkDepthBuyAdpter extends BaseQuickAdapter<DealSellData.BuyDepthBean, BaseViewHolder> implements LoadMoreModule {

    public DealkDepthBuyAdpter(List<DealSellData.BuyDepthBean> trendBeanList) {
        super(R.layout.item_deal_k_depth_buy, trendBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealSellData.BuyDepthBean item) {
        // Addition runs before string concatenation, so adapter position 0 shows "1" and position
        // 4 shows "5". The rank comes from the row position, not from any field of the bean.
        helper.setText(R.id.txv_rank, helper.getAdapterPosition() + 1 + "").setText(R.id.txv_price, item.getPrice())
                .setText(R.id.txv_num, item.getVolume());
        ((TextView) helper.getView(R.id.txv_num)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_ffffff)));
    }
}

/*
 * Binds buy-side depth entries into ranked rows of price and volume, with the volume coloured for
 * the current theme.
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

public class PairsDepthBuyAdapter extends BaseQuickAdapter<DealSellData.BuyDepthBean, BaseViewHolder> implements LoadMoreModule {

    public PairsDepthBuyAdapter(List<DealSellData.BuyDepthBean> data) {
        super(R.layout.item_pairs_depth_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealSellData.BuyDepthBean item) {
        // The rank is the holder's adapter position plus one, so the first row reads "1" and the
        // fifth reads "5"; it reflects the row's place in the list, not a value from the entry.
        helper.setText(R.id.txv_rank, (helper.getAdapterPosition() + 1) + "").
                setText(R.id.txv_price, item.getPrice()).
                setText(R.id.txv_num, item.getVolume());
        ((TextView) helper.getView(R.id.txv_num)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_ffffff)));
    }
}

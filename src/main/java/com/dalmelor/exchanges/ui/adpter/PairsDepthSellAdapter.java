/*
 * Binds sell-side depth entries into ranked rows of price and volume, with the volume text
 * coloured for the current theme.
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

public class PairsDepthSellAdapter extends BaseQuickAdapter<DealSellData.SellDepthBean, BaseViewHolder> implements LoadMoreModule {

    public PairsDepthSellAdapter(List<DealSellData.SellDepthBean> data) {
        super(R.layout.item_pairs_depth_sell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealSellData.SellDepthBean item) {
        // The rank is derived from the row's adapter position, so position 0 shows "1"; price and
        // volume come straight from the entry as strings.
        helper.setText(R.id.txv_rank, (helper.getAdapterPosition() + 1) + "").
                setText(R.id.txv_price, item.getPrice()).
                setText(R.id.txv_num, item.getVolume());
        ((TextView) helper.getView(R.id.txv_num)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_ffffff)));
    }
}

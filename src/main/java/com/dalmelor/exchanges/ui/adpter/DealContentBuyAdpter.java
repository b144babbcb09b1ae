/*
 * Binds each buy-side depth entry into an item_deal_buy row, showing price and volume as text,
 * with load-more paging.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.DealSellData;

import java.util.List;

public class DealContentBuyAdpter extends BaseQuickAdapter<DealSellData.BuyDepthBean, BaseViewHolder> implements LoadMoreModule {
    public DealContentBuyAdpter(List<DealSellData.BuyDepthBean> data) {
        super(R.layout.item_deal_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealSellData.BuyDepthBean item) {
        // Both values are turned into strings by concatenation with an empty string. The volume is
        // written to the view named txv_price_percent.
        helper.setText(R.id.txv_price, "" + item.getPrice())
                .setText(R.id.txv_price_percent, "" + item.getVolume())
        ;
    }
}

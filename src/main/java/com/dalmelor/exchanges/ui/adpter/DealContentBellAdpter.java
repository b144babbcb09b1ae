/*
 * Binds each sell-side depth entry into an item_deal_sell row, showing its price and volume as
 * text, with load-more paging from LoadMoreModule.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.DealSellData;

import java.util.List;

public class DealContentBellAdpter extends BaseQuickAdapter<DealSellData.SellDepthBean, BaseViewHolder> implements LoadMoreModule {
    public DealContentBellAdpter(List<DealSellData.SellDepthBean> data) {
        super(R.layout.item_deal_sell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealSellData.SellDepthBean item) {
        // Concatenating with an empty string turns each value into text for setText. The volume
        // goes into the txv_price_percent view.
        helper.setText(R.id.txv_price, "" + item.getPrice())
                .setText(R.id.txv_price_percent, "" + item.getVolume())
        ;
    }
}

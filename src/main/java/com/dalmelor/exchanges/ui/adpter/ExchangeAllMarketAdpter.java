/*
 * Shows each market string as a single text label, one per row.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class ExchangeAllMarketAdpter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public ExchangeAllMarketAdpter(List<String> trendBeanList) {
        super(R.layout.item_exchange_all_markects, trendBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown unchanged, with no formatting or selection state applied.
        helper.setText(R.id.txv_bitcoin_type, item);
    }
}

/*
 * Shows each hot search entry as a single text row reading symbol/reference, for example
 * "BTC/USDT", with no other view state.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.SearchReferenceBean;

import java.util.List;

public class ExchangeSearchHotAdpter extends BaseQuickAdapter<SearchReferenceBean, BaseViewHolder> implements LoadMoreModule {

    public ExchangeSearchHotAdpter(List<SearchReferenceBean> data) {
        super(R.layout.item_exchange_all_markects, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchReferenceBean item) {
            // String concatenation turns a null symbol or reference into the text null instead of
            // failing.
            holder.setText(R.id.txv_bitcoin_type, item.getSymbol() + "/" + item.getReference());
    }
}

/*
 * Shows each hot search string in the txv_bitcoin_type field, reusing the
 * item_exchange_all_markects row layout for a one-line list.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class MoneySearchHotAdpter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public MoneySearchHotAdpter(List<String> data) {
        super(R.layout.item_exchange_all_markects, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.txv_bitcoin_type, item);
    }
}

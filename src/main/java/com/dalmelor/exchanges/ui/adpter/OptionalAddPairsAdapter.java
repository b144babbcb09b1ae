/*
 * Lists trading pairs for adding, each with symbol, a "/"-prefixed reference, exchange and a
 * status icon.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OptionalSearchDefaultBean;

import java.util.List;

public class OptionalAddPairsAdapter extends BaseQuickAdapter<OptionalSearchDefaultBean.Pairs, BaseViewHolder> implements LoadMoreModule {

    public OptionalAddPairsAdapter(@Nullable List<OptionalSearchDefaultBean.Pairs> data) {
        super(R.layout.item_optional_add_pairs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionalSearchDefaultBean.Pairs item) {
        // A pair already chosen locally shows optional_delete and any other shows optional_add.
        // The icon follows isLocalSelected on every bind, so flipping the flag shows once the row
        // is rebound.
        helper.setText(R.id.tv_symbol, item.getSymbol())
                .setText(R.id.tv_reference, "/" + item.getReference())
                .setText(R.id.tv_exchange, item.getExchange())
                .setImageResource(R.id.iv_status, item.isLocalSelected() ? R.mipmap.optional_delete : R.mipmap.optional_add);
    }
}

/*
 * Binds a plain list of address strings, one per row. ChainTransferAdapter uses it for each nested
 * from/to list.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class ChainAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public ChainAddressAdapter(List<String> data) {
        super(R.layout.item_chain_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_address, item);
    }
}

/*
 * Shows each business-nature string as one row of the shared item_kyc_state layout.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class KycBusinessNatureAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {


    public KycBusinessNatureAdapter(@Nullable List<String> data) {
        super(R.layout.item_kyc_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string itself is the row text, with no formatting.
        helper.setText(R.id.tv_state, item);

    }
}

/*
 * Binds each community tag's name into a single text row.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CommunityTagBean;

import java.util.List;

public class CommunityTagAdapter extends BaseQuickAdapter<CommunityTagBean, BaseViewHolder> implements LoadMoreModule {
    public CommunityTagAdapter(@Nullable List<CommunityTagBean> data) {
        super(R.layout.item_community_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTagBean item) {
        // Only the name is shown, and no click handling is set up in this adapter.
        helper.setText(R.id.tv_tag, item.getName());
    }
}

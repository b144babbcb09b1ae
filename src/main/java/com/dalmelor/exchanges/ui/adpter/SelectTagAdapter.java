/*
 * Shows community tags as a selectable list, where each row carries the tag name and a circle icon
 * chosen from the bean's checked flag. The icon only follows that flag, so changing a selection
 * means updating the bean and rebinding its row.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CommunityTagBean;

import java.util.List;

public class SelectTagAdapter extends BaseQuickAdapter<CommunityTagBean, BaseViewHolder> implements LoadMoreModule {

    public SelectTagAdapter(@Nullable List<CommunityTagBean> data) {
        super(R.layout.item_select_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTagBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Both outcomes set the image, so a recycled holder never keeps the previous row's icon.
        helper.setImageResource(R.id.iv_select, item.isChecked() ? R.mipmap.choice_circle_select_true :
                R.mipmap.choice_circle_select_false);

    }
}

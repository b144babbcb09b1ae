/*
 * Shows community notices, each with a title, an abstract, a formatted creation date and a detail
 * label. All text is greyed once the notice's status is 1.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CommunityNoticeBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class CommunityNoticeAdapter extends BaseQuickAdapter<CommunityNoticeBean, BaseViewHolder> implements LoadMoreModule {
    public CommunityNoticeAdapter(@Nullable List<CommunityNoticeBean> data) {
        super(R.layout.item_community_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityNoticeBean item) {
        // The abstract fills tv_content. Status 1 turns the title, content and detail label all to
        // color_c6cfd5. Any other status keeps a dark title and color_8c9fad for the other two.
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getAbst())
                .setText(R.id.txv_date, Tools.formatTimeStamp(item.getCreateTime()))
                .setTextColor(R.id.tv_title, (item.getStatus() == 1) ? getContext().getResources().getColor(R.color.color_c6cfd5) : getContext().getResources().getColor(R.color.color_1f3f59))
                .setTextColor(R.id.tv_content, (item.getStatus() == 1) ? getContext().getResources().getColor(R.color.color_c6cfd5) : getContext().getResources().getColor(R.color.color_8c9fad))
                .setTextColor(R.id.tv_show_detail, (item.getStatus() == 1) ? getContext().getResources().getColor(R.color.color_c6cfd5) : getContext().getResources().getColor(R.color.color_8c9fad));
    }
}

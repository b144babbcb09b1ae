/*
 * Binds notice rows from NoticeBean.ListBean: a creation time formatted by Tools.getData, the
 * title and the source. The default layout is item_message_chain. The second constructor takes
 * another layout, which must hold tv_time, tv_course_title and tv_source.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.NoticeBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

/**
 * 消息 消息
 *
 */
public class MessageChainAdpter extends BaseQuickAdapter<NoticeBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public MessageChainAdpter(List<NoticeBean.ListBean> data) {
        super(R.layout.item_message_chain, data);
    }

    public MessageChainAdpter(int layoutResId, @Nullable List<NoticeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.ListBean item) {
        // The source is concatenated with "" so any value is shown as text; a null reference shows
        // as the word "null".
        helper.setText(R.id.tv_time, Tools.getData(item.getCreateTime()))
               .setText(R.id.tv_course_title, item.getTitle())
               .setText(R.id.tv_source, item.getSource() + "");
    }
}

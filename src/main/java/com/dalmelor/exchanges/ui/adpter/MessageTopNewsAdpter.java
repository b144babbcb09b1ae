/*
 * Binds each recent-news item to a card row in a list that supports load-more paging. convert
 * fills in the time, title, author and view count, then loads the item's image with rounded
 * corners into the icon view.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.NewsBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

/**
 * 最近新闻
 */
public class MessageTopNewsAdpter extends BaseQuickAdapter<NewsBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public MessageTopNewsAdpter(List<NewsBean.ListBean> list) {
        super(R.layout.item_message_top_news, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsBean.ListBean bean) {

        // The info time is turned into a string by concatenation before Tools.getData formats it,
        // and the view count is shown as its plain string form.
        holder.setText(R.id.tv_course_time, Tools.getData("" + bean.getInfoTime()))
                .setText(R.id.tv_course_title, bean.getInfoTitle())
                .setText(R.id.tv_author, bean.getInfoAuthor())
                .setText(R.id.tv_watch_num, "" + bean.getViewCount());

        GlideUtils.getInstance(getContext()).loadRound(bean.getInfoImg(), (ImageView) holder.getView(R.id.img_icon), 5);
    }
}

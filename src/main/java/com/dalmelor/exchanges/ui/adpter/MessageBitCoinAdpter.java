/*
 * Binds news rows from NewsBean.ListBean: a time formatted by Tools.getData, the title, the
 * author, the view count and a rounded image. One constructor uses the item_message_chain layout.
 * The other takes a caller-chosen layout, which must contain the same view ids that convert uses.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.NewsBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

/**
 * 消息 消息
 *
 */
public class MessageBitCoinAdpter extends BaseQuickAdapter<NewsBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public MessageBitCoinAdpter(List<NewsBean.ListBean> data) {
        super(R.layout.item_message_chain, data);
    }

    public MessageBitCoinAdpter(int layoutResId, @Nullable List<NewsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.ListBean item) {
        // The time and the view count are concatenated with "" so that strings reach Tools.getData
        // and setText. Passing an int to setText would pick the overload that treats the number as
        // a string resource id.
        helper.setText(R.id.tv_course_time, Tools.getData(item.getInfoTime()+""))
               .setText(R.id.tv_course_title, item.getInfoTitle())
               .setText(R.id.tv_author, item.getInfoAuthor())
               .setText(R.id.tv_watch_num, item.getViewCount() + "");
        // The image is loaded through the app's Glide wrapper with rounded corners.
        GlideUtils.getInstance(getContext()).loadRound(item.getInfoImg(), (ImageView) helper.getView(R.id.img_icon), 5);
    }
}

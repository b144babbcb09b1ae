/*
 * Binds course rows from NewsBean.ListBean: a time formatted by Tools.formatTime, the title and a
 * rounded image. The default layout is item_message_course. The second constructor accepts another
 * layout, which must hold tv_course_time, tv_course_title and img_icon.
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
public class MessageCourseAdpter extends BaseQuickAdapter<NewsBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public MessageCourseAdpter(List<NewsBean.ListBean> data) {
        super(R.layout.item_message_course, data);
    }

    public MessageCourseAdpter(int layoutResId, @Nullable List<NewsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.ListBean item) {
        helper.setText(R.id.tv_course_time, Tools.formatTime(item.getInfoTime()))
                .setText(R.id.tv_course_title, item.getInfoTitle());
        // Uses the same rounded Glide loader and rounding argument as the news adapter.
        GlideUtils.getInstance(getContext()).loadRound(item.getInfoImg(), (ImageView) helper.getView(R.id.img_icon), 5);
    }
}

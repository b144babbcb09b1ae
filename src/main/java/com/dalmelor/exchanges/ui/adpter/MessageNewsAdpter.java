/*
 * Binds news timeline rows: the time from Tools.formatTime, the title and the summary. It also
 * cycles the circle marker through three images according to the row position.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.NewsBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

/**
 * 消息 消息
 *
 */
public class MessageNewsAdpter extends BaseQuickAdapter<NewsBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public MessageNewsAdpter(List<NewsBean.ListBean> data) {
        super(R.layout.item_message_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.ListBean item) {
        helper.setText(R.id.tv_time, Tools.formatTime(item.getInfoTime()))
                .setText(R.id.tv_news_title,item.getInfoTitle())
                .setText(R.id.tv_news_content,item.getInfoSummary());
        // Example: positions 0, 3 and 6 give ic_message_circle; 1, 4 and 7 give
        // ic_message_circle1; 2, 5 and 8 give ic_message_circle2. A position of -1 gives -1 in
        // Java, which matches no branch, so no image is set.
        int position = helper.getPosition() % 3;
        if (position == 0) {
            ((ImageView) helper.getView(R.id.img_circle)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_message_circle));
        } else if(1==position) {
            ((ImageView) helper.getView(R.id.img_circle)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_message_circle1));
        } else if(2==position) {
            ((ImageView) helper.getView(R.id.img_circle)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_message_circle2));
        }
    }
}

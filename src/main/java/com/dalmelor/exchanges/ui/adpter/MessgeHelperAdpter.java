/*
 * Renders message-helper entries in a multi-type list that supports load-more paging. The
 * constructor maps item types to layouts, and convert branches on the holder's view type. Type 1
 * shows an image card, while types 2 and 3 share a second layout that shows a source line instead
 * of an image. In both branches the read flag picks the text colors for the title, click label and
 * content, so unread entries stand out from read ones.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MessgeHelperBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

/**
 * 消息助手
 */
public class MessgeHelperAdpter extends BaseMultiItemQuickAdapter<MessgeHelperBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public MessgeHelperAdpter(List<MessgeHelperBean.ListBean> list) {
        super(list);
        // Types 2 and 3 reuse the same layout, so convert binds them in one shared branch.
        addItemType(1, R.layout.item_messge_helper);
        addItemType(2, R.layout.item_messge_helper_2);
        addItemType(3, R.layout.item_messge_helper_2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessgeHelperBean.ListBean bean) {


        // Branching on the holder's view type keeps the binding matched to the layout that was
        // inflated for this row.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.txv_title, bean.getTitle())
                        .setText(R.id.txv_date, Tools.formatTime(bean.getCreateTime()))
                        .setText(R.id.txv_content, bean.getSummary());
                GlideUtils.getInstance(getContext()).load(bean.getImage(), (ImageView) holder.getView(R.id.img_picture));
                // Colors are set in both branches because rows are recycled: a row last bound as
                // unread would otherwise keep its highlight when reused for a read entry.
                if (!bean.isIsRead()) {
                    ((TextView) holder.getView(R.id.txv_title)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
                    ((TextView) holder.getView(R.id.txv_click)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
                    ((TextView) holder.getView(R.id.txv_content)).setTextColor(getContext().getResources().getColor(R.color.title_no_color));
                } else {
                    ((TextView) holder.getView(R.id.txv_title)).setTextColor(getContext().getResources().getColor(R.color.title_no_color));
                    ((TextView) holder.getView(R.id.txv_click)).setTextColor(getContext().getResources().getColor(R.color.title_no_color));
                    ((TextView) holder.getView(R.id.txv_content)).setTextColor(getContext().getResources().getColor(R.color.title_no_color_tran));
                }
                break;
            case 2:
            case 3:
                // This layout has a source field and no image, so no image load is made in this
                // branch.
                holder.setText(R.id.txv_title, bean.getTitle())
                        .setText(R.id.txv_date, Tools.formatTime(bean.getCreateTime()))
                        .setText(R.id.txv_souce, bean.getSource())
                        .setText(R.id.txv_content, bean.getSummary());
                // Same read and unread color rule as type 1, set on every bind for the same
                // recycling reason.
                if (!bean.isIsRead()) {
                    ((TextView) holder.getView(R.id.txv_title)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
                    ((TextView) holder.getView(R.id.txv_click)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
                    ((TextView) holder.getView(R.id.txv_content)).setTextColor(getContext().getResources().getColor(R.color.title_no_color));
                } else {
                    ((TextView) holder.getView(R.id.txv_title)).setTextColor(getContext().getResources().getColor(R.color.title_no_color));
                    ((TextView) holder.getView(R.id.txv_click)).setTextColor(getContext().getResources().getColor(R.color.title_no_color));
                    ((TextView) holder.getView(R.id.txv_content)).setTextColor(getContext().getResources().getColor(R.color.title_no_color_tran));
                }
                break;
        }

    }

}

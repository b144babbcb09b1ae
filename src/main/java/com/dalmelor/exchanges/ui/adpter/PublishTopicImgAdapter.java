/*
 * Shows each picture bean's path as a rounded image and skips binding for null entries.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ComplaintPictureBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class PublishTopicImgAdapter extends BaseQuickAdapter<ComplaintPictureBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public PublishTopicImgAdapter(List<ComplaintPictureBean> data, Context context) {
        super(R.layout.item_publish_topic_img, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintPictureBean item) {
        if (item == null) {
            return;
        }
        // The image at the bean's path is loaded through GlideUtils with a rounding argument of 3.
        GlideUtils.getInstance(getContext()).loadRound(item.getPathStr(), helper.getView(R.id.iv_img), 3);
    }
}

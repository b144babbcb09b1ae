/*
 * Shows comments, each with the author's nickname, a formatted creation time, the comment text and
 * a circular avatar. The avatar is loaded from the icon URL when one exists. Otherwise it is
 * generated from a shortened form of the nickname.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CommentBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {
    public CommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // The creation time is passed to Tools.formatTimeStamp as given, with no scaling applied
        // here.
        helper.setText(R.id.tv_nickname, item.getNickName())
                .setText(R.id.tv_time, Tools.formatTimeStamp(item.getCreateTime()))
                .setText(R.id.tv_comment, item.getContent());
        // A null or empty icon URL produces a text-based avatar instead of a network load.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(item.getNickName())), (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            GlideUtils.getInstance(getContext()).loadCircle2(item.getIconUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}

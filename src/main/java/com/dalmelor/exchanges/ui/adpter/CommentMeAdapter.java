/*
 * Lists comments addressed to the user, showing nickname, time, comment text and an avatar. All
 * four text views switch to a muted grey together when the item's status is 1. For any other
 * status, the nickname is dark and the remaining three use color_8c9fad. As in the other user
 * rows, the avatar is either loaded from the icon URL or generated from a shortened nickname when
 * the URL is empty.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CommentMeBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class CommentMeAdapter extends BaseQuickAdapter<CommentMeBean, BaseViewHolder> implements LoadMoreModule {
    public CommentMeAdapter(@Nullable List<CommentMeBean> data) {
        super(R.layout.item_comment_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentMeBean item) {
        // Status 1 is the only value that greys the row, e.g. status 0 or 2 both keep the normal
        // colours. The tv_comment_you label is recoloured along with the data fields.
        helper.setText(R.id.tv_nickname, item.getNickName())
                .setText(R.id.tv_time, Tools.formatTimeStamp(item.getCreateTime()))
                .setText(R.id.tv_comment, item.getContent())
                .setTextColor(R.id.tv_nickname, (item.getStatus() == 1) ? getContext().getResources().getColor(R.color.color_c6cfd5) : getContext().getResources().getColor(R.color.color_1f3f59))
                .setTextColor(R.id.tv_comment_you, (item.getStatus() == 1) ? getContext().getResources().getColor(R.color.color_c6cfd5) : getContext().getResources().getColor(R.color.color_8c9fad))
                .setTextColor(R.id.tv_time, (item.getStatus() == 1) ? getContext().getResources().getColor(R.color.color_c6cfd5) : getContext().getResources().getColor(R.color.color_8c9fad))
                .setTextColor(R.id.tv_comment, (item.getStatus() == 1) ? getContext().getResources().getColor(R.color.color_c6cfd5) : getContext().getResources().getColor(R.color.color_8c9fad));
        if (TextUtils.isEmpty(item.getIconUrl())) {
            GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(item.getNickName())), (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            // URL avatars here go through loadCircle1, whereas the other comment and mention
            // adapters use loadCircle2.
            GlideUtils.getInstance(getContext()).loadCircle1(item.getIconUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}

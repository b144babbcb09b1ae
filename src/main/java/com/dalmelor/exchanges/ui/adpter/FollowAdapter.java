/*
 * Binds each FollowBean in a load-more list to the shared follow row: nickname, round avatar and a
 * follow-status badge. The avatar uses the icon URL when present and otherwise a generated bitmap
 * made from a shortened nickname, both loaded as circles through GlideUtils. A null follow status
 * hides the badge. Any other status shows the badge and picks its text, color and background from
 * the code.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.FollowBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> implements LoadMoreModule {
    public FollowAdapter(@Nullable List<FollowBean> data) {
        // Inflates the same item_follow layout as FansAdapter, so both adapters depend on the same
        // set of view ids.
        super(R.layout.item_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FollowBean followBean) {
        baseViewHolder.setText(R.id.tv_nickname, followBean.getNickName());
        // Null and empty URLs both take the text-avatar path, because TextUtils.isEmpty returns
        // true for either.
        if (TextUtils.isEmpty(followBean.getIconUrl())) {
            GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(followBean.getNickName())),
                    (ImageView) baseViewHolder.getView(R.id.iv_avatar));
        } else {
            GlideUtils.getInstance(getContext()).loadCircle2(followBean.getIconUrl(), (ImageView) baseViewHolder.getView(R.id.iv_avatar));
        }
        //followStatus 关注的状态 0 未关注 1 已关注 2 互相关注
        if (followBean.getFollowStatus() == null) {
            // Hidden for null, and the other branch resets it to VISIBLE, which matters when a row
            // that was hidden earlier is recycled for a bean that has a status.
            baseViewHolder.getView(R.id.tv_focus_status).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tv_focus_status).setVisibility(View.VISIBLE);
            switch (followBean.getFollowStatus()) {
                // Statuses 1 and 2 fall through to one style, so the list does not distinguish
                // mutual follows from plain follows.
                case 1:
                case 2:
                    baseViewHolder.setText(R.id.tv_focus_status, getContext().getResources().getString(R.string.already_focus))
                            .setTextColor(R.id.tv_focus_status, getContext().getResources().getColor(R.color.color_8d9fac))
                            .setBackgroundResource(R.id.tv_focus_status, R.drawable.rect_corner_360_f8f8f8);
                    break;
                // Status 0 restores the add-follow look; all three attributes are written so
                // nothing carries over from the recycled row's previous style.
                case 0:
                    baseViewHolder.setText(R.id.tv_focus_status, getContext().getResources().getString(R.string.add_focus))
                            .setTextColor(R.id.tv_focus_status, getContext().getResources().getColor(R.color.white))
                            .setBackgroundResource(R.id.tv_focus_status, R.drawable.rect_corner_360_blue);
                    break;
            }
        }
    }
}

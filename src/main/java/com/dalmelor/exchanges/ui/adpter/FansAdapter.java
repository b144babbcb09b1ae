/*
 * Binds each FansBean in a load-more list to a follow-style row that shows a nickname, a round
 * avatar and a follow-status badge. The avatar is loaded from the bean's icon URL when there is
 * one. Otherwise a bitmap is drawn from a shortened nickname and loaded as a circle through the
 * same Glide helper. The badge is hidden for a null status and otherwise styled by the status
 * code.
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
import com.dalmelor.exchanges.bean.FansBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> implements LoadMoreModule {
    public FansAdapter(@Nullable List<FansBean> data) {
        // Uses the item_follow row layout, the same one FollowAdapter inflates, so the view ids
        // bound below must exist in that layout.
        super(R.layout.item_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FansBean fansBean) {
        baseViewHolder.setText(R.id.tv_nickname, fansBean.getNickName());
        // TextUtils.isEmpty treats both null and "" as missing, so either case falls back to the
        // generated text avatar instead of a URL load.
        if (TextUtils.isEmpty(fansBean.getIconUrl())){
            GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(fansBean.getNickName())),
                    (ImageView) baseViewHolder.getView(R.id.iv_avatar));
        }else {
            GlideUtils.getInstance(getContext()).loadCircle2(fansBean.getIconUrl(), (ImageView) baseViewHolder.getView(R.id.iv_avatar));
        }
        //followStatus 关注的状态 0 未关注 1 已关注 2 互相关注
        if (fansBean.getFollowStatus() == null) {
            // A null status removes the badge from layout; because holders are recycled, the
            // non-null branch must set VISIBLE again or a reused row would stay hidden.
            baseViewHolder.getView(R.id.tv_focus_status).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tv_focus_status).setVisibility(View.VISIBLE);
            switch (fansBean.getFollowStatus()) {
                // Codes 1 and 2 share one case, so a mutual follow looks the same as a one-way
                // follow: grey text on the light rounded background.
                case 1:
                case 2:
                    baseViewHolder.setText(R.id.tv_focus_status, getContext().getResources().getString(R.string.already_focus))
                            .setTextColor(R.id.tv_focus_status, getContext().getResources().getColor(R.color.color_8d9fac))
                            .setBackgroundResource(R.id.tv_focus_status, R.drawable.rect_corner_360_f8f8f8);
                    break;
                // Code 0 shows the add-follow label in white on the blue rounded background; text,
                // color and background are all set so a recycled row loses its earlier style.
                case 0:
                    baseViewHolder.setText(R.id.tv_focus_status, getContext().getResources().getString(R.string.add_focus))
                            .setTextColor(R.id.tv_focus_status, getContext().getResources().getColor(R.color.white))
                            .setBackgroundResource(R.id.tv_focus_status, R.drawable.rect_corner_360_blue);
                    break;
            }
        }
    }
}

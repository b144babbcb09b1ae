/*
 * Binds "praise" notifications into rows of nickname and avatar. The texts are greyed for one
 * status value, and a text avatar is drawn when no icon URL is present.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.PraiseMeBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;

import java.util.List;

public class PraiseMeAdapter extends BaseQuickAdapter<PraiseMeBean, BaseViewHolder> implements LoadMoreModule {

    public PraiseMeAdapter(@Nullable List<PraiseMeBean> data) {
        super(R.layout.item_praise_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseMeBean data) {
        // Status 1 greys both the nickname and the second label; any other value gives the
        // nickname a dark colour and the label a blue one.
        helper.setText(R.id.tv_nickname, data.getNickName())
                .setTextColor(R.id.tv_nickname, data.getStatus() == 1 ? getContext().getResources().getColor(R.color.color_c6cfd5) : getContext().getResources().getColor(R.color.color_1f3f59))
                .setTextColor(R.id.tv_praise_you, data.getStatus() == 1 ? getContext().getResources().getColor(R.color.color_c6cfd5) : getContext().getResources().getColor(R.color.color_157EFB));
        // With no icon URL, a bitmap drawn from the shortened nickname is loaded as a circle;
        // otherwise the URL itself is loaded and cropped to a circle.
        if (TextUtils.isEmpty(data.getIconUrl())) {
            GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(data.getNickName())), helper.getView(R.id.iv_avatar));
        } else {
            GlideUtils.getInstance(getContext()).loadCircle1(data.getIconUrl(), helper.getView(R.id.iv_avatar));
        }
    }
}

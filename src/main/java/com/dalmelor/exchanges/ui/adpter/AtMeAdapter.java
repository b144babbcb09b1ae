/*
 * Renders the rows that mention the user. Each row shows the sender's nickname and an avatar, with
 * text colours chosen by the item's status. The avatar is loaded from the item's icon URL when
 * there is one. Otherwise it is generated locally as a circular bitmap drawn from a shortened form
 * of the nickname.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.AtMeBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;

import java.util.List;

public class AtMeAdapter extends BaseQuickAdapter<AtMeBean, BaseViewHolder> implements LoadMoreModule {
    public AtMeAdapter(@Nullable List<AtMeBean> data) {
        super(R.layout.item_at_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AtMeBean item) {
        // A status of -1 greys both the nickname and the tv_at_you label with color_c6cfd5. Any
        // other status keeps the normal dark nickname and color_157EFB for the label.
        helper.setText(R.id.tv_nickname, item.getNickName())
                .setTextColor(R.id.tv_nickname,
                        (item.getStatus() == -1) ?
                                getContext().getResources().getColor(R.color.color_c6cfd5)
                                : getContext().getResources().getColor(R.color.color_1f3f59))
                .setTextColor(R.id.tv_at_you,
                        (item.getStatus() == -1) ?
                                getContext().getResources().getColor(R.color.color_c6cfd5)
                                : getContext().getResources().getColor(R.color.color_157EFB));
        // TextUtils.isEmpty is true for both null and "", so either case falls back to a text
        // avatar built from the shortened nickname.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(item.getNickName())), (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            GlideUtils.getInstance(getContext()).loadCircle2(item.getIconUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}

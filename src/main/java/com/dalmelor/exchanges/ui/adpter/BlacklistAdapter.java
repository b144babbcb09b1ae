/*
 * Lists blocked users by nickname and circular avatar. The avatar comes from the icon URL when
 * present. Otherwise it is a bitmap generated from a shortened form of the nickname.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.BlacklistBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;

import java.util.List;

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistBean, BaseViewHolder> implements LoadMoreModule {
    public BlacklistAdapter(@Nullable List<BlacklistBean> data) {
        super(R.layout.item_blacklist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlacklistBean item) {
        helper.setText(R.id.tv_nickname, item.getNickName());
        // A null or empty URL both take the generated-avatar branch. The same choice is made in
        // the other user-row adapters here.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(item.getNickName())), (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            GlideUtils.getInstance(getContext()).loadCircle2(item.getIconUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}

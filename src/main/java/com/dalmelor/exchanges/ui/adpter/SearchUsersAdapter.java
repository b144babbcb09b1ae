/*
 * Binds user search results into a load-more capable list, with one row per user holding the
 * nickname and a circular avatar. When a user has an icon URL, it is loaded into the avatar view
 * with circle cropping. Otherwise an avatar bitmap is generated from a shortened form of the
 * nickname and shown in the same view, so every row ends up with some avatar.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.SearchNickNameBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;

import java.util.List;

/**
 * 搜索用户
 */
public class SearchUsersAdapter extends BaseQuickAdapter<SearchNickNameBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The list may be null. Rows are inflated from item_search_users.
     */
    public SearchUsersAdapter(@Nullable List<SearchNickNameBean> data) {
        super(R.layout.item_search_users, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchNickNameBean item) {
        helper.setText(R.id.tv_nickname, item.getNickName());
        // TextUtils.isEmpty treats both null and "" as missing, so either case takes the
        // generated-bitmap path.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(item.getNickName())),
                    (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            GlideUtils.getInstance(getContext()).loadCircle2(item.getIconUrl(),
                    (ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}

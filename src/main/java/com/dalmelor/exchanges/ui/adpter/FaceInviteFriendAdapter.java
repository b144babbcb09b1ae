/*
 * Binds invited-friend records into rows showing the phone number, a localized status and a round
 * avatar. The avatar comes from the head image URL when there is one. Otherwise it is drawn from
 * the shortened nickname, and if the nickname is also empty the launcher icon is used.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.FaceInviteFriendBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;

import java.util.List;

public class FaceInviteFriendAdapter extends BaseQuickAdapter<FaceInviteFriendBean.FriendBean, BaseViewHolder> implements LoadMoreModule {

    public FaceInviteFriendAdapter(@Nullable List<FaceInviteFriendBean.FriendBean> data) {
        super(R.layout.item_face_invite_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FaceInviteFriendBean.FriendBean friendBean) {
        holder.setText(R.id.tv_phone,friendBean.getPhone());

        // Status -1, 0, 1 and 2 map to the invalid, unregister, auth_no and auth_yes strings; any
        // other value leaves tv_status showing whatever the recycled row last held.
        switch (friendBean.getStatus()) {
            case -1:
                holder.setText(R.id.tv_status, getContext().getResources().getString(R.string.invalid));
                break;
            case 0:
                holder.setText(R.id.tv_status, getContext().getResources().getString(R.string.unregister));
                break;
            case 1:
                holder.setText(R.id.tv_status, getContext().getResources().getString(R.string.auth_no));
                break;
            case 2:
                holder.setText(R.id.tv_status, getContext().getResources().getString(R.string.auth_yes));
                break;
            default:
                break;
        }

        // The URL takes precedence over the nickname, and each fallback is reached only when the
        // earlier source is null or empty.
        if (!TextUtils.isEmpty(friendBean.getHeadUrl())) {
            GlideUtils.getInstance(getContext()).
                    loadCircle2(friendBean.getHeadUrl(), (ImageView) holder.getView(R.id.iv_avatar));
        } else {
            // The nickname is shortened by StringUtils.getShortNickname, drawn into a bitmap by
            // ImageUtils.textToAvatarBitmap and loaded as a circle; an empty nickname falls
            // through to the launcher icon set directly on the view.
            if (!TextUtils.isEmpty(friendBean.getNickname())) {
                GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.
                        textToAvatarBitmap(StringUtils.getShortNickname(friendBean.getNickname())), (ImageView) holder.getView(R.id.iv_avatar));
            } else {
                ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_launcher_round);
            }
        }
    }
}

/*
 * Lists red packet claim records. Each row shows the claimer's nickname, creation time, amount
 * followed by mUnit, and a round avatar. With no head URL, the avatar is a bitmap drawn by
 * ImageUtils from StringUtils.getShortNickname of the nickname; otherwise the URL is loaded
 * through loadCircle2.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OpenRewardRecordBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;

import java.util.List;

public class RedPacketGotAdapter extends BaseQuickAdapter<OpenRewardRecordBean, BaseViewHolder>
        implements LoadMoreModule {


    /**
     * Unit appended to every amount. Call setUnit before rows bind, because string concatenation
     * turns an unset unit into the literal text "null".
     */
    private String mUnit;

    public RedPacketGotAdapter(@Nullable List<OpenRewardRecordBean> data) {
        super(R.layout.item_red_packet_got, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenRewardRecordBean item) {
        helper.setText(R.id.tv_nickname, item.getNickName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_amount, item.getAmount()+mUnit);
        // TextUtils.isEmpty treats both null and "" as missing, so either one leads to the
        // generated text avatar rather than a network load.
        if (TextUtils.isEmpty(item.getHeadUrl())) {
            GlideUtils.getInstance(getContext())
                    .loadCircleBitmap(ImageUtils.textToAvatarBitmap( StringUtils.getShortNickname(item.getNickName())),(ImageView) helper.getView(R.id.iv_avatar));
        } else {
            GlideUtils.getInstance(getContext()).loadCircle2(item.getHeadUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        }
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }
}

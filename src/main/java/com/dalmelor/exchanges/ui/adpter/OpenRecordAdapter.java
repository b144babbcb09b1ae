/*
 * Binds opening records to item_open_record rows: opener name, amount, a shared unit and an
 * avatar. A row is highlighted when its opener's lowercased name equals the app_name string.
 * setUnit only stores the unit, which applies to rows bound afterwards.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OpenRecordBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;

import java.util.List;

public class OpenRecordAdapter extends BaseQuickAdapter<OpenRecordBean.OpenRecord, BaseViewHolder> implements LoadMoreModule {

    /**
     * Unit text shown on every row. It is null until setUnit is called.
     */
    private String mUnit;

    public OpenRecordAdapter(@Nullable List<OpenRecordBean.OpenRecord> data) {
        super(R.layout.item_open_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenRecordBean.OpenRecord record) {
        helper.setText(R.id.tv_nickname, record.getOpenerName())
                .setText(R.id.tv_open_amount, record.getOpenAmount())
                .setText(R.id.tv_unit, mUnit);

        // With no head URL, the avatar is drawn as a text bitmap from the opener's short nickname.
        // Otherwise the URL is loaded. Both paths load a circular image.
        if (TextUtils.isEmpty(record.getOpenerHeadUrl())) {
            GlideUtils.getInstance(getContext()).loadCircleBitmap(
                    ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(record.getOpenerName())),
                    (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            GlideUtils.getInstance(getContext()).loadCircle2(record.getOpenerHeadUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        }

        // The name is lowercased before comparing, so "Name" and "NAME" both match a lowercase
        // app_name.
        if (!TextUtils.isEmpty(record.getOpenerName())
                && record.getOpenerName().toLowerCase().equals(getContext().getResources().getString(R.string.app_name))) {
            helper.setTextColor(R.id.tv_help, getContext().getResources().getColor(R.color.color_f13e3c))
                    .setTextColor(R.id.tv_open_amount, getContext().getResources().getColor(R.color.color_f13e3c))
                    .setTextColor(R.id.tv_unit, getContext().getResources().getColor(R.color.color_f13e3c));
        } else {
            // The amount stays color_f13e3c in both branches. Only the help and unit texts switch
            // between red and text_color_999.
            helper.setTextColor(R.id.tv_help, getContext().getResources().getColor(R.color.text_color_999))
                    .setTextColor(R.id.tv_open_amount, getContext().getResources().getColor(R.color.color_f13e3c))
                    .setTextColor(R.id.tv_unit, getContext().getResources().getColor(R.color.text_color_999));
        }
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }
}

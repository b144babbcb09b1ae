/*
 * Binds each RecordWithdrawItemBean to a withdrawal record row with status name, formatted update
 * time and amount, then picks text colours and icon from the status. A status name equal to the
 * localized R.string.applying text gets one set of colours and icon; every other status gets the
 * other set.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RecordWithdrawItemBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class RecordWithdrawAdpter extends BaseQuickAdapter<RecordWithdrawItemBean, BaseViewHolder> implements LoadMoreModule {
    public RecordWithdrawAdpter(List<RecordWithdrawItemBean> data) {
        super(R.layout.item_record_withdraw, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordWithdrawItemBean item) {
        holder.setText(R.id.txv_name, item.getStatusName())
                .setText(R.id.txv_date, Tools.formatTime(item.getUpdateTime()))
                .setText(R.id.txv_price, item.getAmount());
        // The status is matched on its display text against the current locale's
        // R.string.applying, so a status name in another language or with different spacing goes
        // to the else branch. Both branches set the name colour, the price colour and the image,
        // so a recycled row never keeps the previous item's styling.
        if (getContext().getResources().getString(R.string.applying).equals(item.getStatusName())) {
            ((TextView) holder.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
            ((TextView) holder.getView(R.id.txv_price)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
            ((ImageView) holder.getView(R.id.img_picture)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_record_withdraw));

        } else {
            ((TextView) holder.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.theme_text_color));
            ((TextView) holder.getView(R.id.txv_price)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall_tran));
            ((ImageView) holder.getView(R.id.img_picture)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_record_withdraw_cencle));

        }
    }
}

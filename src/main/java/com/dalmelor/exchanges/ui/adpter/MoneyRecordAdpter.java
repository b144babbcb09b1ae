/*
 * Binds balance change records to item_money_record rows. Each row shows type, time, amount, fee
 * and resulting balance, with the amount colored by its sign.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MoneyChageRecordBean;

import java.util.List;

public class MoneyRecordAdpter extends BaseQuickAdapter<MoneyChageRecordBean, BaseViewHolder> implements LoadMoreModule {

    public MoneyRecordAdpter(List<MoneyChageRecordBean> data) {
        super(R.layout.item_money_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyChageRecordBean item) {
        // Fee and balance go through String.format with resource templates. Each template needs a
        // placeholder that accepts the value given.
        holder.setText(R.id.txv_type_name, item.getChangeTypeStr())
                .setText(R.id.txv_time, item.getCreateTime())
                .setText(R.id.txv_price, item.getChangeAmount())
                .setText(R.id.txv_fee, String.format(getContext().getResources().getString(R.string.money_record_fee_hint), item.getFee()))
                .setText(R.id.txv_balance, String.format(getContext().getResources().getString(R.string.money_record_balance_hint),item.getBalance()));

        // An amount containing "-", such as "-10", is colored text_color_fall. Any other or empty
        // amount uses text_color_rise. Setting the color in both branches resets recycled rows.
        if (!TextUtils.isEmpty(item.getChangeAmount()) && item.getChangeAmount().contains("-")) {
            ((TextView) holder.getView(R.id.txv_price)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        } else {
            ((TextView) holder.getView(R.id.txv_price)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
        }
    }
}

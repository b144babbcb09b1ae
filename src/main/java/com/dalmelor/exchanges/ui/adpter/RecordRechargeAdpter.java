/*
 * Binds each RecordRechargeItemBean to a recharge record row: status name, update time formatted
 * by Tools.formatTime, and change amount as given.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RecordRechargeItemBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class RecordRechargeAdpter extends BaseQuickAdapter<RecordRechargeItemBean, BaseViewHolder> implements LoadMoreModule {
    public RecordRechargeAdpter(List<RecordRechargeItemBean> data) {
        super(R.layout.item_record_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordRechargeItemBean item) {
        holder.setText(R.id.txv_name, item.getStatusName())
                .setText(R.id.txv_date, Tools.formatTime(item.getUpdateTime()))
                .setText(R.id.txv_price, item.getChangeAmount());
    }
}

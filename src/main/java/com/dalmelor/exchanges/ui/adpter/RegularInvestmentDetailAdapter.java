/*
 * Binds each RegularExecuteBean to a period row with its period number, regular date and status
 * name, colouring the period number by status.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RegularExecuteBean;

import java.util.List;

public class RegularInvestmentDetailAdapter extends BaseQuickAdapter<RegularExecuteBean, BaseViewHolder>
        implements LoadMoreModule {

    public RegularInvestmentDetailAdapter(@Nullable List<RegularExecuteBean> data) {
        super(R.layout.item_regular_investment_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegularExecuteBean item) {
        // Status 0 or 1 gives the period number the color_157EFB resource. Any other value, such
        // as 2, gives color_a2b0ba. Only the period number changes colour; the status text keeps
        // its layout colour.
        helper.setText(R.id.tv_period_num, item.getPeriodsNum())
                .setText(R.id.tv_time, item.getRegularDate())
                .setText(R.id.tv_status, item.getStatusName())
        .setTextColor(R.id.tv_period_num,item.getStatus()==0||item.getStatus()==1?getContext().getResources().getColor(R.color.color_157EFB):getContext().getResources().getColor(R.color.color_a2b0ba));
    }
}

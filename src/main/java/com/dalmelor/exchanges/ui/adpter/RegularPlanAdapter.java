/*
 * Binds each RegularPlanListBean to a plan row with its cycle type, exchange and pair, and status
 * name. The status icon depends on mSelectId: no selection shows a plain more icon, and a
 * selection marks only the matching plan.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RegularPlanListBean;

import java.util.List;

public class RegularPlanAdapter extends BaseQuickAdapter<RegularPlanListBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Null or empty means no selection mode, so every row shows mine_more instead of a selection
     * mark.
     */
    private String mSelectId;

    public void setSelectId(String selectId) {
        mSelectId = selectId;
    }

    public RegularPlanAdapter(@Nullable List<RegularPlanListBean> data) {
        super(R.layout.item_regular_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegularPlanListBean item) {
        helper.setText(R.id.tv_period, getContext().getResources().getString(R.string.regular_normal_cycle,item.getCycleTypeName()))
                .setText(R.id.tv_pairs, item.getExchange()+" "+item.getSymbol()+"/"+item.getReference())
                .setText(R.id.tv_status, item.getStatusName());
        if (TextUtils.isEmpty(mSelectId)) {
            helper.setImageResource(R.id.iv_status, R.mipmap.mine_more);
        } else {
            // With a selection, only the plan whose id equals mSelectId shows regular_plan_s and
            // the rest show regular_plan_n. getId() must be non-null here because equals is called
            // on it.
            helper.setImageResource(R.id.iv_status, item.getId().equals(mSelectId) ? R.mipmap.regular_plan_s : R.mipmap.regular_plan_n);
        }
    }
}

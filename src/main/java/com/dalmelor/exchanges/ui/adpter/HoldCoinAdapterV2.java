/*
 * Binds HoldCoinBean entries into the same item_hold_coin row as the top-10 adapter, with
 * identical text and rank colouring.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.HoldCoinBean;

import java.util.List;

public class HoldCoinAdapterV2 extends BaseQuickAdapter<HoldCoinBean, BaseViewHolder> implements LoadMoreModule {

    public HoldCoinAdapterV2(List<HoldCoinBean> data) {
        super(R.layout.item_hold_coin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HoldCoinBean item) {
        // The "" prefix turns the rank into text rather than a resource id, and "%" is appended to
        // the raw rate.
        helper.setText(R.id.tv_rank, "" + item.getRank())
                .setText(R.id.tv_address, item.getAddr())
                .setText(R.id.tv_amount, item.getAmount())
                .setText(R.id.tv_percent, item.getRate() + "%");

        // Only the rank gets a colour here. Ranks 1 to 3 are highlighted, all others use the
        // default, and amount and percent colours are never set.
        switch (item.getRank()) {
            case 1:
                helper.setTextColor(R.id.tv_rank, getContext().getResources().getColor(R.color.color_ff9f11));
                break;
            case 2:
                helper.setTextColor(R.id.tv_rank, getContext().getResources().getColor(R.color.color_4ba3df));
                break;
            case 3:
                helper.setTextColor(R.id.tv_rank, getContext().getResources().getColor(R.color.color_b77021));
                break;
            default:
                helper.setTextColor(R.id.tv_rank, getContext().getResources().getColor(R.color.color_8c9fad));
                break;
        }


    }
}

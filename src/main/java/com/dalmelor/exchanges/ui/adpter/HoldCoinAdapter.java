/*
 * Fills each item_hold_coin row with a top-holder entry's rank, address, amount and rate. It
 * colours the rank by its position and picks the amount and percent colours through ThemeManager
 * so they follow the current theme. Every convert call sets each colour it touches, so a recycled
 * row never keeps an earlier item's colour.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.HoldCoinBaseBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;

import java.util.List;

public class HoldCoinAdapter extends BaseQuickAdapter<HoldCoinBaseBean.CashTop10VOSBean, BaseViewHolder> implements LoadMoreModule {

    public HoldCoinAdapter(List<HoldCoinBaseBean.CashTop10VOSBean> data) {
        super(R.layout.item_hold_coin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HoldCoinBaseBean.CashTop10VOSBean item) {
        // Prefixing "" makes the rank a String, so setText shows the number instead of reading it
        // as a resource id. A rate of 12.5 appears as "12.5%".
        helper.setText(R.id.tv_rank, "" + item.getRank())
                .setText(R.id.tv_address, item.getAddr())
                .setText(R.id.tv_amount, item.getAmount())
                .setText(R.id.tv_percent, item.getRate() + "%");

        // Ranks 1, 2 and 3 get their own colours. Every other rank, including 0, falls to the
        // default colour.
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

        // The paired colour id goes through ThemeManager.getCurrentThemeRes first, so the resolved
        // colour matches the active theme.
        helper.setTextColor(R.id.tv_amount, getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),R.color.color_1f3f59_8c9fad)));
        helper.setTextColor(R.id.tv_percent, getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),R.color.color_a2b0ba_3b6582)));

    }
}

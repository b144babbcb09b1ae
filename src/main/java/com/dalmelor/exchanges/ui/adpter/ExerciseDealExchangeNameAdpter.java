/*
 * Shows TradeListBean rows as exchange names, each with a select or unselect icon. The caller
 * stores the chosen name with setCurrentStr, and convert compares it with each row's exchange
 * while the row is bound.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.TradeListBean;

import java.util.List;

public class ExerciseDealExchangeNameAdpter extends BaseQuickAdapter<TradeListBean, BaseViewHolder> implements
        LoadMoreModule {

    /**
     * Name of the selected exchange; null or empty leaves every row unselected.
     */
    private String currentStr;

    /**
     * Only stores the value, so rows already on screen keep their icon until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public ExerciseDealExchangeNameAdpter(List<TradeListBean> data) {
        super(R.layout.item_exercise_mine_price_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListBean item) {

        helper.setText(R.id.txv_name, item.getExchange());

        // An exact, case-sensitive match gets the select icon. Every other row is explicitly reset
        // to the unselect icon because views are recycled.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getExchange())) {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap
                    .mine_price_show_select));
        } else {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap
                    .mine_price_show_unselect));
        }

    }
}

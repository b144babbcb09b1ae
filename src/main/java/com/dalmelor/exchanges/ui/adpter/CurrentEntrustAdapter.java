/*
 * Binds one grid-order row per GridEntrustBean into the item_current_delegation layout, with
 * load-more paging. A single boolean mode, set through setHistory, picks one of two renderings in
 * convert. History rows restyle the operate label to show the status name. Current rows show the
 * status in brackets, colour today's profit by its sign, and hide the operate label for two status
 * names. Profit colours are chosen by looking for a minus sign in the text values.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.GridEntrustBean;

import java.util.List;

public class CurrentEntrustAdapter extends BaseQuickAdapter<GridEntrustBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read on every bind, so after setHistory the list must be refreshed before rows already on
     * screen switch rendering.
     */
    private boolean isHistory = false;
    public CurrentEntrustAdapter(@Nullable List<GridEntrustBean> data) {
        super(R.layout.item_current_delegation, data);
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    @Override
    protected void convert(BaseViewHolder helper, GridEntrustBean item) {
        helper.setText(R.id.tv_trade_type, item.getTradeType())
                .setText(R.id.tv_exchange, item.getExchange())
                .setText(R.id.tv_pairs, item.getPair())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_accumulate_profit, item.getAccumulatedIncome())
                .setText(R.id.tv_today_profit, item.getToDayIncome())
                .setText(R.id.tv_max_profit, item.getMaxDrawdown());

        // Sign test on text: "-3.20" contains a minus and gets the fall colour, while "3.20" gets
        // the rise colour. Both branches set a colour because a recycled row would otherwise keep
        // the previous row's colour.
        if (item.getAccumulatedIncome().contains("-")) {
            ((TextView) helper.getView(R.id.tv_accumulate_profit)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        } else {
            ((TextView) helper.getView(R.id.tv_accumulate_profit)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
        }

        if (isHistory) {
            // 停止
            ((TextView) helper.getView(R.id.tv_today_profit)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
            ((TextView) helper.getView(R.id.tv_operate)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
            ((TextView) helper.getView(R.id.tv_operate)).setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            ((TextView) helper.getView(R.id.tv_operate)).setText(item.getStatusName());
        } else {
            // 当前委托
            ((TextView) helper.getView(R.id.tv_status_name)).setText("(" + item.getStatusName() + ")");
            // Same minus-sign rule as the accumulated profit, applied only to current rows.
            if (item.getToDayIncome().contains("-")) {
                ((TextView) helper.getView(R.id.tv_today_profit)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
            } else {
                ((TextView) helper.getView(R.id.tv_today_profit)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
            }
            // Status names are compared with localized string resources. A status equal to the
            // cancelling or regular_canceled text hides the operate label, and any other status
            // shows it.
            helper.getView(R.id.tv_operate).setVisibility(getContext().getResources().getString(R.string.cancelling).equals(item.getStatusName()) || getContext().getResources().getString(R.string.regular_canceled).equals(item.getStatusName()) ? View.GONE : View.VISIBLE);
        }
    }
}

/*
 * Renders recent trades as rows of time, price, volume and side. convert copies the three text
 * fields straight from the bean, then derives the side label and its color from the action string.
 * Finally it gives the three plain columns a color that depends on the theme, on every bind.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.DealSellData;
import com.dalmelor.exchanges.common.manage.ThemeManager;

import java.util.List;

public class DealkBargainAdpter extends BaseQuickAdapter<DealSellData.TransactionsBean, BaseViewHolder> implements LoadMoreModule {

    public DealkBargainAdpter(List<DealSellData.TransactionsBean> trendBeanList) {
        super(R.layout.item_deal_k_bargain, trendBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealSellData.TransactionsBean item) {
        helper.setText(R.id.txv_time, item.getTime())
                .setText(R.id.txv_price, item.getPrice())
                .setText(R.id.txv_num, item.getVolume());
        // Any action containing lowercase "sell", for example "sell_limit", counts as a sell. A
        // null or empty action, and any other value, falls to the buy branch with the rise color.
        if (!TextUtils.isEmpty(item.getAction()) && item.getAction().contains("sell")) {
            helper.setText(R.id.txv_action, getContext().getResources().getString(R.string.sell_name));
            ((TextView) helper.getView(R.id.txv_action)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        } else {
            helper.setText(R.id.txv_action, getContext().getResources().getString(R.string.buy_in));
            ((TextView) helper.getView(R.id.txv_action)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
        }
        ((TextView) helper.getView(R.id.txv_time)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));
        ((TextView) helper.getView(R.id.txv_price)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));
        ((TextView) helper.getView(R.id.txv_num)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));
    }
}

/*
 * Binds trade records into rows of time, price, volume and a buy or sell label. The label is
 * coloured by side, and the other three fields use a colour resolved for the current theme.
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

public class PairsDealAdapter extends BaseQuickAdapter<DealSellData.TransactionsBean, BaseViewHolder> implements LoadMoreModule {

    public PairsDealAdapter(List<DealSellData.TransactionsBean> data) {
        super(R.layout.item_pairs_deal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealSellData.TransactionsBean item) {
        // Each setter returns the holder, so all three texts are set in one chained statement.
        helper.setText(R.id.txv_time, item.getTime()).
                setText(R.id.txv_price, item.getPrice()).
                setText(R.id.txv_num, item.getVolume());
        // The test is a case-sensitive substring match, so any action text containing "sell"
        // counts as a sell; null, empty or any other text falls through to the buy branch.
        if (!TextUtils.isEmpty(item.getAction()) && item.getAction().contains("sell")) {
            helper.setText(R.id.txv_action, getContext().getResources().getString(R.string.sell_name));
            ((TextView) helper.getView(R.id.txv_action)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        } else {
            // Buy rows use the rise colour. On every bind the three value fields are recoloured
            // through ThemeManager, so rows that are bound again follow the current theme.
            helper.setText(R.id.txv_action, getContext().getResources().getString(R.string.buy_in));
            ((TextView) helper.getView(R.id.txv_action)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
        }

        ((TextView) helper.getView(R.id.txv_time)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));
        ((TextView) helper.getView(R.id.txv_price)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));
        ((TextView) helper.getView(R.id.txv_num)).setTextColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));

    }
}

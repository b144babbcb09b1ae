/*
 * Binds component records into rows showing exchange, symbol, reference, price and the change
 * percent formatted by Tools.dealPercent. The percent background and the price color follow the
 * sign of that formatted percent text.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ComponentListBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.ArrayList;

public class ExponentDataAdpter extends BaseQuickAdapter<ComponentListBean, BaseViewHolder> implements LoadMoreModule {

    int priceType = 0;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public ExponentDataAdpter(ArrayList<ComponentListBean> data) {
        super(R.layout.item_exponent_data, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComponentListBean data) {
        // The sign test below runs on the formatted text rather than on the raw increase, so it
        // follows whatever dealPercent returns.
        String ExponentPercent = Tools.dealPercent(data.getIncrease());
        holder.setText(R.id.txv_exchange, data.getExchange())
                .setText(R.id.txv_symbol, data.getSymbol())
                .setText(R.id.txv_reference, data.getReference())
                .setText(R.id.txv_price, data.getPrice())
                .setText(R.id.txv_price_percent, ExponentPercent);

        // A percent text containing a minus gets the minus background and the fall price color;
        // any other text, including empty or null, gets the add background and the rise color.
        // Both branches set both views because rows are recycled.
        if (!TextUtils.isEmpty(ExponentPercent) && ExponentPercent.contains("-")) {
            holder.getView(R.id.txv_price_percent).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_minus));
            ((TextView) holder.getView(R.id.txv_price)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        } else {
            holder.getView(R.id.txv_price_percent).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_add));
            ((TextView) holder.getView(R.id.txv_price)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
        }

    }
}

/*
 * Binds index list records into rows with code, name, formatted change percent and a price in the
 * currency chosen through setPriceType. The row whose symbol code equals the value set through
 * setSymbol is highlighted. Both setters only store their value, so rows already on screen change
 * only after the adapter rebinds them.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.ArrayList;

public class ExponentSymbolAdpter extends BaseQuickAdapter<ExponentListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Chooses the price getter in convert: 0 getCnyPrice, 1 getUsdPrice, 2 getJpyPrice, 3
     * getKrwPrice, 4 getSgdPrice; it starts at 0.
     */
    int priceType = 0;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    String symbol;

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public ExponentSymbolAdpter(ArrayList<ExponentListBean> data) {
        super(R.layout.item_exponent_symbol, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExponentListBean data) {
        // A null record binds nothing, so the recycled row keeps the values of its previous item.
        if (data == null) {
            return;
        }
        String increase = Tools.dealPercent(data.getIncrease());
        holder.setText(R.id.txv_name, data.getSymbolCode())
                .setText(R.id.txv_en_name, data.getSymbolName())
                .setText(R.id.txv_price_percent, increase);

        // The price view takes the same color as the percent, so a percent text containing a minus
        // turns both views fall colored and any other text turns both rise colored.
        if (!TextUtils.isEmpty(increase) && increase.contains("-")) {
            ((TextView) holder.getView(R.id.txv_price_percent)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
            ((TextView) holder.getView(R.id.txv_money_type)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        } else {
            ((TextView) holder.getView(R.id.txv_price_percent)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
            ((TextView) holder.getView(R.id.txv_money_type)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));

        }

        // A null or empty selected symbol highlights no row; the background is set in both
        // branches so that a recycled row loses an old highlight.
        if (!TextUtils.isEmpty(symbol) && symbol.equals(data.getSymbolCode())) {
            holder.getView(R.id.ll_base_layout)
                    .setBackgroundColor(getContext()
                            .getResources()
                            .getColor(R.color.exponent_symbol_click_bg));
        } else {
            holder.getView(R.id.ll_base_layout)
                    .setBackgroundColor(getContext()
                            .getResources()
                            .getColor(R.color.theme_white));
        }

        switch (priceType) {
            case 0:
                holder.setText(R.id.txv_money_type, data.getCnyPrice());
                break;
            case 1:
                holder.setText(R.id.txv_money_type, data.getUsdPrice());
                break;
            case 2:
                holder.setText(R.id.txv_money_type, data.getJpyPrice());
                break;
            case 3:
                holder.setText(R.id.txv_money_type, data.getKrwPrice());
                break;
            case 4:
                holder.setText(R.id.txv_money_type, data.getSgdPrice());
                break;
            // Any other priceType leaves txv_money_type untouched, so a recycled row keeps its
            // previous price text.
            default:
                break;
        }
    }
}

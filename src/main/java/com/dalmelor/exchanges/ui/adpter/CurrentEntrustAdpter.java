/*
 * Renders order rows from CurrentEntrustBean.ListBean into the single item_current_entrust layout,
 * choosing what goes into each labelled slot by the row's item type. Types 10 and 20 share one
 * filling that shows amounts and both prices from the item. Types 30 and 40 put fixed placeholder
 * and market-price texts into some slots. Every branch then applies the same two rules: a status
 * of 6 replaces the status text with the withdrawal string, and an order type containing the
 * sell_1 text is coloured as falling. Titles are string templates filled with the symbol or
 * reference through String.format.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;

import java.util.List;

/**
 * The multi-item base class takes each row's view type from the item's own type, and
 * LoadMoreModule adds paging to the list.
 */
public class CurrentEntrustAdpter extends BaseMultiItemQuickAdapter<CurrentEntrustBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public CurrentEntrustAdpter(List<CurrentEntrustBean.ListBean> data) {
        super(data);
        // All four registered types map to the same layout, so only the switch in convert tells
        // them apart; the values registered here must match its case labels.
        addItemType(10, R.layout.item_current_entrust);
        addItemType(20, R.layout.item_current_entrust);
        addItemType(30, R.layout.item_current_entrust);
        addItemType(40, R.layout.item_current_entrust);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentEntrustBean.ListBean item) {
        switch (helper.getItemViewType()) {
            case 10:
            case 20:
                // For a type 10 item with exchange "E", symbol "A" and reference "B", txv_exchange
                // shows "E A/B", the amount titles are formatted with A and the price titles with
                // B. txv_clinch_num receives the deal price under a clinch_num title formatted
                // with the reference.
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr())
                        .setText(R.id.txv_status, item.getTradeStatusStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + "/" + item.getReference())
                        .setText(R.id.txv_entrust_num_title, String.format(getContext().getResources().getString(R.string.entrust_num), item.getSymbol()))
                        .setText(R.id.txv_entrust_num, item.getEntrustAmount())
                        .setText(R.id.txv_sale_num_title, String.format(getContext().getResources().getString(R.string.entrust_sale_num), item.getSymbol()))
                        .setText(R.id.txv_sale_num, item.getDealAmount())
                        .setText(R.id.txv_entrust_price_title, String.format(getContext().getResources().getString(R.string.entrust_price), item.getReference()))
                        .setText(R.id.txv_entrust_price, item.getEntrustPrice())
                        .setText(R.id.txv_clinch_price_title, String.format(getContext().getResources().getString(R.string.clinch_price), item.getReference()))
                        .setText(R.id.txv_clinch_price, item.getAverageDealPrice())
                        .setText(R.id.txv_clinch_num_title, String.format(getContext().getResources().getString(R.string.clinch_num), item.getReference()))
                        .setText(R.id.txv_clinch_num, item.getDealPrice())
                ;
                // Null is checked first because 6 == getStatus() unboxes the Integer and would
                // throw on null. Status 6 swaps in the withdrawal text and hides the repeal
                // control; any other status, including null, shows repeal.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    helper.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.txv_repeal).setVisibility(View.VISIBLE);
                }
                // A null or empty order type gets the rise colour. Otherwise the colour depends on
                // whether the text contains the sell_1 string, and setting it in both cases stops
                // recycled rows from keeping an old colour.
                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // Type 30 puts the entrust amount under a title formatted with the reference, fixed
            // entrust_no_data text in the sale slot, and the market_price text in the entrust
            // price slot instead of a number; the clinch amount shows the deal amount.
            case 30:
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr())
                        .setText(R.id.txv_status, item.getTradeStatusStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + "/" + item.getReference())
                        .setText(R.id.txv_entrust_num_title, String.format(getContext().getResources().getString(R.string.entrust_num_price), item.getReference()))
                        .setText(R.id.txv_entrust_num, item.getEntrustAmount())
                        .setText(R.id.txv_sale_num_title, getContext().getResources().getString(R.string.entrust_num_1))
                        .setText(R.id.txv_sale_num, getContext().getResources().getString(R.string.entrust_no_data))
                        .setText(R.id.txv_entrust_price_title, String.format(getContext().getResources().getString(R.string.entrust_price), item.getReference()))
                        .setText(R.id.txv_entrust_price, getContext().getResources().getString(R.string.market_price))
                        .setText(R.id.txv_clinch_price_title, String.format(getContext().getResources().getString(R.string.clinch_price), item.getReference()))
                        .setText(R.id.txv_clinch_price, item.getAverageDealPrice())
                        .setText(R.id.txv_clinch_num_title, String.format(getContext().getResources().getString(R.string.clinch_num_1), item.getSymbol()))
                        .setText(R.id.txv_clinch_num, item.getDealAmount())
                ;
                // Here txv_status is visible only for status 6, showing the withdrawal text, and
                // hidden for every other status, including null.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    helper.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.txv_status).setVisibility(View.GONE);
                }
                // Repeal is hidden on every type 30 row whatever the status.
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // Type 40 swaps the first two slots relative to type 30: the entrust slot shows
            // entrust_no_data and the sale slot shows the entrust amount under a title formatted
            // with the symbol. Prices and clinch fields match type 30.
            case 40:
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr())
                        .setText(R.id.txv_status, item.getTradeStatusStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + "/" + item.getReference())
                        .setText(R.id.txv_entrust_num_title, getContext().getResources().getString(R.string.entrust_num_price_1))
                        .setText(R.id.txv_entrust_num, getContext().getResources().getString(R.string.entrust_no_data))
                        .setText(R.id.txv_sale_num_title, String.format(getContext().getResources().getString(R.string.entrust_num), item.getSymbol()))
                        .setText(R.id.txv_sale_num, item.getEntrustAmount())
                        .setText(R.id.txv_entrust_price_title, String.format(getContext().getResources().getString(R.string.entrust_price), item.getReference()))
                        .setText(R.id.txv_entrust_price, getContext().getResources().getString(R.string.market_price))
                        .setText(R.id.txv_clinch_price_title, String.format(getContext().getResources().getString(R.string.clinch_price), item.getReference()))
                        .setText(R.id.txv_clinch_price, item.getAverageDealPrice())
                        .setText(R.id.txv_clinch_num_title, String.format(getContext().getResources().getString(R.string.clinch_num_1), item.getSymbol()))
                        .setText(R.id.txv_clinch_num, item.getDealAmount())
                ;
                // Same status and repeal rules as type 30.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    helper.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.txv_status).setVisibility(View.GONE);
                }
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // Any other view type leaves the recycled row's contents as they were.
            default:break;
        }
    }
}

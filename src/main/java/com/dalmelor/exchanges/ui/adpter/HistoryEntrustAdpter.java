/*
 * Renders historical order entries with a single row layout for item types 10, 20, 30 and 40,
 * choosing labels and values per type in convert. Types 10 and 20 fill every amount and price from
 * the bean. Types 30 and 40 show the market-price text as the entrust price and put a fixed
 * no-data placeholder in one quantity slot. Every branch hides the repeal view, shows the status,
 * and colors the order-type label with the fall color when its text contains the sell_1 string,
 * otherwise with the rise color.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter chooses the layout from each item's type, so every ListBean is
 * expected to report one of the four types registered in the constructor.
 */
public class HistoryEntrustAdpter extends BaseMultiItemQuickAdapter<HistroyEntrustBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public HistoryEntrustAdpter(List<HistroyEntrustBean.ListBean> data) {
        super(data);
        // The four types are registered separately even though they share one layout, because the
        // base adapter looks the layout up by type.
        addItemType(10, R.layout.item_current_entrust);
        addItemType(20, R.layout.item_current_entrust);
        addItemType(30, R.layout.item_current_entrust);
        addItemType(40, R.layout.item_current_entrust);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistroyEntrustBean.ListBean item) {
        // Branches on the holder's view type, which is the item type used to pick its layout.
        switch (helper.getItemViewType()) {
            case 10:
            case 20:
                // Amount titles are formatted with the symbol and price titles with the reference;
                // for example, with symbol BTC and reference USDT, entrust_num receives BTC and
                // entrust_price receives USDT. txv_clinch_num shows getDealPrice under a title
                // formatted with the reference.
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr())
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
                        .setText(R.id.txv_status, item.getTradeStatusStr());
                // Every branch hides the repeal view and shows the status text, so history rows
                // built from this layout never offer the repeal control.
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                // Sell detection is a substring match against a string resource, so it depends on
                // the app's current locale; a null or empty type string takes the rise color.
                if ((!TextUtils.isEmpty(item.getOrderTypeStr())) && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // Type 30 puts the entrust amount in the first quantity slot under a title formatted
            // with the reference, the placeholder in the second slot, the market-price text as the
            // entrust price, and getDealAmount as the filled quantity under clinch_num_1 with the
            // symbol.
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
                        .setText(R.id.txv_clinch_num, item.getDealAmount());
                // The same visibility and coloring steps as in types 10 and 20, repeated here
                // because each case ends with its own break.
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                if ((!TextUtils.isEmpty(item.getOrderTypeStr())) && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // Type 40 mirrors type 30 with the two quantity slots reversed: the placeholder goes
            // first, and the entrust amount goes second under the entrust_num title formatted with
            // the symbol.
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
                        .setText(R.id.txv_clinch_num, item.getDealAmount());
                // Type 40 applies the same repeal, status and sell-color rules as the other types.
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                if ((!TextUtils.isEmpty(item.getOrderTypeStr())) && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
        }
    }
}

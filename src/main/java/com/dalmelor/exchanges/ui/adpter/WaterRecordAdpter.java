/*
 * Renders account-flow records, with the layout chosen by each record's item type. Types 10, 20,
 * 30 and 40 use item_water_record_2 and show a trade with symbol and reference amount changes.
 * Types 1000, 1010 and 1020 use item_water_record and show a single amount change on an exchange
 * account. Type 1030 uses item_water_record_1 and shows an amount leaving one exchange and
 * arriving at another. Every changed amount is colored text_color_fall when its text contains "-"
 * and text_color_rise otherwise; the fee is never colored.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.WaterRecordBean;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter requires ListBean to supply an item type, and the adapter maps that
 * type to the layouts registered in the constructor.
 */
public class WaterRecordAdpter extends BaseMultiItemQuickAdapter<WaterRecordBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public WaterRecordAdpter(List<WaterRecordBean.ListBean> data) {
        super(data);
        // A type must be registered here before rows of that type are created; a record whose type
        // is not listed has no layout registered by this adapter.
        addItemType(10, R.layout.item_water_record_2);
        addItemType(20, R.layout.item_water_record_2);
        addItemType(30, R.layout.item_water_record_2);
        addItemType(40, R.layout.item_water_record_2);

        // Types 1000 to 1020 share the single-amount layout, while 1030 has its own because it
        // fills the extra txv_symbol_in and txv_symbol_num_in views.
        addItemType(1000, R.layout.item_water_record);
        addItemType(1010, R.layout.item_water_record);
        addItemType(1020, R.layout.item_water_record);
        addItemType(1030, R.layout.item_water_record_1);

    }

    @Override
    protected void convert(BaseViewHolder holder, WaterRecordBean.ListBean item) {
        // Switching on the holder's view type keeps the text binding in step with the layout
        // inflated for that holder; a view type without a case gets no text set.
        switch (holder.getItemViewType()) {
            // Types 10 to 30 fall through to one trade binding. The exchange line reads "exchange
            // symbol/reference", for example exchange X, symbol BTC and reference USDT give "X
            // BTC/USDT".
            case 10:
            case 20:
            case 30:
                holder.setText(R.id.txv_type_name, item.getTradeActionStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + "/" + item.getReference())
                        .setText(R.id.txv_symbol, item.getSymbol())
                        .setText(R.id.txv_symbol_num, item.getChangeSymbolPositionStr())
                        .setText(R.id.txv_reference, item.getReference())
                        .setText(R.id.txv_reference_num, item.getChangeReferencePositionStr())
                        .setText(R.id.txv_fee, item.getFeeStr());

                // The sign test is a substring check for "-", so "-0.5" shows in text_color_fall,
                // while "0.5", "" or null show in text_color_rise; the isEmpty guard keeps
                // contains from running on null.
                if (!TextUtils.isEmpty(item.getChangeSymbolPositionStr()) && item.getChangeSymbolPositionStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }

                // The reference amount is colored independently of the symbol amount, so one row
                // can show both colors, for example "0.01" symbol in rise and "-100" reference in
                // fall.
                if (!TextUtils.isEmpty(item.getChangeReferencePositionStr()) && item.getChangeReferencePositionStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_reference_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_reference_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // Type 40 binds the same fields and colors as 10 to 30 in its own case, so any change
            // to trade rows has to be made in both places.
            case 40:
                holder.setText(R.id.txv_type_name, item.getTradeActionStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + "/" + item.getReference())
                        .setText(R.id.txv_symbol, item.getSymbol())
                        .setText(R.id.txv_symbol_num, item.getChangeSymbolPositionStr())
                        .setText(R.id.txv_reference, item.getReference())
                        .setText(R.id.txv_reference_num, item.getChangeReferencePositionStr())
                        .setText(R.id.txv_fee, item.getFeeStr());

                if (!TextUtils.isEmpty(item.getChangeSymbolPositionStr()) && item.getChangeSymbolPositionStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }

                if (!TextUtils.isEmpty(item.getChangeReferencePositionStr()) && item.getChangeReferencePositionStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_reference_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_reference_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // Account rows build the exchange line as "exchange symbol" plus the localized account
            // string and show only getChangeAmountStr; no reference views are set.
            case 1000:
                holder.setText(R.id.txv_type_name, item.getTradeActionStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + " " + getContext().getResources().getString(R.string.account))
                        .setText(R.id.txv_symbol, item.getSymbol())
                        .setText(R.id.txv_symbol_num, item.getChangeAmountStr())
                        .setText(R.id.txv_fee, item.getFeeStr());
                // Same "-" substring rule as the trade rows, applied to the single change amount.
                if (!TextUtils.isEmpty(item.getChangeAmountStr()) && item.getChangeAmountStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // Binds exactly as type 1000 does; an edit to one account case has to be copied to
            // 1010 and 1020 as well.
            case 1010:
                holder.setText(R.id.txv_type_name, item.getTradeActionStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + " " + getContext().getResources().getString(R.string.account))
                        .setText(R.id.txv_symbol, item.getSymbol())
                        .setText(R.id.txv_symbol_num, item.getChangeAmountStr())
                        .setText(R.id.txv_fee, item.getFeeStr());
                if (!TextUtils.isEmpty(item.getChangeAmountStr()) && item.getChangeAmountStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            case 1020:
                holder.setText(R.id.txv_type_name, item.getTradeActionStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + " " + getContext().getResources().getString(R.string.account))
                        .setText(R.id.txv_symbol, item.getSymbol())
                        .setText(R.id.txv_symbol_num, item.getChangeAmountStr())
                        .setText(R.id.txv_fee, item.getFeeStr());
                if (!TextUtils.isEmpty(item.getChangeAmountStr()) && item.getChangeAmountStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // Transfer rows put the bare symbol in txv_exchange and prefix each side's symbol with
            // its exchange: the from side goes to txv_symbol and txv_symbol_num, the to side to
            // txv_symbol_in and txv_symbol_num_in.
            case 1030:
                holder.setText(R.id.txv_type_name, item.getTradeActionStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getSymbol())
                        .setText(R.id.txv_symbol, item.getFromExchange() + " " + item.getSymbol())
                        .setText(R.id.txv_symbol_num, item.getFromChangeAmountStr())
                        .setText(R.id.txv_symbol_in, item.getToExchange() + " " + item.getSymbol())
                        .setText(R.id.txv_symbol_num_in, item.getToChangeAmountStr())
                        .setText(R.id.txv_fee, item.getFeeStr());
                // The from and to amounts are colored separately, so "-2" out and "2" in show fall
                // and then rise; neither side is forced to a sign here.
                if (!TextUtils.isEmpty(item.getFromChangeAmountStr()) && item.getFromChangeAmountStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                if (!TextUtils.isEmpty(item.getToChangeAmountStr()) && item.getToChangeAmountStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_symbol_num_in)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_symbol_num_in)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
        }


    }
}

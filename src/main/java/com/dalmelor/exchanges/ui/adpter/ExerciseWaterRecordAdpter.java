/*
 * Shows a mixed list of account records and picks one of three row layouts from each record's item
 * type, filling only the views that layout has. Types 10, 20, 30 and 40 show a trade with symbol
 * and reference amounts. Types 1000, 1010 and 1020 show one amount change on an account. Type 1030
 * shows an amount leaving one exchange and entering another. Each amount is colored fall when its
 * text holds a minus sign and rise otherwise.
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

public class ExerciseWaterRecordAdpter extends BaseMultiItemQuickAdapter<WaterRecordBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public ExerciseWaterRecordAdpter(List<WaterRecordBean.ListBean> data) {
        // Every item type a record can report needs a layout registered here before rows are
        // created, since the adapter inflates rows from this type-to-layout map.
        super(data);
        // All four trade types share one layout, so a single branch of convert fills them.
        addItemType(10, R.layout.item_exercise_water_record_2);
        addItemType(20, R.layout.item_exercise_water_record_2);
        addItemType(30, R.layout.item_exercise_water_record_2);
        addItemType(40, R.layout.item_exercise_water_record_2);

        // Types 1000 to 1020 share the single-amount layout, while 1030 gets the layout that also
        // holds txv_symbol_in and txv_symbol_num_in for the second side of the transfer.
        addItemType(1000, R.layout.item_exercise_water_record);
        addItemType(1010, R.layout.item_exercise_water_record);
        addItemType(1020, R.layout.item_exercise_water_record);
        addItemType(1030, R.layout.item_exercise_water_record_1);

    }

    @Override
    protected void convert(BaseViewHolder holder, WaterRecordBean.ListBean item) {
        // The holder's view type is the registered type of the bound record, so each branch
        // touches only the view ids of the layout its types were given in the constructor.
        switch (holder.getItemViewType()) {
            case 10:
            case 20:
            case 30:
            case 40:
                // The exchange line is exchange, a space, then symbol/reference; for example
                // exchange X, symbol A and reference B give "X A/B".
                holder.setText(R.id.txv_type_name, item.getTradeActionStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange,
                                item.getExchange() + " " + item.getSymbol() + "/" +
                                        item.getReference())
                        .setText(R.id.txv_symbol, item.getSymbol())
                        .setText(R.id.txv_symbol_num, item.getChangeSymbolPositionStr())
                        .setText(R.id.txv_reference, item.getReference())
                        .setText(R.id.txv_reference_num, item.getChangeReferencePositionStr())
                        .setText(R.id.txv_fee, item.getFeeStr());
                // A change text such as "-0.5" contains a minus and is colored fall; "0.5", an
                // empty text or null is colored rise. Both branches set a color because recycled
                // rows keep the color of their previous item.
                if (!TextUtils.isEmpty(item.getChangeSymbolPositionStr()) && item.getChangeSymbolPositionStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }

                // The reference amount is checked on its own text, so one trade can show one side
                // falling and the other rising.
                if (!TextUtils.isEmpty(item.getChangeReferencePositionStr()) && item.getChangeReferencePositionStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_reference_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_reference_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            case 1000:
            case 1010:
            case 1020:
                // Here the exchange line ends with the localized account word instead of a
                // symbol/reference pair, and only one amount view is filled.
                holder.setText(R.id.txv_type_name, item.getTradeActionStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange,
                                item.getExchange() + " " + item.getSymbol() + " " + getContext().getResources().getString(R.string.account))
                        .setText(R.id.txv_symbol, item.getSymbol())
                        .setText(R.id.txv_symbol_num, item.getChangeAmountStr())
                        .setText(R.id.txv_fee, item.getFeeStr());
                // The same minus-sign rule applies to the single change amount.
                if (!TextUtils.isEmpty(item.getChangeAmountStr()) && item.getChangeAmountStr().contains("-")) {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_symbol_num)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            case 1030:
                // For a transfer, the top line shows only the symbol, and the two amount rows pair
                // the source and destination exchanges with their own amounts.
                holder.setText(R.id.txv_type_name, item.getTradeActionStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getSymbol())
                        .setText(R.id.txv_symbol, item.getFromExchange() + " " + item.getSymbol())
                        .setText(R.id.txv_symbol_num, item.getFromChangeAmountStr())
                        .setText(R.id.txv_symbol_in, item.getToExchange() + " " + item.getSymbol())
                        .setText(R.id.txv_symbol_num_in, item.getToChangeAmountStr())
                        .setText(R.id.txv_fee, item.getFeeStr());
                // Each side of the transfer is colored by the sign in its own amount text,
                // independent of the other side.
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
            // A type with no case here leaves the row's views as they were inflated or last bound.
            default:
                break;
        }
    }
}

/*
 * Binds order history rows (HistroyEntrustBean.ListBean) through BaseMultiItemQuickAdapter, with
 * load-more support from LoadMoreModule. All four registered types map to the
 * item_exercise_current_entrust layout, so the switch in convert only decides what goes into each
 * cell. Every branch shows the trade status and hides the repeal view, unlike
 * ExerciseDealEntrustAdpter, where both depend on the status. Types 10 and 20 show real prices and
 * amounts. Types 30 and 40 put the market_price string in the entrust price cell and an
 * entrust_no_data placeholder in one amount cell.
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

public class ExerciseHistoryEntrustAdpter extends BaseMultiItemQuickAdapter<HistroyEntrustBean.ListBean,
        BaseViewHolder> implements LoadMoreModule {
    public ExerciseHistoryEntrustAdpter(List<HistroyEntrustBean.ListBean> data) {
        super(data);
        // The same layout is registered under four keys, so the views are identical for every type
        // and only their contents differ.
        addItemType(10, R.layout.item_exercise_current_entrust);
        addItemType(20, R.layout.item_exercise_current_entrust);
        addItemType(30, R.layout.item_exercise_current_entrust);
        addItemType(40, R.layout.item_exercise_current_entrust);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistroyEntrustBean.ListBean item) {

        // The item's registered type selects the branch; a value outside the four cases matches
        // none, so nothing is bound for it.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 10:
            case 20:
                // For types 10 and 20 the exchange cell joins the exchange, a space and
                // symbol/reference, so exchange "E", symbol "X" and reference "Y" give "E X/Y".
                // Amount titles are formatted with the symbol and price titles with the reference.
                // The clinch_num cell is filled from getDealPrice, under a title formatted with
                // the reference.
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr()).setText(R.id.txv_date, item.getCreateTime
                        ()).setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + "/" + item
                        .getReference()).setText(R.id.txv_entrust_num_title, String.format(getContext()
                        .getResources().getString(R.string.entrust_num), item.getSymbol())).setText(R.id
                        .txv_entrust_num, item.getEntrustAmount()).setText(R.id.txv_sale_num_title, String.format
                        (getContext().getResources().getString(R.string.entrust_sale_num), item.getSymbol())).setText(R
                        .id.txv_sale_num, item.getDealAmount()).setText(R.id.txv_entrust_price_title, String.format
                        (getContext().getResources().getString(R.string.entrust_price), item.getReference())).setText(R
                        .id.txv_entrust_price, item.getEntrustPrice()).setText(R.id.txv_clinch_price_title, String
                        .format(getContext().getResources().getString(R.string
                                .clinch_price), item.getReference())).setText(R.id.txv_clinch_price, item
                        .getAverageDealPrice()).setText(R.id.txv_clinch_num_title, String.format(getContext()
                        .getResources().getString(R.string.clinch_num), item.getReference())).setText(R.id
                        .txv_clinch_num, item.getDealPrice()).setText(R.id.txv_status, item.getTradeStatusStr());
                // History rows never show the repeal view and always show the status. Both are set
                // on every bind because holders are recycled across types.
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);

                // A row is coloured as a sell (text_color_fall) when its order type text contains
                // the localized sell_1 string. Empty or null text gets text_color_rise without
                // calling contains.
                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext()
                        .getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_rise));
                }

                break;

            case 30:
                // In type 30 the entrust amount is titled with the reference through
                // entrust_num_price. The sale amount cell shows the fixed entrust_num_1 title with
                // the entrust_no_data placeholder. The entrust price cell shows market_price, and
                // the clinch amount comes from getDealAmount under a title formatted with the
                // symbol.
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr()).setText(R.id.txv_status, item
                        .getTradeStatusStr()).setText(R.id.txv_date, item.getCreateTime()).setText(R.id.txv_exchange,
                        item.getExchange() + " " + item.getSymbol() + "/" + item.getReference()).setText(R.id
                        .txv_entrust_num_title, String.format(getContext().getResources().getString(R.string
                        .entrust_num_price), item.getReference())).setText(R.id.txv_entrust_num, item
                        .getEntrustAmount()).setText(R.id.txv_sale_num_title, getContext().getResources()
                        .getString(R.string.entrust_num_1)).setText(R.id.txv_sale_num, getContext().getResources()
                        .getString(R.string.entrust_no_data)).setText(R.id.txv_entrust_price_title, String.format
                        (getContext().getResources().getString(R.string
                                .entrust_price), item.getReference())).setText(R.id.txv_entrust_price,
                        getContext().getResources().getString(R.string
                                .market_price)).setText(R.id.txv_clinch_price_title, String.format(getContext()
                        .getResources().getString(R.string.clinch_price), item.getReference())).setText(R.id
                        .txv_clinch_price, item
                        .getAverageDealPrice()).setText(R.id.txv_clinch_num_title, String.format(getContext()
                        .getResources().getString(R.string.clinch_num_1), item.getSymbol())).setText(R.id
                        .txv_clinch_num, item.getDealAmount());
                // Visibility is set the same way as in the other branches, so the status label
                // appears whatever the status value.
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext()
                        .getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_rise));
                }
                break;
            case 40:
                // Type 40 swaps the amount cells relative to type 30. The entrust amount cell
                // holds the entrust_num_price_1 title with the entrust_no_data placeholder. The
                // sale amount cell shows getEntrustAmount under an entrust_num title formatted
                // with the symbol.
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr()).setText(R.id.txv_status, item
                        .getTradeStatusStr()).setText(R.id.txv_date, item.getCreateTime()).setText(R.id.txv_exchange,
                        item.getExchange() + " " + item.getSymbol() + "/" + item.getReference()).setText(R.id
                        .txv_entrust_num_title, getContext().getResources().getString(R.string
                        .entrust_num_price_1)).setText(R.id.txv_entrust_num, getContext().getResources()
                        .getString(R.string.entrust_no_data)).setText(R.id.txv_sale_num_title, String.format(getContext()
                        .getResources().getString(R.string.entrust_num), item
                        .getSymbol())).setText(R.id.txv_sale_num, item
                        .getEntrustAmount()).setText(R.id.txv_entrust_price_title, String.format
                        (getContext().getResources().getString(R.string.entrust_price), item.getReference())).setText(R
                        .id.txv_entrust_price, getContext().getResources().getString(R.string
                        .market_price)).setText(R.id.txv_clinch_price_title, String
                        .format(getContext().getResources().getString(R.string
                                .clinch_price), item.getReference())).setText(R.id.txv_clinch_price, item
                        .getAverageDealPrice()).setText(R.id.txv_clinch_num_title, String.format(getContext()
                        .getResources().getString(R.string.clinch_num_1), item.getSymbol())).setText(R.id
                        .txv_clinch_num, item.getDealAmount());
                // As in the other branches, the repeal view is hidden and the status label shown,
                // so a recycled holder cannot keep a repeal view from another row.
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                // This branch applies the same sell test; because it matches a localized resource
                // string, the colour depends on the order type text being in the app's current
                // language.
                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext()
                        .getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_rise));
                }
                break;
        }
    }
}

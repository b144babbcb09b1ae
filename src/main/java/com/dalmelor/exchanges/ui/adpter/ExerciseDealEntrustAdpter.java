/*
 * Binds order rows (CurrentEntrustBean.ListBean) into a RecyclerView through
 * BaseMultiItemQuickAdapter, with load-more support from LoadMoreModule. The library calls convert
 * for each row as it is bound. All four registered types share one layout, so the switch only
 * decides the text, visibility and colour of each cell. Types 10 and 20 show the entrust price and
 * can show a repeal view. Types 30 and 40 put the market_price string in the price cell and never
 * show the repeal view. Each branch sets visibility and colour in both outcomes because recycled
 * holders keep the previous row's state.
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
 * The branch convert takes comes from the item's own type value, which BaseMultiItemQuickAdapter
 * reads from the bean, so the data decides how each row is rendered.
 */
public class ExerciseDealEntrustAdpter extends BaseMultiItemQuickAdapter<CurrentEntrustBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public ExerciseDealEntrustAdpter(List<CurrentEntrustBean.ListBean> data) {
        super(data);
        // The same layout is registered under four keys, so every type inflates identical views
        // and all differences come from convert.
        addItemType(10, R.layout.item_exercise_deal_entrust);
        addItemType(20, R.layout.item_exercise_deal_entrust);
        addItemType(30, R.layout.item_exercise_deal_entrust);
        addItemType(40, R.layout.item_exercise_deal_entrust);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentEntrustBean.ListBean item) {

        // The holder's view type is the type registered for this item and selects the branch; a
        // value outside 10, 20, 30 and 40 matches no case, so nothing is bound for it.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            // Types 10 and 20 share this branch and are rendered identically.
            case 10:
            case 20:
                // Fills every text cell in one chained call. The amount titles are resource
                // strings formatted with the symbol, the price title is formatted with the
                // reference, and the price cell shows the item's entrust price.
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr()).setText(R.id.txv_status, item
                        .getTradeStatusStr()).setText(R.id.txv_date, item.getCreateTime()).setText(R.id.txv_exchange,
                        item.getSymbol()).setText(R.id.txv_entrust_price_title, String.format(getContext().getResources().getString(R.string.deal_entrust_num), item.getSymbol())).setText(R.id.txv_entrust_price,
                        item.getEntrustAmount()).setText(R.id.txv_clinch_price_title, String.format(getContext()
                        .getResources().getString(R.string.entrust_price), item
                        .getReference())).setText(R.id.txv_clinch_price, item
                        .getEntrustPrice())
                        .setText(R.id.txv_clinch_num_title, String.format(getContext()
                                .getResources().getString(R.string.deal_entrust_sale_num), item
                                .getSymbol()))
                        .setText(R.id.txv_clinch_num, item
                                .getDealAmount());
                // Status 6 replaces the trade status text with the withdrawal string and swaps the
                // repeal view for the status label. The null check comes first so unboxing cannot
                // throw, and a null status counts as not 6.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    helper.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                    helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                } else {
                    // For any other status the repeal view is shown and the status label is
                    // hidden, so the getTradeStatusStr text set above is not visible on these
                    // rows.
                    helper.getView(R.id.txv_repeal).setVisibility(View.VISIBLE);
                    helper.getView(R.id.txv_status).setVisibility(View.GONE);
                }


                // A row is coloured as a sell when its order type text contains the localized
                // sell_1 string, and then gets text_color_fall. Empty or null type text skips the
                // contains call and gets text_color_rise. The match depends on the type text being
                // in the same language as the app's resources.
                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext
                        ().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_rise));
                }

                break;

            // Type 30 titles the entrust amount with the reference through entrust_num_price
            // instead of the symbol, and shows the market_price string instead of an entrust
            // price.
            case 30:
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr()).setText(R.id.txv_status, item
                        .getTradeStatusStr()).setText(R.id.txv_date, item.getCreateTime()).setText(R.id.txv_exchange,
                        item.getSymbol()).setText(R.id.txv_entrust_price_title, String.format(getContext().getResources().getString(R.string.entrust_num_price), item.getReference())).setText(R.id.txv_entrust_price,
                        item.getEntrustAmount()).setText(R.id.txv_clinch_price_title, String.format(getContext()
                        .getResources().getString(R.string.entrust_price), item
                        .getReference())).setText(R.id.txv_clinch_price, getContext()
                        .getResources().getString(R.string.market_price))
                        .setText(R.id.txv_clinch_num_title, String.format(getContext()
                                .getResources().getString(R.string.deal_entrust_sale_num), item
                                .getSymbol()))
                        .setText(R.id.txv_clinch_num, item
                                .getDealAmount());


                // Status 6 shows the withdrawal label and any other status hides the status label.
                // The repeal view is hidden for this type whatever the status.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    helper.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.txv_status).setVisibility(View.GONE);
                }
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);


                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext
                        ().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources()
                            .getColor(R.color.text_color_rise));
                }
                break;
            // Type 40 matches type 30 except that the amount title uses deal_entrust_num with the
            // symbol, as types 10 and 20 do.
            case 40:
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr()).setText(R.id.txv_status, item
                        .getTradeStatusStr()).setText(R.id.txv_date, item.getCreateTime()).setText(R.id.txv_exchange,
                        item.getSymbol()).setText(R.id.txv_entrust_price_title, String.format(getContext().getResources().getString(R.string.deal_entrust_num), item.getSymbol())).setText(R.id.txv_entrust_price,
                        item.getEntrustAmount()).setText(R.id.txv_clinch_price_title, String.format(getContext()
                        .getResources().getString(R.string.entrust_price), item
                        .getReference())).setText(R.id.txv_clinch_price, getContext().getResources().getString(R.string.market_price))
                        .setText(R.id.txv_clinch_num_title, String.format(getContext()
                                .getResources().getString(R.string.deal_entrust_sale_num), item
                                .getSymbol()))
                        .setText(R.id.txv_clinch_num, item
                                .getDealAmount());
                // Status handling and the hidden repeal view follow type 30, so only the
                // withdrawal state shows a status label.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    helper.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.txv_status).setVisibility(View.GONE);
                }
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);

                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext
                        ().getResources().getString(R.string.sell_1))) {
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

/*
 * Binds open order entries to rows through the library's multi-item support, where each item's
 * type code (10, 20, 30 or 40) decides how the shared layout's labels are filled. All four codes
 * use the same layout and differ only in which amounts, titles and fixed texts go where. Types 10
 * and 20 fill every slot from the item and show the repeal view unless status is 6. Types 30 and
 * 40 put fixed texts into some slots, show the status view only for status 6, and always hide
 * repeal. In every type, the order type text sets the type label's color.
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

public class ExerciseCurrentEntrustAdpter extends BaseMultiItemQuickAdapter<CurrentEntrustBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public ExerciseCurrentEntrustAdpter(List<CurrentEntrustBean.ListBean> data) {
        super(data);
        // Registering four codes for one layout keeps a separate view pool per code while the rows
        // look alike. convert tells them apart by the holder's type.
        addItemType(10, R.layout.item_exercise_current_entrust);
        addItemType(20, R.layout.item_exercise_current_entrust);
        addItemType(30, R.layout.item_exercise_current_entrust);
        addItemType(40, R.layout.item_exercise_current_entrust);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurrentEntrustBean.ListBean item) {
        // The holder's type equals the bound item's type, because the holder was created for that
        // code.
        switch (holder.getItemViewType()) {
            case 10:
                // Amount titles are formatted with the symbol and price titles with the reference,
                // for example entrust_num with "BTC" and entrust_price with "USDT". The clinch
                // amount slot here holds getDealPrice under a title formatted with the reference.
                holder.setText(R.id.txv_type_name, item.getOrderTypeStr())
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
                        .setText(R.id.txv_clinch_num, item.getDealPrice());
                // Status is a boxed value, so the null check must come first: comparing 6 with a
                // null Integer unboxes it and throws NullPointerException. Status 6 replaces the
                // trade status text with the withdrawal string and hides repeal. Any other status,
                // including null, shows repeal.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    holder.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    holder.getView(R.id.txv_repeal).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.txv_repeal).setVisibility(View.VISIBLE);
                }
                // The order type text is searched for the localized sell_1 string. A match colors
                // the label with the fall color, and anything else, including a null or empty type
                // text, gets the rise color. Both branches set the color because reused rows keep
                // their last color.
                if (!TextUtils.isEmpty(item.getOrderTypeStr())
                        && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) holder.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            case 20:
                // Type 20 binds exactly the same fields, texts and conditions as type 10.
                holder.setText(R.id.txv_type_name, item.getOrderTypeStr())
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
                        .setText(R.id.txv_clinch_num, item.getDealPrice());
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    holder.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    holder.getView(R.id.txv_repeal).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.txv_repeal).setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(item.getOrderTypeStr())
                        && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) holder.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            case 30:
                // Type 30 titles the entrust amount with entrust_num_price formatted with the
                // reference, for example "USDT". The sale slot shows the fixed entrust_num_1 and
                // entrust_no_data texts, and the entrust price slot shows market_price. The clinch
                // amount shows getDealAmount under a title formatted with the symbol.
                holder.setText(R.id.txv_type_name, item.getOrderTypeStr())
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
                // Unlike types 10 and 20, status 6 makes the status view visible with the
                // withdrawal text, and any other status hides it. In this type, the status view
                // therefore only ever shows the withdrawal text.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    holder.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    holder.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_status).setVisibility(View.GONE);
                }
                // Repeal is hidden for every type 30 row, whatever the status.
                holder.getView(R.id.txv_repeal).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getOrderTypeStr())
                        && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) holder.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            case 40:
                // Type 40 swaps the amount slots. The entrust slot gets the fixed
                // entrust_num_price_1 and entrust_no_data texts, while the sale slot is titled
                // entrust_num with the symbol and holds getEntrustAmount. The price and clinch
                // slots are filled the same way as in type 30.
                holder.setText(R.id.txv_type_name, item.getOrderTypeStr())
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
                // The status view is handled the same way as in type 30: it is visible with the
                // withdrawal text only for status 6.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    holder.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    holder.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_status).setVisibility(View.GONE);
                }
                // Repeal is hidden for every type 40 row, whatever the status.
                holder.getView(R.id.txv_repeal).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getOrderTypeStr())
                        && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) holder.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) holder.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            // An unlisted type code binds nothing, so a reused row keeps its earlier contents.
            default:
                break;
        }
    }
}

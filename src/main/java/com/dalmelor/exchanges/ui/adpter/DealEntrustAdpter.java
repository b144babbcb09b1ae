/*
 * Renders order rows from CurrentEntrustBean.ListBean into the item_deal_entrust layout, which has
 * three labelled value slots plus type, status, date and exchange texts. The row's item type
 * chooses what each slot holds. Types 10 and 20 show entrust amount, entrust price and deal
 * amount. Types 30 and 40 show only the symbol as exchange text and put the market_price string
 * where a price would go. Every branch then shows the status only for status 6, where it becomes
 * the withdrawal text, and colours the order type as falling when it contains sell_1.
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
 * The multi-item base class takes each row's view type from the item's own type, and the four
 * types registered below share one layout.
 */
public class DealEntrustAdpter extends BaseMultiItemQuickAdapter<CurrentEntrustBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public DealEntrustAdpter(List<CurrentEntrustBean.ListBean> data) {
        super(data);
        // These four values are exactly the cases handled by the switch in convert.
        addItemType(10, R.layout.item_deal_entrust);
        addItemType(20, R.layout.item_deal_entrust);
        addItemType(30, R.layout.item_deal_entrust);
        addItemType(40, R.layout.item_deal_entrust);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentEntrustBean.ListBean item) {
        switch (helper.getItemViewType()) {
            case 10:
            case 20:
                // Slot names do not match their contents: txv_entrust_price holds the entrust
                // amount and txv_clinch_price holds the entrust price. With exchange "E", symbol
                // "A" and reference "B", txv_exchange reads "E A/B", the amount titles are
                // formatted with A, and the price title with B.
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr())
                        .setText(R.id.txv_status, item.getTradeStatusStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getExchange() + " " + item.getSymbol() + "/" + item.getReference())
                        .setText(R.id.txv_entrust_price_title, String.format(getContext().getResources().getString(R.string.deal_entrust_num), item.getSymbol()))
                        .setText(R.id.txv_entrust_price, item.getEntrustAmount())
                        .setText(R.id.txv_clinch_price_title, String.format(getContext().getResources().getString(R.string.entrust_price), item.getReference()))
                        .setText(R.id.txv_clinch_price, item.getEntrustPrice())
                        .setText(R.id.txv_clinch_num_title, String.format(getContext().getResources().getString(R.string.deal_entrust_sale_num), item.getSymbol()))
                        .setText(R.id.txv_clinch_num, item.getDealAmount())
                ;
                // Null is checked first because the comparison unboxes the Integer. Status 6 shows
                // txv_status with the withdrawal text and hides repeal. Otherwise repeal is shown
                // and txv_status is hidden, so exactly one of the two is visible on a type 10 or
                // 20 row.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    helper.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                    helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.txv_repeal).setVisibility(View.VISIBLE);
                    helper.getView(R.id.txv_status).setVisibility(View.GONE);
                }
                // A null or empty order type gets the rise colour, and text containing the sell_1
                // string gets the fall colour. Setting a colour in both cases keeps recycled rows
                // from carrying the previous colour.
                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            case 30:
                // Type 30 shows only the symbol as exchange text, puts the entrust amount under a
                // title formatted with the reference, and shows the market_price text in the price
                // slot.
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr())
                        .setText(R.id.txv_status, item.getTradeStatusStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getSymbol())
                        .setText(R.id.txv_entrust_price_title, String.format(getContext().getResources().getString(R.string.entrust_num_price), item.getReference()))
                        .setText(R.id.txv_entrust_price, item.getEntrustAmount())
                        .setText(R.id.txv_clinch_price_title, String.format(getContext().getResources().getString(R.string.entrust_price), item.getReference()))
                        .setText(R.id.txv_clinch_price, getContext().getResources().getString(R.string.market_price))
                        .setText(R.id.txv_clinch_num_title, String.format(getContext().getResources().getString(R.string.deal_entrust_sale_num), item.getSymbol()))
                        .setText(R.id.txv_clinch_num, item.getDealAmount())
                ;
                // The status shows only for status 6, as the withdrawal text; null or any other
                // status hides it.
                if (item.getStatus() != null && 6 == item.getStatus()) {
                    helper.setText(R.id.txv_status, getContext().getResources().getString(R.string.withdrawal));
                    helper.getView(R.id.txv_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.txv_status).setVisibility(View.GONE);
                }
                // Type 30 and 40 rows never show the repeal control, whatever the status.
                helper.getView(R.id.txv_repeal).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.sell_1))) {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
                } else {
                    ((TextView) helper.getView(R.id.txv_type_name)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
                }
                break;
            case 40:
                // Type 40 differs from type 30 only in the first title, which uses
                // deal_entrust_num formatted with the symbol instead of entrust_num_price
                // formatted with the reference.
                helper.setText(R.id.txv_type_name, item.getOrderTypeStr())
                        .setText(R.id.txv_status, item.getTradeStatusStr())
                        .setText(R.id.txv_date, item.getCreateTime())
                        .setText(R.id.txv_exchange, item.getSymbol())
                        .setText(R.id.txv_entrust_price_title, String.format(getContext().getResources().getString(R.string.deal_entrust_num), item.getSymbol()))
                        .setText(R.id.txv_entrust_price, item.getEntrustAmount())
                        .setText(R.id.txv_clinch_price_title, String.format(getContext().getResources().getString(R.string.entrust_price), item.getReference()))
                        .setText(R.id.txv_clinch_price, getContext().getResources().getString(R.string.market_price))
                        .setText(R.id.txv_clinch_num_title, String.format(getContext().getResources().getString(R.string.deal_entrust_sale_num), item.getSymbol()))
                        .setText(R.id.txv_clinch_num, item.getDealAmount())
                ;
                // Same status, repeal and colour rules as type 30.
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
            // Unregistered view types are left unbound.
            default:break;
        }
    }
}

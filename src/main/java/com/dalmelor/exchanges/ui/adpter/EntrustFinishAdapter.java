/*
 * Renders completed orders. convert fills the text fields from the bean and builds the column
 * titles from format strings that take the symbol or the reference currency. After that it colors
 * the operation type by buy or sell and colors the income by its sign. All the data comes from one
 * bean per row, with no state kept in the adapter.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.FinishEntrustOrderBean;

import java.util.List;

public class EntrustFinishAdapter extends BaseQuickAdapter<FinishEntrustOrderBean, BaseViewHolder> implements LoadMoreModule {

    public EntrustFinishAdapter(@Nullable List<FinishEntrustOrderBean> data) {
        super(R.layout.item_entrust_finish, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishEntrustOrderBean item) {
        // The title resources are format strings. Amount titles receive the symbol and price
        // titles receive the reference, and the pair line joins exchange, symbol and reference as
        // "exchange symbol/reference".
        helper.setText(R.id.tv_operate_type, item.getOrderTypeStr())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_status, item.getTradeStatusStr())
                .setText(R.id.tv_operate_object, item.getExchange()+" "+item.getSymbol() + "/" + item.getReference())
                .setText(R.id.tv_income, item.getIncome())
                .setText(R.id.tv_entrust_amount_title, getContext().getResources().getString(R.string.entrust_num, item.getSymbol()))
                .setText(R.id.tv_already_deal_title, getContext().getResources().getString(R.string.entrust_sale_num, item.getSymbol()))
                .setText(R.id.tv_entrust_amount_value, item.getEntrustAmount())
                .setText(R.id.tv_already_deal_value, item.getDealAmount())
                .setText(R.id.tv_entrust_price_title, getContext().getResources().getString(R.string.entrust_price, item.getReference()))
                .setText(R.id.tv_entrust_price_value, item.getEntrustPrice())
                .setText(R.id.tv_average_deal_price_title, getContext().getResources().getString(R.string.clinch_price, item.getReference()))
                .setText(R.id.tv_average_deal_price_value, item.getAverageDealPrice())
                .setText(R.id.tv_deal_price_title, getContext().getResources().getString(R.string.clinch_num, item.getReference()))
                .setText(R.id.tv_deal_price, item.getDealPrice());
        // A type string containing the localized buy text gets the rise color. A null or empty
        // type, or any other text, gets the fall color.
        if(!TextUtils.isEmpty(item.getOrderTypeStr())&&item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.buy_name))){
            ((TextView)helper.getView(R.id.tv_operate_type)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
        }else {
            ((TextView)helper.getView(R.id.tv_operate_type)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        }
        // When income is null or empty, neither branch runs and the income color is left as it was
        // from the view's last binding.
        if(!TextUtils.isEmpty(item.getIncome())){
            // A minus sign anywhere in the text counts as a loss, so "-0.5" gets the fall color
            // and "0.5" gets the rise color.
            if(item.getIncome().contains("-")){
                ((TextView)helper.getView(R.id.tv_income)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
            }else {
                ((TextView)helper.getView(R.id.tv_income)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
            }
        }
    }
}

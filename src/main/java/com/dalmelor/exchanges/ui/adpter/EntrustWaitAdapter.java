/*
 * Renders orders that are still open. convert fills type, status, the "exchange symbol/reference"
 * line and time, and fills the amount and price titles from format strings that take the symbol or
 * reference. It then colors the operation type by whether the type string names a buy.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.UnfinishedEntrustOrderBean;

import java.util.List;

public class EntrustWaitAdapter extends BaseQuickAdapter<UnfinishedEntrustOrderBean, BaseViewHolder> implements LoadMoreModule {

    public EntrustWaitAdapter(@Nullable List<UnfinishedEntrustOrderBean> data) {
        super(R.layout.item_entrust_wait, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnfinishedEntrustOrderBean item) {
        // Amount titles are formatted with the symbol and the price title with the reference, so
        // for symbol "ABC" and reference "XYZ" the price title carries "XYZ".
        helper.setText(R.id.tv_operate_type, item.getOrderTypeStr())
                .setText(R.id.tv_status, item.getTradeStatusStr())
                .setText(R.id.tv_operate_object, item.getExchange()+" "+item.getSymbol() + "/" + item.getReference())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_entrust_amount_title, getContext().getResources().getString(R.string.deal_entrust_num, item.getSymbol()))
                .setText(R.id.tv_entrust_amount_value, item.getEntrustAmount())
                .setText(R.id.tv_entrust_price_title, getContext().getResources().getString(R.string.entrust_price, item.getReference()))
                .setText(R.id.tv_entrust_price_value, item.getEntrustPrice())
                .setText(R.id.tv_deal_amount_title, getContext().getResources().getString(R.string.deal_entrust_sale_num, item.getSymbol()))
                .setText(R.id.tv_deal_amount_value, item.getDealAmount());
        // A type containing the localized buy text is shown in the rise color. A null or empty
        // type, or any other type, is shown in the fall color.
        if (!TextUtils.isEmpty(item.getOrderTypeStr()) && item.getOrderTypeStr().contains(getContext().getResources().getString(R.string.buy_name))) {
            ((TextView) helper.getView(R.id.tv_operate_type)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
        } else {
            ((TextView) helper.getView(R.id.tv_operate_type)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        }
    }
}

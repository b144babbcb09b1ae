/*
 * Binds legal-currency filter options as text chips whose text color and background reflect each
 * item's isSelectFlag.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OutExchangeScreenBean;

import java.util.List;

public class OutExchangeFiltrateLegalAdpter extends BaseQuickAdapter<OutExchangeScreenBean.LegalListBean, BaseViewHolder> implements LoadMoreModule {
    public OutExchangeFiltrateLegalAdpter(List<OutExchangeScreenBean.LegalListBean> data) {
        super(R.layout.item_out_exchange_filtrate_legal, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OutExchangeScreenBean.LegalListBean item) {
        helper.setText(R.id.txv_name,item.getName());
        // Selected shows accent text on move_brick_buy_line; unselected shows white text on
        // move_brick_buy. This is the reverse of the payment-method and amount filter adapters,
        // which share the same item layout.
        if (item.isSelectFlag()){
            ((TextView)helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            helper.getView(R.id.txv_name).setBackground(getContext().getResources().getDrawable(R.drawable.move_brick_buy_line));
        }else{

            ((TextView)helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.theme_white));
            helper.getView(R.id.txv_name).setBackground(getContext().getResources().getDrawable(R.drawable.move_brick_buy));
        }
    }
}

/*
 * Binds payment-method filter options as text chips, reusing the legal filter item layout, with
 * colors driven by isSelectFlag.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OutExchangeScreenBean;

import java.util.List;

public class OutExchangeFiltratePayStyleAdpter extends BaseQuickAdapter<OutExchangeScreenBean.PayWayListBean, BaseViewHolder> implements LoadMoreModule {
    public OutExchangeFiltratePayStyleAdpter(List<OutExchangeScreenBean.PayWayListBean> data) {
        super(R.layout.item_out_exchange_filtrate_legal, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OutExchangeScreenBean.PayWayListBean item) {
        helper.setText(R.id.txv_name,item.getPayName());
        // Selected shows white text on move_brick_buy; unselected shows accent text on
        // move_brick_buy_line. Both views are reset on every bind, so recycled chips never keep
        // the old state.
        if (item.isSelectFlag()){
            ((TextView)helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.theme_white));
            helper.getView(R.id.txv_name).setBackground(getContext().getResources().getDrawable(R.drawable.move_brick_buy));
        }else{
            ((TextView)helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            helper.getView(R.id.txv_name).setBackground(getContext().getResources().getDrawable(R.drawable.move_brick_buy_line));
        }
    }
}

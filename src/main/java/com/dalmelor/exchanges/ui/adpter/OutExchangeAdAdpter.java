/*
 * Binds over-the-counter advertisement entries to rows. Each row shows the advertiser name, deal
 * count and rate, price with a currency label, the limit range, the total amount and a circular
 * avatar. Three payment badges are shown only when their flags equal 1.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OutExchangeAdBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

/**
 * 场外交易广告
 */
public class OutExchangeAdAdpter extends BaseQuickAdapter<OutExchangeAdBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Private with no setter in this class, so every row formats its price with "CNY".
     */
    private String priceStr="CNY";

    public OutExchangeAdAdpter( List<OutExchangeAdBean.ListBean> data) {
        super(R.layout.item_out_exchange_ad_buy, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OutExchangeAdBean.ListBean item) {
        // Each format string takes two arguments, e.g. price and currency, or the minimum and
        // maximum limit.
        helper.setText(R.id.txv_name, item.getRealName())
                .setText(R.id.txv_yue_num_2,getContext().getString(R.string.out_exchange_yue_num_2,item.getDealCount(),item.getDealRate()))
                .setText(R.id.txv_price,getContext().getString(R.string.out_exchange_price,item.getPrice(),priceStr))
                .setText(R.id.txv_limite_price,getContext().getString(R.string.out_exchange_limite_price,item.getMinLimitAmount(),item.getMaxLimitAmount()))
                .setText(R.id.txv_total_num,getContext().getString(R.string.out_exchange_total_num,item.getAmount(),item.getSymbol()));


        GlideUtils.getInstance(getContext()).loadCircle1(item.getHeadUrl(),helper.getView(R.id.img_logo));

        // The flags are boxed; checking for null first avoids an unboxing exception. A null or any
        // value other than 1 hides the badge.
        if (item.getWeiChatPayFlag()!=null && item.getWeiChatPayFlag()==1){
            helper.getView(R.id.txv_wx).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.txv_wx).setVisibility(View.GONE);
        }

        // Same rule for the Alipay badge.
        if (item.getAliPayFlag()!=null && item.getAliPayFlag()==1){
            helper.getView(R.id.txv_alipay).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.txv_alipay).setVisibility(View.GONE);
        }

        // Same rule for the bank badge.
        if (item.getBankPayFlag()!=null && item.getBankPayFlag()==1){
            helper.getView(R.id.txv_bank).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.txv_bank).setVisibility(View.GONE);
        }

    }
}

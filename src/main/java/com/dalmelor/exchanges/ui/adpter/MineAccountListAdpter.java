/*
 * Shows one card per account in a list that supports load-more paging, with each account's BTC
 * total and an approximate total in the currency chosen by priceType. convert sets the text, then
 * hides the name and both amounts for type 5 accounts. It also picks a background image by account
 * type and writes the price line from the matching currency total.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MineAcountBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;

import java.util.ArrayList;

/**
 * 账户列表
 */
public class MineAccountListAdpter extends BaseQuickAdapter<MineAcountBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Selects which total is shown: 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD. Any other value leaves the
     * price text as it was.
     */
    int priceType = 0;

    public MineAccountListAdpter(ArrayList<MineAcountBean> list) {
        super(R.layout.item_mine_account, list);
    }

    /**
     * Only stores the value, so the caller must refresh the list for rows that are already bound
     * to show the new currency.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder holder, MineAcountBean bean) {


        // For type 5 the name, BTC and price views are hidden, leaving only the background card.
        // The text is still set first, so the views hold current values if shown again.
        holder.setText(R.id.txv_name, bean.getAccountName())
                .setText(R.id.txv_btc_price, bean.getTotalBTC() + " BTC")
                .setGone(R.id.txv_name, 5 == bean.getType())
                .setGone(R.id.txv_btc_price, 5 == bean.getType())
                .setGone(R.id.txv_price, 5 == bean.getType());

        if (1 == bean.getType()) {
            holder.getView(R.id.ll_base_layout).setBackground(getContext().getResources().getDrawable(R.mipmap.ic_mine_my_wallet));
        } else if (2 == bean.getType()) {
            holder.getView(R.id.ll_base_layout).setBackground(getContext().getResources().getDrawable(R.mipmap.ic_mine_my_bb));
        } else if (3 == bean.getType()) {//fiat账户
            // For the fiat account the background follows the global HttpAddress.isIpLimited flag,
            // using the wallet image when that flag is set.
            holder.getView(R.id.ll_base_layout).setBackground(getContext().getResources().getDrawable(HttpAddress.isIpLimited ? R.mipmap.ic_mine_my_wallet : R.mipmap.ic_mine_my_legal));
        } else if (5 == bean.getType()) {
            holder.getView(R.id.ll_base_layout).setBackground(getContext().getResources().getDrawable(R.mipmap.ic_mine_regular));
        }

        // The "≈" prefix marks the value as an approximate conversion of the account's holdings
        // into the chosen currency.
        switch (priceType) {
            case 0:
                holder.setText(R.id.txv_price, "≈" + bean.getTotalCny());
                break;
            case 1:
                holder.setText(R.id.txv_price, "≈" + bean.getTotalUsd());
                break;
            case 2:
                holder.setText(R.id.txv_price, "≈" + bean.getTotalJpy());
                break;
            case 3:
                holder.setText(R.id.txv_price, "≈" + bean.getTotalKrw());
                break;
            case 4:
                holder.setText(R.id.txv_price, "≈" + bean.getTotalSgd());
                break;
        }
    }
}

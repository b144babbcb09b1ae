/*
 * Renders the user's own trade ads in a multi-type list with load-more paging. Each bean's item
 * type picks a layout: type 1 uses one layout, and types 0 and 3 share another. All three branches
 * of convert fill the same fields, formatting money strings with priceStr as the currency label.
 * The branches differ in how they treat the click area and in their colors. In every type, the
 * balance row shows only for BUY ads, and each payment-method label shows only when its flag
 * equals 1.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MineAdBean;

import java.util.List;

/**
 * Items must carry an item type of 0, 1 or 3 to be bound, since convert has a case for each of
 * these and no other.
 */
public class MineAdAdpter extends BaseMultiItemQuickAdapter<MineAdBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Currency label placed into the limit and price strings. It starts as CNY, and this class has
     * no setter for it.
     */
    private String priceStr = "CNY";

    public MineAdAdpter(List<MineAdBean.ListBean> list) {
        super(list);
        addItemType(1, R.layout.item_mine_ad);
        // Types 0 and 3 inflate the same layout, and convert tells them apart by showing or hiding
        // the click area.
        addItemType(0, R.layout.item_mine_ad_onff);
        addItemType(3, R.layout.item_mine_ad_onff);
    }


    @Override
    protected void convert(BaseViewHolder holder, MineAdBean.ListBean bean) {

        // The branch is chosen from the holder's view type, which matches the layout inflated for
        // the row.
        switch (holder.getItemViewType()) {
            case 0:
                // Format arguments follow the resource strings' order. The limit string gets min,
                // max and currency, the price string gets price, currency and symbol, and the
                // balance string gets balance and symbol.
                holder.setText(R.id.txv_action, bean.getActionStr())
                        .setText(R.id.txv_symbol, bean.getSymbol())
                        .setText(R.id.txv_time, bean.getUpTime())
                        .setText(R.id.txv_online_status, getContext().getResources().getString(R.string.ad_status, bean.getStatusStr()))
                        .setText(R.id.txv_ad_id, bean.getOrderNo())
                        .setText(R.id.txv_limite_price, String.format(getContext().getResources().getString(R.string.mine_ad_limite_price), bean.getMinAmount(), bean.getMaxAmount(), priceStr))
                        .setText(R.id.txv_price, String.format(getContext().getResources().getString(R.string.mine_ad_price), bean.getPrice(), priceStr, bean.getSymbol()))
                        .setText(R.id.txv_balance_price, String.format(getContext().getResources().getString(R.string.mine_balance_price), bean.getBalanceAmount(), bean.getSymbol()));


                // Type 0 shares its layout with type 3, which hides this area, so it is made
                // visible again here in case the row was recycled from a type 3 item.
                holder.getView(R.id.ll_click_layout).setVisibility(View.VISIBLE);

                // The balance row applies to BUY ads only. Any other action, including null, hides
                // it, because the constant is on the left of equals.
                if ("BUY".equals(bean.getAction())) {
                    holder.getView(R.id.ll_balance_price_layout).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_balance_price_layout).setVisibility(View.GONE);
                }

                // The flags are boxed Integers, so the null check comes first. A null flag and any
                // value other than 1 both hide the label.
                if (bean.getWeiChatPayFlag() != null && bean.getWeiChatPayFlag() == 1) {
                    holder.getView(R.id.txv_wx).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_wx).setVisibility(View.GONE);
                }

                if (bean.getAliPayFlag() != null && bean.getAliPayFlag() == 1) {
                    holder.getView(R.id.txv_alipay).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_alipay).setVisibility(View.GONE);
                }

                if (bean.getBankPayFlag() != null && bean.getBankPayFlag() == 1) {
                    holder.getView(R.id.txv_bank).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_bank).setVisibility(View.GONE);
                }

                break;
            // Type 1 has its own layout, so it leaves the click area alone and instead gives the
            // action label a buy background for BUY and a sell background otherwise.
            case 1:
                holder.setText(R.id.txv_action, bean.getActionStr())
                        .setText(R.id.txv_symbol, bean.getSymbol())
                        .setText(R.id.txv_time, bean.getUpTime())
                        .setText(R.id.txv_online_status, getContext().getResources().getString(R.string.ad_status, bean.getStatusStr()))
                        .setText(R.id.txv_ad_id, bean.getOrderNo())
                        .setText(R.id.txv_limite_price, String.format(getContext().getResources().getString(R.string.mine_ad_limite_price), bean.getMinAmount(), bean.getMaxAmount(), priceStr))
                        .setText(R.id.txv_price, String.format(getContext().getResources().getString(R.string.mine_ad_price), bean.getPrice(), priceStr, bean.getSymbol()))
                        .setText(R.id.txv_balance_price, String.format(getContext().getResources().getString(R.string.mine_balance_price), bean.getBalanceAmount(), bean.getSymbol()));


                if ("BUY".equals(bean.getAction())) {
                    holder.getView(R.id.ll_balance_price_layout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.txv_action).setBackground(getContext().getResources().getDrawable(R.drawable.txv_circle_buy));
                } else {
                    holder.getView(R.id.ll_balance_price_layout).setVisibility(View.GONE);
                    holder.getView(R.id.txv_action).setBackground(getContext().getResources().getDrawable(R.drawable.txv_circle_sell));
                }

                // Same flag rule as in type 0: the label shows only for a non-null flag equal to
                // 1.
                if (bean.getWeiChatPayFlag() != null && bean.getWeiChatPayFlag() == 1) {
                    holder.getView(R.id.txv_wx).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_wx).setVisibility(View.GONE);
                }

                if (bean.getAliPayFlag() != null && bean.getAliPayFlag() == 1) {
                    holder.getView(R.id.txv_alipay).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_alipay).setVisibility(View.GONE);
                }

                if (bean.getBankPayFlag() != null && bean.getBankPayFlag() == 1) {
                    holder.getView(R.id.txv_bank).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_bank).setVisibility(View.GONE);
                }

                break;
            // Type 3 hides the click area and dims the status text, and otherwise binds exactly as
            // type 0 does.
            case 3:
                holder.setText(R.id.txv_action, bean.getActionStr())
                        .setText(R.id.txv_symbol, bean.getSymbol())
                        .setText(R.id.txv_time, bean.getUpTime())
                        .setText(R.id.txv_online_status, getContext().getResources().getString(R.string.ad_status, bean.getStatusStr()))
                        .setText(R.id.txv_ad_id, bean.getOrderNo())
                        .setText(R.id.txv_limite_price, String.format(getContext().getResources().getString(R.string.mine_ad_limite_price), bean.getMinAmount(), bean.getMaxAmount(), priceStr))
                        .setText(R.id.txv_price, String.format(getContext().getResources().getString(R.string.mine_ad_price), bean.getPrice(), priceStr, bean.getSymbol()))
                        .setText(R.id.txv_balance_price, String.format(getContext().getResources().getString(R.string.mine_balance_price), bean.getBalanceAmount(), bean.getSymbol()));


                holder.getView(R.id.ll_click_layout).setVisibility(View.GONE);

                ((TextView) holder.getView(R.id.txv_online_status)).setTextColor(getContext().getResources().getColor(R.color.title_no_color));

                if ("BUY".equals(bean.getAction())) {
                    holder.getView(R.id.ll_balance_price_layout).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_balance_price_layout).setVisibility(View.GONE);
                }
                //flag  0、关闭 1、开启
                if (bean.getWeiChatPayFlag() != null && bean.getWeiChatPayFlag() == 1) {
                    holder.getView(R.id.txv_wx).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_wx).setVisibility(View.GONE);
                }

                if (bean.getAliPayFlag() != null && bean.getAliPayFlag() == 1) {
                    holder.getView(R.id.txv_alipay).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_alipay).setVisibility(View.GONE);
                }

                // All three payment labels are set on every bind, so a recycled row never keeps
                // the visibility left from its previous item.
                if (bean.getBankPayFlag() != null && bean.getBankPayFlag() == 1) {
                    holder.getView(R.id.txv_bank).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.txv_bank).setVisibility(View.GONE);
                }

                break;
        }


    }
}

/*
 * Binds each price-display option to an item_mine_price_show row. The row shows the option's name
 * and a check icon that follows the item's selected flag.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;

import java.util.List;

public class MinePriceShowAdpter extends BaseQuickAdapter<MinePriceShowBean, BaseViewHolder> implements LoadMoreModule {

    public MinePriceShowAdpter(List<MinePriceShowBean> data) {
        super(R.layout.item_mine_price_show, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MinePriceShowBean item) {
        // The label is looked up in HttpAddress.priceShowType with the item's type converted by
        // Integer.valueOf. The row therefore shows whatever name that table holds for the type's
        // integer value.
        holder.setText(R.id.txv_name, HttpAddress.priceShowType.get(Integer.valueOf(item.getType())));
        // Both branches set the icon, so a recycled row never keeps the previous item's check
        // state.
        if (item.isSelect()) {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        } else {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));
        }
    }
}

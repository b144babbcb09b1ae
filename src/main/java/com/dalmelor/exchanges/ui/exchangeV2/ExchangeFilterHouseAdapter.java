/*
 * Renders each ExchangeFilterHouseBean as one row showing its exchange code and a selected or
 * unselected circle image. The bean's select flag is read on every bind, so notifying a changed
 * position after a toggle redraws the icon. It adds the library's load-more support but keeps no
 * state of its own.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeFilterHouseBean;

import java.util.List;

public class ExchangeFilterHouseAdapter extends BaseQuickAdapter<ExchangeFilterHouseBean, BaseViewHolder> implements LoadMoreModule {

    public ExchangeFilterHouseAdapter(List<ExchangeFilterHouseBean> listData) {
        super(R.layout.item_exchange_house, listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeFilterHouseBean item) {
        helper.setText(R.id.txv_exchange_house, item.getExchangeCode());
        // The bean's flag is the only selection state shown; the adapter keeps no copy.
        helper.setImageResource(R.id.exchange_add, item.isSelect() ? R.mipmap.choice_circle_select_true : R.mipmap.choice_circle_select_false);
    }

}

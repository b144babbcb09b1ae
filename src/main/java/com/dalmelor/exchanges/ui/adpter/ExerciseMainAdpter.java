/*
 * Binds each position-detail record into one row of the item_exercuse_main layout, showing its
 * symbol, its available amount and its frozen amount; the adapter supports load-more paging
 * through LoadMoreModule.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;

import java.util.List;

public class ExerciseMainAdpter extends BaseQuickAdapter<CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean, BaseViewHolder> implements LoadMoreModule {
    public ExerciseMainAdpter(List<CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean> data) {
        super(R.layout.item_exercuse_main, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean positionDetailsBean) {
        // Joining the available value with an empty string always yields a String, so the text
        // overload of setText is used; the frozen value is filled into the freeze format string as
        // its argument.
        holder.setText(R.id.txv_symbol, positionDetailsBean.getSymbol())
                .setText(R.id.txv_available, positionDetailsBean.getAvailable() + "")
                .setText(R.id.txv_frozen, getContext().getResources().getString(R.string.freeze, positionDetailsBean.getFrozen()));
    }
}

/*
 * Lists coin account positions in a load-more list, showing each position's symbol, its available
 * amount and a frozen amount formatted through the freeze string resource.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;

import java.util.List;

/**
 * 币币账户的列表
 */
public class MineCoinAccountAdpter extends BaseQuickAdapter<CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean, BaseViewHolder> implements LoadMoreModule {

    public MineCoinAccountAdpter(List<CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean> list) {
        super(R.layout.item_mine_waller, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean bean) {


        // The available value is turned into text by string concatenation, while the frozen value
        // is passed as a format argument to the freeze string.
        holder.setText(R.id.txv_symbol, bean.getSymbol())
                .setText(R.id.txv_available, bean.getAvailable() + "")
                .setText(R.id.txv_frozen, getContext().getResources().getString(R.string.freeze, bean.getFrozen()));
    }
}

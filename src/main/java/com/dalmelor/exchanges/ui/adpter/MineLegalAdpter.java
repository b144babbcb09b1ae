/*
 * Lists fiat account balances using the same row layout as the coin account list, showing the
 * symbol code, available amount and frozen amount through the freeze string resource.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MineLegalBean;

import java.util.List;

/**
 * 法币账户的列表
 */
public class MineLegalAdpter extends BaseQuickAdapter<MineLegalBean.LegalAccountInfoDTOSBean, BaseViewHolder> implements LoadMoreModule {

    public MineLegalAdpter(List<MineLegalBean.LegalAccountInfoDTOSBean> list) {
        super(R.layout.item_mine_waller, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineLegalBean.LegalAccountInfoDTOSBean bean) {


        // Reads getSymbolCode where the coin list reads getSymbol, and binds the other two fields
        // the same way.
        holder.setText(R.id.txv_symbol, bean.getSymbolCode())
                .setText(R.id.txv_available, bean.getAvailable() + "")
                .setText(R.id.txv_frozen, getContext().getResources().getString(R.string.freeze, bean.getFrozen()));
    }
}

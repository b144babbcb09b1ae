/*
 * Binds each wallet entry to an item_mine_waller row, showing its symbol code, available amount
 * and frozen amount.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MineWallerBean;

import java.util.List;

public class MineWallerAdpter extends BaseQuickAdapter<MineWallerBean.WalletInfoDTOSBean, BaseViewHolder> implements LoadMoreModule {

    public MineWallerAdpter(List<MineWallerBean.WalletInfoDTOSBean> data) {
        super(R.layout.item_mine_waller, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineWallerBean.WalletInfoDTOSBean item) {
        // Appending "" turns the available value into a string for setText. The frozen amount is
        // not shown bare; it is inserted into the R.string.freeze format string.
        holder.setText(R.id.txv_symbol, item.getSymbolCode())
                .setText(R.id.txv_available, item.getAvailable() + "")
                .setText(R.id.txv_frozen, getContext().getResources().getString(R.string.freeze, item.getFrozen()));
    }
}

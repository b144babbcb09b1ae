/*
 * Binds each RegularAssetBean position detail to a row showing its symbol, available amount and
 * frozen amount.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RegularAssetBean;

import java.util.List;

public class RegularAssetAdapter extends BaseQuickAdapter<RegularAssetBean.PositionDetailsBean, BaseViewHolder> implements LoadMoreModule {
    public RegularAssetAdapter(@Nullable List<RegularAssetBean.PositionDetailsBean> data) {
        super(R.layout.item_mine_waller, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegularAssetBean.PositionDetailsBean item) {
        helper.setText(R.id.txv_symbol, item.getSymbol())
                .setText(R.id.txv_available, item.getAvailable()+"")
                .setText(R.id.txv_frozen, getContext().getResources().getString(R.string.freeze,item.getFrozen()));
    }
}

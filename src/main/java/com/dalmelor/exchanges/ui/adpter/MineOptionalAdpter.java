/*
 * Lists the user's optional symbols, showing each one's code and English name. It declares the
 * library's load-more and drag modules for paging and reordering rows.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MineOptionalBean;

import java.util.List;

public class MineOptionalAdpter extends BaseQuickAdapter<MineOptionalBean, BaseViewHolder> implements LoadMoreModule, DraggableModule {

    public MineOptionalAdpter(List<MineOptionalBean> list) {
        super(R.layout.item_optional, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineOptionalBean bean) {

        holder.setText(R.id.tv_money_name, bean.getSymbolCode())
                .setText(R.id.tv_name, bean.getSymbolEnName());

    }
}

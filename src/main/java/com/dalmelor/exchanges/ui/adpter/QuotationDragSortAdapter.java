/*
 * Binds draggable quotation tab entries, each showing its title and an icon chosen by matching
 * that title against the tab names in string resources.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.QuotationDragBean;

import java.util.List;

/**
 * DraggableModule adds drag support to the base adapter, so entries can be reordered by dragging.
 */
public class QuotationDragSortAdapter extends BaseQuickAdapter<QuotationDragBean, BaseViewHolder> implements LoadMoreModule, DraggableModule {

    public QuotationDragSortAdapter(List<QuotationDragBean> data) {
        super(R.layout.item_quotation_drag_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationDragBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // Titles are compared with the current locale's strings, so only a title equal to one of
        // these four strings gets an icon; with no match, no icon is set, and the holder keeps
        // whatever image it last had.
        if (item.getTitle().equals(getContext().getResources().getString(R.string.market))) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.quotation_market);
        } else if (item.getTitle().equals(getContext().getResources().getString(R.string.marke_value))) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.quotation_market_value);
        } else if (item.getTitle().equals(getContext().getResources().getString(R.string.optional))) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.quotation_optional);
        } else if (item.getTitle().equals(getContext().getResources().getString(R.string.exchange_house))) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.quotation_exchange);
        }
    }

}

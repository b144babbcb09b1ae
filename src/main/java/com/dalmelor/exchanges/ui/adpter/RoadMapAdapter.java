/*
 * Binds each SymbolInfoBean historical event to a row with its date and text.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.SymbolInfoBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;

import java.util.List;

public class RoadMapAdapter extends BaseQuickAdapter<SymbolInfoBean.HistoricalEvent, BaseViewHolder> implements LoadMoreModule {
    public RoadMapAdapter(List<SymbolInfoBean.HistoricalEvent> data) {
        super(R.layout.item_road_map, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SymbolInfoBean.HistoricalEvent item) {
        holder.setText(R.id.tv_time, item.getHistoryDate())
                .setText(R.id.tv_content, item.getHistoryText());
        // The line colour is looked up through ThemeManager.getCurrentThemeRes with the current
        // context on every bind. The resource used is whatever that call returns when the row is
        // bound, so rows bound at different times can differ.
        holder.getView(R.id.v_line).setBackgroundColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_daebff_1f3f59)));
    }
}

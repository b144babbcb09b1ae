/*
 * Lists asset flow rows for each type: a type name, then inflow, outflow and net flow, each amount
 * passed through NumberUtil.unitFormat before display. The net-flow color is chosen from the raw
 * string, not the formatted one. The type label's color follows the current theme.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.AssetInfoBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.NumberUtil;

import java.util.List;

public class FundAdapter extends BaseQuickAdapter<AssetInfoBean.SymbolAssetInOutNetInfoVOSBean, BaseViewHolder> implements LoadMoreModule {
    public FundAdapter(List<AssetInfoBean.SymbolAssetInOutNetInfoVOSBean> data) {
        super(R.layout.item_fund, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AssetInfoBean.SymbolAssetInOutNetInfoVOSBean item) {
        baseViewHolder.setText(R.id.tv_time,item.getTypeName())
                .setText(R.id.tv_inflow,NumberUtil.unitFormat(item.getAssetIn()))
                .setText(R.id.tv_outflow,NumberUtil.unitFormat(item.getAssetOut()))
                .setText(R.id.tv_net_inflow,NumberUtil.unitFormat(item.getAssetNet()));
        // The sign test runs on the unformatted net value, so it does not depend on how unitFormat
        // renders the number; getAssetNet must be non-null because contains is called on it.
        if (item.getAssetNet().contains("-")){
            baseViewHolder.setTextColor(R.id.tv_net_inflow,getContext().getResources().getColor(R.color.text_color_fall));
        }else {
            baseViewHolder.setTextColor(R.id.tv_net_inflow,getContext().getResources().getColor(R.color.text_color_rise));
        }
        // ThemeManager maps the theme-dependent color resource to the id for the active theme, and
        // getColor turns that id into the color int.
        baseViewHolder.setTextColor(R.id.tv_time,getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),R.color.color_1f3f59_8c9fad)));
    }
}

/*
 * Shows market names as selectable tabs. The tab whose market equals mSelectMarket shows its
 * v_line view and uses the color_157EFB text; every other tab hides the line and uses
 * color_1f3f59.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RegularTradeBean;

import java.util.List;

public class RegularMarketAdapter extends BaseQuickAdapter<RegularTradeBean.PairsBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Must be set through setSelectMarket before any row binds, because convert calls equals on it
     * directly. A new value takes effect only on rows bound afterwards.
     */
    private String mSelectMarket;

    public void setSelectMarket(String selectMarket) {
        mSelectMarket = selectMarket;
    }

    public RegularMarketAdapter(@Nullable List<RegularTradeBean.PairsBean> data) {
        super(R.layout.item_regular_market, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegularTradeBean.PairsBean item) {
        helper.setText(R.id.tv_market, item.getMarket())
                .setVisible(R.id.v_line, mSelectMarket.equals(item.getMarket()))
                .setTextColor(R.id.tv_market, mSelectMarket.equals(item.getMarket()) ? getContext().getResources().getColor(R.color.color_157EFB) : getContext().getResources().getColor(R.color.color_1f3f59));
    }
}

/*
 * Renders the pairs of one market as "symbol/reference" labels and gives the label that matches
 * the stored selection the accent color. The selection is set through setCurrentStr and read in
 * convert for each row.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.TradeListBean;

import java.util.List;

public class DealSymbolNameAdpter extends BaseQuickAdapter<TradeListBean.PairsBean.SrBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Selected pair in "symbol/reference" form; null or empty leaves every row in the plain title
     * color.
     */
    private String currentStr;

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public DealSymbolNameAdpter(List<TradeListBean.PairsBean.SrBean> trendBeanList) {
        super(R.layout.item_deal_symbol, trendBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListBean.PairsBean.SrBean item) {
        helper.setText(R.id.txv_name, item.getSymbol() + "/" + item.getReference());
        // The label is rebuilt for the comparison, so a row with symbol "ABC" and reference "XYZ"
        // matches only when currentStr is exactly "ABC/XYZ".
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getSymbol() + "/" + item.getReference())) {
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        } else {
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
        }
    }
}

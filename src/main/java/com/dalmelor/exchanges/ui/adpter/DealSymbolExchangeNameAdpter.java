/*
 * Renders a list of trading-pair groups as one market-name label per row and highlights the row
 * whose market equals the stored selection. The hosting screen sets the selection through
 * setCurrentStr, and the library then calls convert for each bound row, which gives the name label
 * either highlighted or plain styling.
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

public class DealSymbolExchangeNameAdpter extends BaseQuickAdapter<TradeListBean.PairsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Market name of the highlighted row; null or empty leaves every row plain.
     */
    private String currentStr;

    /**
     * Only stores the value, so rows already on screen keep their old styling until they are bound
     * again.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public DealSymbolExchangeNameAdpter(List<TradeListBean.PairsBean> trendBeanList) {
        super(R.layout.item_deal_symbol_exchange, trendBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListBean.PairsBean item) {
        helper.setText(R.id.txv_name, item.getMarket());
        // The match is exact and case-sensitive. The else branch resets both the background and
        // the text color so that a recycled row does not keep an earlier highlight.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getMarket())) {
            ((TextView) helper.getView(R.id.txv_name)).setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_bg_5));
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.theme_white));
        } else {
            ((TextView) helper.getView(R.id.txv_name)).setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.theme_title));
        }
    }
}

/*
 * Lists the PairsBean entries of a TradeListBean by market name and highlights the market equal to
 * the string passed to setCurrentStr. The highlight is applied during binding, so a new selection
 * appears only once rows are bound again.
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

public class ExerciseDealSymbolExchangeNameAdpter extends BaseQuickAdapter<TradeListBean.PairsBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Selected market name; null or empty means no row is highlighted.
     */
    private String currentStr;

    /**
     * Stores the selection without refreshing, so the caller must rebind rows for the change to
     * show.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public ExerciseDealSymbolExchangeNameAdpter(List<TradeListBean.PairsBean> data) {
        super(R.layout.item_exercise_deal_symbol_exchange, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListBean.PairsBean item) {

        helper.setText(R.id.txv_name, item.getMarket());

        // An exact match gets the login_btn_bg_5 background and theme_white text. Every other row
        // is reset to a transparent background and exercuse_text colour, so a recycled view that
        // was highlighted does not keep that look.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getMarket())) {
            ((TextView) helper.getView(R.id.txv_name)).setBackground(getContext().getResources().getDrawable(R
                    .drawable.login_btn_bg_5));
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color
                    .theme_white));
        } else {
            ((TextView) helper.getView(R.id.txv_name)).setBackgroundColor(getContext().getResources().getColor(R
                    .color.transparent));
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color
                    .exercuse_text));
        }

    }
}

/*
 * Shows each search result row: the symbol with the typed key highlighted in the theme_focus
 * colour, the reference after a slash, and a ticked or unticked circle taken from isSelect. The
 * activity sets keyStr before each notify.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairItemBean;

import java.util.List;

public class ExchangeSearchPairAdapter extends BaseQuickAdapter<ExchangePairItemBean, BaseViewHolder>implements LoadMoreModule {

    /**
     * Passed as given to Tools.matcherSearchTitle; it stays null until the first setKeyStr call.
     */
    String keyStr;
    public ExchangeSearchPairAdapter(List<ExchangePairItemBean> data) {
        super(R.layout.item_exchange_search_pair,data);
    }

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangePairItemBean item) {

        helper.setText(R.id.txv_name, Tools.matcherSearchTitle(getContext().getResources().getColor(R.color.theme_focus), item.getSymbol(), keyStr));

        helper.setText(R.id.txv_reference, "/" + item.getReference());


        helper.setImageResource(R.id.iv_add,item.isSelect()?R.mipmap.choice_circle_select_true:R.mipmap.choice_circle_select_false);

    }
}

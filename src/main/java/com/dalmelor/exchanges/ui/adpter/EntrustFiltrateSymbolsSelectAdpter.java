/*
 * Lists symbols as filter options, showing "symbol/reference" labels plus a special "all" entry. A
 * selected or unselected icon is chosen per row against the stored selection.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.SymbolListBean;

import java.util.List;

public class EntrustFiltrateSymbolsSelectAdpter extends BaseQuickAdapter<SymbolListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Selected symbol without its reference part; null or empty marks no row as selected.
     */
    private String currentStr;

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public EntrustFiltrateSymbolsSelectAdpter(List<SymbolListBean> trendBeanList) {
        super(R.layout.item_mine_price_show, trendBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SymbolListBean item) {
        // An item whose symbol equals the localized "all" string is shown as that string alone,
        // without the "/reference" suffix.
        if(getContext().getResources().getString(R.string.all).equals(item.getSymbol())){
            helper.setText(R.id.txv_name,getContext().getResources().getString(R.string.all));
        }else {
            helper.setText(R.id.txv_name,item.getSymbol()+"/"+item.getReference());
        }
        // Only the symbol is compared, not "symbol/reference". Every row sharing that symbol shows
        // the selected icon, and the "all" row matches when currentStr holds the localized "all"
        // text.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getSymbol())) {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        } else {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));
        }
    }
}

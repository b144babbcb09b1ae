/*
 * Shows SymbolListBean rows in a symbol filter, each with a select or unselect icon. A row whose
 * symbol equals the localized all string is labelled with that string alone; other rows show
 * symbol/reference. The selection stored by setCurrentStr is compared with the bare symbol, not
 * with the displayed label.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.SymbolListBean;

import java.util.List;

public class ExerciseEntrustFiltrateSymbolsSelectAdpter extends BaseQuickAdapter<SymbolListBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Selected symbol, or the localized all string for the all row; null or empty marks no row.
     */
    private String currentStr;

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public ExerciseEntrustFiltrateSymbolsSelectAdpter(List<SymbolListBean> data) {
        super(R.layout.item_exercise_mine_price_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SymbolListBean item) {

        // The all entry is recognised by its symbol matching the resource string, so its reference
        // is never shown. Any other symbol X with reference Y is shown as X/Y.
        if (getContext().getResources().getString(R.string.all).equals(item.getSymbol())) {
            helper.setText(R.id.txv_name, getContext().getResources().getString(R.string.all));
        } else {
            helper.setText(R.id.txv_name, item.getSymbol() + "/" + item.getReference());
        }

        // The comparison uses getSymbol rather than the symbol/reference label, so two rows with
        // the same symbol but different references are both marked.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getSymbol())) {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap
                    .mine_price_show_select));
        } else {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap
                    .mine_price_show_unselect));
        }

    }
}

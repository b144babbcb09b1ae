/*
 * Shows plain strings, each with a select or unselect icon, for choosing one exchange in a filter.
 * setCurrentStr stores the choice, and convert marks the row whose text equals it exactly.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class ExerciseEntrustFiltrateExchangeSelectAdpter extends BaseQuickAdapter<String, BaseViewHolder> implements
        LoadMoreModule {

    /**
     * Chosen entry; null or empty marks no row.
     */
    private String currentStr;

    /**
     * Does not refresh the list; the caller must rebind rows to show the change.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public ExerciseEntrustFiltrateExchangeSelectAdpter(List<String> data) {
        super(R.layout.item_exercise_mine_price_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.txv_name, item);

        // The comparison is exact and case-sensitive, so duplicate entries with the same text
        // would all show as selected.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item)) {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap
                    .mine_price_show_select));
        } else {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap
                    .mine_price_show_unselect));
        }

    }
}

/*
 * Lists plain strings as selectable rows and shows the select icon only on the row whose text
 * equals the string stored through setCurrentStr, with the unselect icon on every other row.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class ExerciseSymbolListAdpter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    private String currentStr;

    /**
     * Only stores the choice; rows already on screen keep their icon until the adapter rebinds
     * them.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public ExerciseSymbolListAdpter(List<String> data) {
        super(R.layout.item_exercise_symbol_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String itemStr) {
        holder.setText(R.id.txv_name, itemStr);
        // A null or empty current choice matches no row, so every row shows unselected; both
        // branches set the icon because recycled rows keep their last image.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(itemStr)) {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        } else {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));
        }
    }
}

/*
 * Lists plain symbol strings, one per row. The row whose text equals currentStr gets the selected
 * image, and every other row gets the unselected one.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class RealSymbolListAdpter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    /**
     * The selected symbol. Null or empty means no row is marked. A change shows on a row only
     * after that row is bound again.
     */
    private String currentStr;

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public RealSymbolListAdpter(List<String> data) {

        super(R.layout.item_real_symbol_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        holder.setText(R.id.txv_name, item);
        // The emptiness check runs first, so a null currentStr is never dereferenced. The match is
        // exact and case-sensitive: with currentStr "BTC", only rows whose text is exactly "BTC"
        // are marked.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item)) {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        } else {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));
        }
    }
}

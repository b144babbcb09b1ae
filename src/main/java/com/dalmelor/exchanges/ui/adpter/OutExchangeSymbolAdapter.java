/*
 * Renders a row of symbol names and highlights the row whose text equals the stored current
 * string, with blue text and a visible underline; every other row gets grey text.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class OutExchangeSymbolAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Each bound item is compared against this value; null or empty means no row is highlighted.
     */
    private String currentStr;

    /**
     * Only stores the value, so rows already on screen keep their old look until the adapter binds
     * them again, for example after a notify call.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public OutExchangeSymbolAdapter(@Nullable List<String> data) {
        super(R.layout.item_out_exchange_symbol, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_symbol_name, item);
        if (TextUtils.isEmpty(currentStr) || !currentStr.equals(item)) {
            helper.setTextColor(R.id.tv_symbol_name, getContext().getResources().getColor(R.color.color_8d9fac));
            // INVISIBLE rather than GONE keeps the line's space, so rows keep the same height when
            // the selection moves.
            helper.getView(R.id.view_bottom_line).setVisibility(View.INVISIBLE);
        } else {
            helper.setTextColor(R.id.tv_symbol_name, getContext().getResources().getColor(R.color.color_157EFB));
            helper.getView(R.id.view_bottom_line).setVisibility(View.VISIBLE);
        }
    }
}

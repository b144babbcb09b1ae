/*
 * Lists plain symbol strings in the price-show row layout and checks the one equal to currentStr.
 * Both setters only store state that convert reads. Changes therefore show only in rows bound
 * afterwards.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class MoneyFiltrateSymbolSelectAdpter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    private int type = 0;
    private String currentStr;

    public MoneyFiltrateSymbolSelectAdpter(List<String> datas) {
        super(R.layout.item_mine_price_show, datas);
    }

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public void setColorFlag(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.txv_name, item);
        // A null or empty currentStr marks no row. Otherwise an exact, case-sensitive match marks
        // it.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item)) {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        } else {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));
        }
        // Only a nonzero flag sets the exercuse_text color. With 0 the name keeps whatever color
        // the view already has.
        if (type != 0) {
            ((TextView) holder.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color.exercuse_text));
        }
    }
}

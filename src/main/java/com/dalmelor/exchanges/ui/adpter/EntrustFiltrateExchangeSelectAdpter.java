/*
 * Lists plain strings as filter options. The row equal to the stored selection shows the selected
 * icon, and every other row shows the unselected icon.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class EntrustFiltrateExchangeSelectAdpter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    /**
     * Text of the chosen option; null or empty means no row shows the selected icon.
     */
    private String currentStr;

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public EntrustFiltrateExchangeSelectAdpter(List<String> trendBeanList) {
        super(R.layout.item_mine_price_show, trendBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txv_name, item);
        // Exact string equality, so if the list holds the same string twice, both rows show as
        // selected.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item)) {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        } else {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));
        }
    }
}

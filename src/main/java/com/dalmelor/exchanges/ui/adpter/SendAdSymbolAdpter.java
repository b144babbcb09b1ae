/*
 * Lists plain strings with a selected or unselected marker. The row whose text equals currentStr
 * gets the selected drawable, and every other row gets the unselected one. setCurrentStr only
 * stores the value, so rows already on screen keep their old marker until they are bound again.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

public class SendAdSymbolAdpter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    /**
     * Null or empty means no row is marked.
     */
    private String currentStr;
    public void setCurrentStr(String currentStr){
        this.currentStr = currentStr;
    }
    public SendAdSymbolAdpter(List<String> data) {
        super(R.layout.item_mine_price_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txv_name,item);
        // The emptiness check runs first, so a null currentStr is never dereferenced. The match is
        // exact and case-sensitive.
        if (!TextUtils.isEmpty(currentStr)&&currentStr.equals(item)){
            helper.setImageDrawable(R.id.img_select,getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        }else {
            helper.setImageDrawable(R.id.img_select,getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));

        }
    }
}

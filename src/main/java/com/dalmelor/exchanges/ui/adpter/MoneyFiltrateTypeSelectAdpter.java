/*
 * Lists asset types in the price-show row layout and checks the row whose asset type name equals
 * currentStr. setCurrentStr only stores the name, so the check mark moves only when rows are
 * rebound.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MoneyFileTrateBean;

import java.util.List;

public class MoneyFiltrateTypeSelectAdpter extends BaseQuickAdapter<MoneyFileTrateBean.AssetTypeListBean, BaseViewHolder> implements LoadMoreModule {

    private String currentStr;

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public MoneyFiltrateTypeSelectAdpter(List<MoneyFileTrateBean.AssetTypeListBean> data) {
        super(R.layout.item_mine_price_show, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyFileTrateBean.AssetTypeListBean item) {
        holder.setText(R.id.txv_name, item.getAssetTypeName());
        // Matching is by exact name. With currentStr "Coin", only a row named "Coin" is checked. A
        // null or empty currentStr checks none.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getAssetTypeName())) {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        } else {
            holder.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));
        }
    }
}

/*
 * Binds each OptionalListBean search result to one row. The row's name text comes from
 * Tools.matcherSearchTitle, given the theme focus colour, the symbol and the current keyStr, and
 * its logo is loaded into the icon. Every row shares one keyStr and reads it at bind time, so a
 * new keyword reaches a row only when that row is bound again.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class QuotationSearchAdapter extends BaseQuickAdapter<OptionalListBean, BaseViewHolder> implements LoadMoreModule {
    public QuotationSearchAdapter(List<OptionalListBean> data) {
        super(R.layout.item_quotation_search, data);
    }
    /**
     * Keyword passed to matcherSearchTitle for every row; it stays null until setKeyStr is called.
     */
    String keyStr;

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    @Override
    protected void convert(BaseViewHolder holder, OptionalListBean item) {
        holder.setText(R.id.txv_name, Tools.matcherSearchTitle(getContext().getResources().getColor(R.color.theme_focus), item.getSymbol(), keyStr));
        // Visibility is set on every bind because a recycled holder keeps whatever visibility it
        // last had.
        holder.getView(R.id.img_icon).setVisibility(View.VISIBLE);
        GlideUtils.getInstance(getContext())
                .load(item.getLogo(), (ImageView) holder.getView(R.id.img_icon));
    }
}

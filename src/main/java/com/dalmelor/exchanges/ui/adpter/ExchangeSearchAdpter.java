/*
 * Binds search results to rows. The name text comes from Tools.matcherSearchTitle, given the theme
 * focus color, the row text and the current keyStr. fromType picks the row form: 0 shows the
 * symbol with its logo loaded through GlideUtils, and 1 shows symbol/reference with the icon
 * hidden. Both setters only store values that later binds read.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.SearchReferenceBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class ExchangeSearchAdpter extends BaseQuickAdapter<SearchReferenceBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Values other than 0 and 1 bind nothing, so a reused row keeps its old text and icon.
     */
    int fromType = 0;
    /**
     * This stays null until setKeyStr is called and is passed to matcherSearchTitle as it is.
     */
    String keyStr;


    public ExchangeSearchAdpter(List<SearchReferenceBean> data) {
        super(R.layout.item_exchange_search, data);
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchReferenceBean item) {
        if (fromType == 0) {
            holder.setText(R.id.txv_name, Tools.
                    matcherSearchTitle(getContext().getResources().getColor(R.color.theme_focus), item.getSymbol(), keyStr));
            // Set back to VISIBLE because a row bound earlier with fromType 1 may have hidden it.
            holder.getView(R.id.img_icon).setVisibility(View.VISIBLE);
            GlideUtils.getInstance(getContext()).load(item.getLogo(),(ImageView) holder.getView(R.id.img_icon));
        }else if(1==fromType){
            holder.getView(R.id.img_icon).setVisibility(View.GONE);
            holder.setText(R.id.txv_name, Tools.
                    matcherSearchTitle(getContext().getResources().getColor(R.color.theme_focus), item.getSymbol()+"/"+item.getReference(), keyStr));
        }
    }
}

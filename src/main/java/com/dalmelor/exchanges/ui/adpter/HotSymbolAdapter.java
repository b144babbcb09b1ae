/*
 * Shows a list of hot symbols, each row holding the symbol name and a logo image loaded through
 * GlideUtils.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.HotSymbolBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class HotSymbolAdapter extends BaseQuickAdapter<HotSymbolBean, BaseViewHolder> implements LoadMoreModule {

    public HotSymbolAdapter(List<HotSymbolBean> data) {
        super(R.layout.item_hot_symbol, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSymbolBean item) {
        helper.setText(R.id.tv_name, item.getSymbol());
        // The logo URL from the bean is handed to GlideUtils, which loads it into the row's
        // ImageView.
        GlideUtils.getInstance(getContext()).load(item.getLogo(), (ImageView) helper.getView(R.id.iv_logo));
    }
}

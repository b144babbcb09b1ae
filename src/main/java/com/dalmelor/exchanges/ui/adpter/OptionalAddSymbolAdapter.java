/*
 * Lists coin symbols for adding, each with name, a logo loaded through GlideUtils and a status
 * icon.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OptionalSearchDefaultBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class OptionalAddSymbolAdapter extends BaseQuickAdapter<OptionalSearchDefaultBean.Symbol, BaseViewHolder> implements LoadMoreModule {

    public OptionalAddSymbolAdapter(@Nullable List<OptionalSearchDefaultBean.Symbol> data) {
        super(R.layout.item_optional_add_symbol, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionalSearchDefaultBean.Symbol item) {
        // The icon is chosen from isLocalSelected on every bind: optional_delete when selected,
        // optional_add otherwise. Flipping the flag takes effect once the row is rebound.
        helper.setText(R.id.tv_name, item.getSymbol())
                .setImageResource(R.id.iv_status, item.isLocalSelected() ? R.mipmap.optional_delete : R.mipmap.optional_add);
        GlideUtils.getInstance(getContext()).load(item.getLogo(), (ImageView) helper.getView(R.id.iv_logo));
    }
}

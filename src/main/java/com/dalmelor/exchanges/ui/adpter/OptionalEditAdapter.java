/*
 * Binds collected entries in an editable list that the library's DraggableModule lets users
 * reorder by dragging. Each row shows either a bare symbol or a symbol, reference and exchange
 * pair, plus a logo and a selection circle. The circle only reflects item.isSelected(), so
 * changing the flag elsewhere needs a rebind to show.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CollectSymbolBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

/**
 * 自选编辑
 */
public class OptionalEditAdapter extends BaseQuickAdapter<CollectSymbolBean, BaseViewHolder> implements LoadMoreModule, DraggableModule {

    public OptionalEditAdapter(@Nullable List<CollectSymbolBean> data) {
        super(R.layout.item_optional_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectSymbolBean item) {
        // A null or empty reference shows only tv_symbol; otherwise the rl_pairs group is shown.
        // Both views' visibility is set each time so reused rows don't keep the previous layout.
        if (TextUtils.isEmpty(item.getReference())) {
            helper.getView(R.id.tv_symbol).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_pairs).setVisibility(View.GONE);
            helper.setText(R.id.tv_symbol, item.getSymbol());
        } else {
            helper.getView(R.id.tv_symbol).setVisibility(View.GONE);
            helper.getView(R.id.rl_pairs).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_symbol2, item.getSymbol())
                    .setText(R.id.tv_reference, "/" + item.getReference())
                    .setText(R.id.tv_exchange, item.getExchange());
        }

        // The logo and the selection icon are bound in both cases, into the same views.
        GlideUtils.getInstance(getContext()).load(item.getLogo(),helper.getView(R.id.iv_icon));
        helper.setImageResource(R.id.iv_select, item.isSelected() ? R.mipmap.choice_circle_select_true : R.mipmap.choice_circle_select_false);
    }
}

/*
 * Binds news entries for a coin: title, creation time, source, and an optional rounded thumbnail.
 * The title colour and divider colour are resolved through ThemeManager on every bind, so a theme
 * change reaches each row once it is rebound.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.SymbolInfoListBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

/**
 * 币种的cell详情
 */
public class SymbolInfoListAdapter extends BaseQuickAdapter<SymbolInfoListBean, BaseViewHolder> implements LoadMoreModule {
    public SymbolInfoListAdapter(@Nullable List<SymbolInfoListBean> data) {
        super(R.layout.item_symbol_info_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SymbolInfoListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_source, item.getFrom());
        //根据分割线的颜色 + 文字的颜色
        helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.k_info_title_tx_color)));
        helper.getView(R.id.line_symbol).setBackgroundColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f1f1f1_0f273a)));
        // A null or empty URL hides the picture. The other branch sets it visible again, because a
        // recycled holder may arrive hidden.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            helper.getView(R.id.iv_picture).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_picture).setVisibility(View.VISIBLE);
            // The 6 is passed straight through as loadRound's rounding argument.
            GlideUtils.getInstance(getContext()).loadRound(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_picture), 6);
        }
    }
}

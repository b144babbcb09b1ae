/*
 * Binds one header row per quotation bean into item_symbol_quotation_title, showing the symbol,
 * its reference text, the exchange name and the exchange logo, with theme colors reapplied on each
 * bind.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.SymbolQuotationBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class SymbolQuotationTitleAdapter extends BaseQuickAdapter<SymbolQuotationBean, BaseViewHolder> implements LoadMoreModule {

    public SymbolQuotationTitleAdapter(@Nullable List<SymbolQuotationBean> data) {
        super(R.layout.item_symbol_quotation_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SymbolQuotationBean bean) {
        // The symbol gets a trailing slash, so "BTC" is shown as "BTC/" beside the reference text.
        helper.setText(R.id.tv_symbol, bean.getSymbol() + "/")
                .setText(R.id.tv_reference, bean.getReference())
                .setText(R.id.tv_exchange, bean.getExchange());
        // The logo URL goes through the shared GlideUtils instance with loadNoCrop into iv_logo.
        GlideUtils.getInstance(getContext()).loadNoCrop(bean.getExchangeLogo(), (ImageView) helper.getView(R.id.iv_logo));
        // Symbol text and divider colors follow the theme that is active when the row is bound.
        helper.setTextColor(R.id.tv_symbol, getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));
        helper.getView(R.id.line_symbol).setBackgroundColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f4f5f5_00111e)));
    }

}

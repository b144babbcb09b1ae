/*
 * Renders search results as sections built from OptionSearchSection. Header rows show a symbol
 * with its add button, and normal rows show trading pairs taken from the nested reference bean.
 * The keyword set through setKeyStr goes to Tools.matcherSearchTitle with the theme_focus color to
 * highlight matches in each symbol. It is read on every bind, so it should be set before rows are
 * bound or followed by a refresh. The add button's label and background follow the relevant
 * local-selected flag.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OptionSearchSection;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.List;

public class OptionalSearchAdapter extends BaseSectionQuickAdapter<OptionSearchSection, BaseViewHolder> implements LoadMoreModule {
    /**
     * Null until setKeyStr is called; it is passed to the highlighter as it stands.
     */
    String keyStr;

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    /**
     * The parameters come as normal then header, but the header layout goes to super and the
     * normal one is set afterwards, so swapping the arguments swaps the layouts.
     */
    public OptionalSearchAdapter(int normalLayout, int headerLayout, List<OptionSearchSection> data) {
        super(headerLayout, data);
        setNormalLayout(normalLayout);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder holder, @NonNull OptionSearchSection optionSearchSection) {
        // Header rows read the symbol, selection flag and logo straight from the section, not from
        // the nested reference bean.
        holder.setText(R.id.tv_symbol, Tools.matcherSearchTitle(getContext().getResources().getColor(R.color.theme_focus), optionSearchSection.getSymbol(), keyStr))
                .setText(R.id.tv_add_symbol, optionSearchSection.isLocalSelected() ? getContext().getResources().getString(R.string.already_add) :
                        getContext().getResources().getString(R.string.symbol_add_optional));
        // Gray background when the symbol is already added, blue when it can still be added.
        holder.getView(R.id.tv_add_symbol).setBackgroundResource(optionSearchSection.isLocalSelected() ?
                R.drawable.round_corner_3_gray_solid_bg : R.drawable.round_corner_3_blue_solid_bg);

        GlideUtils.getInstance(getContext()).load(optionSearchSection.getLogo(),holder.getView(R.id.iv_logo));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull OptionSearchSection optionSearchSection) {
        // Normal rows dereference getSearchReferenceBean() without a check, so each non-header
        // section must carry one or binding throws.
        holder.setText(R.id.tv_pairs_symbol, Tools.matcherSearchTitle(getContext().getResources().getColor(R.color.theme_focus), optionSearchSection.getSearchReferenceBean().getSymbol(), keyStr))
                .setText(R.id.tv_reference, "/" + optionSearchSection.getSearchReferenceBean().getReference())
                .setText(R.id.tv_exchange, optionSearchSection.getSearchReferenceBean().getExchange())
                .setText(R.id.tv_add_pairs, optionSearchSection.getSearchReferenceBean().isLocalSelected() ? getContext().getResources().getString(R.string.already_add) : getContext().getResources().getString(R.string.symbol_add_optional));
        // The label text and this background both follow the nested reference bean's flag.
        holder.getView(R.id.tv_add_pairs).setBackgroundResource(optionSearchSection.getSearchReferenceBean().isLocalSelected() ? R.drawable.round_corner_3_gray_solid_bg : R.drawable.round_corner_3_blue_solid_bg);
    }
}

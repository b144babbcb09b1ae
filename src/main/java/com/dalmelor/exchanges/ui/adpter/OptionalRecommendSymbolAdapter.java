/*
 * Binds recommended symbols, showing name, logo and a status icon. setStatusType chooses which
 * pair of icons represents each item's isSelect flag.
 */
package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.HotSymbolBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class OptionalRecommendSymbolAdapter extends BaseQuickAdapter<HotSymbolBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 0 uses the select/unselect icons and 1 uses the add/delete icons; any other value leaves
     * iv_status as the layout or the reused row had it.
     */
    private int statusType=0;

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public OptionalRecommendSymbolAdapter(List<HotSymbolBean> data) {
        super(R.layout.item_optionsl_recommend_symbol, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotSymbolBean hotSymbolBean) {
        holder.setText(R.id.tv_name,hotSymbolBean.getSymbol());
        GlideUtils.getInstance(getContext()).load(hotSymbolBean.getLogo(),holder.getView(R.id.iv_logo));
        // In mode 1 a selected item shows optional_add and an unselected one shows
        // optional_delete.
        switch (statusType){
            case 0:
                holder.setImageResource(R.id.iv_status,hotSymbolBean.isSelect()? R.mipmap.optional_select : R.mipmap.optional_unselect);
                break;
            case 1:
                holder.setImageResource(R.id.iv_status,hotSymbolBean.isSelect()? R.mipmap.optional_add : R.mipmap.optional_delete);
                break;
                default:
                    break;
        }
    }

}

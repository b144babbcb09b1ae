/*
 * Shows EntrustTypeBean rows by their order type text, each with a select or unselect icon.
 * convert marks the row whose text equals the string set by setCurrentStr.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.EntrustTypeBean;

import java.util.List;

public class ExerciseEntrustFiltrateTypeSelectAdpter extends BaseQuickAdapter<EntrustTypeBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Selected order type text; null or empty marks no row.
     */
    private String currentStr;

    /**
     * Only stores the value; rows on screen change once they are bound again.
     */
    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public ExerciseEntrustFiltrateTypeSelectAdpter(List<EntrustTypeBean> data) {
        super(R.layout.item_exercise_mine_price_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustTypeBean item) {

        helper.setText(R.id.txv_name, item.getOrderTypeStr());

        // An exact, case-sensitive match gets the select icon. Every other row gets the unselect
        // icon so that recycled views are reset.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getOrderTypeStr())) {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap
                    .mine_price_show_select));
        } else {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap
                    .mine_price_show_unselect));
        }

    }
}

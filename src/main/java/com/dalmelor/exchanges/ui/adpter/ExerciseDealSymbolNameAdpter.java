/*
 * Lists SrBean entries as symbol/reference labels and colours the one that equals the stored
 * selection. The label and the comparison are built the same way, so the caller must pass the
 * selection in the same symbol/reference form.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.TradeListBean;

import java.util.List;

public class ExerciseDealSymbolNameAdpter extends BaseQuickAdapter<TradeListBean.PairsBean.SrBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Selected label in symbol/reference form; null or empty leaves every row uncoloured.
     */
    private String currentStr;

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public ExerciseDealSymbolNameAdpter(List<TradeListBean.PairsBean.SrBean> data) {
        super(R.layout.item_exercise_deal_symbol, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListBean.PairsBean.SrBean item) {

        // The label is the symbol, a slash and the reference, so "X" and "Y" give "X/Y". A null
        // part appears as the text null through string concatenation.
        helper.setText(R.id.txv_name, item.getSymbol() + "/" + item.getReference());

        // The matching row gets colorAccent and every other row gets exercuse_text; both are set
        // because views are recycled.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getSymbol() + "/" + item.getReference())) {
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color
                    .colorAccent));
        } else {
            ((TextView) helper.getView(R.id.txv_name)).setTextColor(getContext().getResources().getColor(R.color
                    .exercuse_text));
        }

    }
}

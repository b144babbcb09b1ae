/*
 * Renders exchange names as pill labels whose text color and background depend on each bean's
 * selected flag. A blank spacer view is shown only in the first row.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ExchangeListBean;

import java.util.List;

public class ExchangeListAdapter extends BaseQuickAdapter<ExchangeListBean, BaseViewHolder> implements LoadMoreModule {

    public ExchangeListAdapter(@Nullable List<ExchangeListBean> data) {
        super(R.layout.item_exchange_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeListBean item) {
        // getSelected is unboxed with booleanValue, so it must not return null; a null Boolean
        // throws when the row is bound.
        helper.setText(R.id.tv_exchange_name, item.getName())
                .setTextColor(R.id.tv_exchange_name, item.getSelected().booleanValue() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.color_8d9fac))
                .setBackgroundResource(R.id.tv_exchange_name, item.getSelected().booleanValue() ? R.drawable.exchange_name_selected : R.drawable.exchange_name_unselected);
        // The spacer is visible only at layout position 0 and hidden with GONE elsewhere, so it
        // takes no space in the rows below.
        helper.getView(R.id.view_blank).setVisibility(helper.getLayoutPosition()==0?View.VISIBLE:View.GONE);
    }

}

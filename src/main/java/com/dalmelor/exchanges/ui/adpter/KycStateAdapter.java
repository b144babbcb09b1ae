/*
 * Shows each state of a GlobalCountryBean as one row of the shared item_kyc_state layout,
 * displaying its name.
 */
package com.dalmelor.exchanges.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.GlobalCountryBean;

import java.util.List;

public class KycStateAdapter extends BaseQuickAdapter<GlobalCountryBean.StateBean, BaseViewHolder> implements LoadMoreModule {


    public KycStateAdapter(@Nullable List<GlobalCountryBean.StateBean> data) {
        super(R.layout.item_kyc_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GlobalCountryBean.StateBean item) {
        // Only the state's name is shown. Other fields of the bean are not read here.
        helper.setText(R.id.tv_state, item.getName());

    }
}

/*
 * Lists order types as filter options by their display string. The row whose string equals the
 * stored selection shows the selected icon.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.EntrustTypeBean;

import java.util.List;

public class EntrustFiltrateTypeSelectAdpter extends BaseQuickAdapter<EntrustTypeBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Display string of the chosen order type; null or empty leaves every row unselected.
     */
    private String currentStr;

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public EntrustFiltrateTypeSelectAdpter(List<EntrustTypeBean> trendBeanList) {
        super(R.layout.item_mine_price_show, trendBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustTypeBean item) {
        helper.setText(R.id.txv_name, item.getOrderTypeStr());
        // The comparison uses the same getOrderTypeStr value that is shown in the label, so the
        // selection must be stored in that exact displayed form.
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getOrderTypeStr())) {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        } else {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));
        }
    }
}

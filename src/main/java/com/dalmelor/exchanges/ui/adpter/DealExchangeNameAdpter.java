/*
 * Lists exchanges from TradeListBean items, showing each exchange name with a select or unselect
 * icon. The row whose exchange equals the string given to setCurrentStr is drawn as selected.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.TradeListBean;

import java.util.List;

public class DealExchangeNameAdpter extends BaseQuickAdapter<TradeListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read only during binding, and the setter does not rebind rows, so the list must be refreshed
     * for the icons to follow a change. A null or empty value leaves every row unselected. If
     * several items share the same exchange name, all of them are marked.
     */
    private String currentStr;

    public void setCurrentStr(String currentStr) {
        this.currentStr = currentStr;
    }

    public DealExchangeNameAdpter(List<TradeListBean> data) {
        super(R.layout.item_mine_price_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListBean item) {
        helper.setText(R.id.txv_name, item.getExchange());
        if (!TextUtils.isEmpty(currentStr) && currentStr.equals(item.getExchange())) {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_select));
        } else {
            helper.setImageDrawable(R.id.img_select, getContext().getResources().getDrawable(R.mipmap.mine_price_show_unselect));
        }
    }
}

package com.dalmelor.exchanges.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;

import java.util.List;

/**
 * 行情搜索历史
 * One cell per searched symbol, with a delete icon (iv_delete) that the screen
 * registers as a child click.
 */
public class QuotationHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public QuotationHistoryAdapter(List<String> data) {
        super(R.layout.item_quotation_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}

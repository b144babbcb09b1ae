/*
 * Binds concept-partition rows from ConceptPartitionBean: symbol, name, change percentage, and a
 * price in the currency chosen by priceType. The change text and the price are both coloured fall
 * or rise, depending on whether the change string contains a minus sign. setPriceType only stores
 * the code for the next binding.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ConceptPartitionBean;

import java.util.List;

/**
 * 消息 首页
 *
 */
public class MessageConceptPartitionAdpter extends BaseQuickAdapter<ConceptPartitionBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD; any other value sets no price text.
     */
    int priceType = 0;
    public MessageConceptPartitionAdpter(List<ConceptPartitionBean> data) {
        super(R.layout.item_message_first_concept_partition, data);
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConceptPartitionBean item) {
           helper.setText(R.id.txv_bitcoin_type, item.getSymbol())
                .setText(R.id.txv_price_percent, item.getIncrease()).setText(R.id.txv_name,item.getName());
        // Both views are coloured in each branch so reused rows never keep an old colour. A null
        // or empty change string is treated as a rise.
        if (!TextUtils.isEmpty(item.getIncrease())&&item.getIncrease().contains("-")){
            helper.setTextColor(R.id.txv_price_percent, getContext().getResources().getColor(R.color.text_color_fall));
            helper.setTextColor(R.id.txv_price, getContext().getResources().getColor(R.color.text_color_fall));
        }else {
            helper.setTextColor(R.id.txv_price_percent, getContext().getResources().getColor(R.color.text_color_rise));
            helper.setTextColor(R.id.txv_price, getContext().getResources().getColor(R.color.text_color_rise));
        }
        // Example: priceType 4 writes getSgdPrice into txv_price, which already has its colour
        // from above.
        switch (priceType) {
            case 0:
                helper.setText(R.id.txv_price, item.getCnyPrice());
                break;
            case 1:
                helper.setText(R.id.txv_price, item.getUsdPrice());
                break;
            case 2:
                helper.setText(R.id.txv_price, item.getJpyPrice());
                break;
            case 3:
                helper.setText(R.id.txv_price, item.getKrwPrice());
                break;
            case 4:
                helper.setText(R.id.txv_price, item.getSgdPrice());
                break;
        }
    }
}

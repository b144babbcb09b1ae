/*
 * Binds rows of BitcoinMarketBean: symbol, change percentage, and a price in the currency chosen
 * by priceType. Instead of badge backgrounds, it colours both the change text and the price. They
 * use the fall colour when the change string contains a minus sign and the rise colour otherwise.
 * setPriceType only stores the code; the caller must refresh the rows to show the change.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.BitcoinMarketBean;

import java.util.List;

/**
 * 消息 首页
 *
 */
public class MessageBitCoinMarketAdpter extends BaseQuickAdapter<BitcoinMarketBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD; any other value sets no price text.
     */
    int priceType = 0;
    public MessageBitCoinMarketAdpter(List<BitcoinMarketBean> data) {
        super(R.layout.item_message_first_bitcoin, data);
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BitcoinMarketBean item) {
       helper.setText(R.id.txv_bitcoin_type, item.getSymbol())
                .setText(R.id.txv_price_percent, item.getIncrease());
        // Both texts are coloured in each branch, so a reused row never keeps the previous item's
        // colour. A null or empty change string counts as a rise.
        if (!TextUtils.isEmpty(item.getIncrease())&&item.getIncrease().contains("-")){
            helper.setTextColor(R.id.txv_price_percent, getContext().getResources().getColor(R.color.text_color_fall));
            helper.setTextColor(R.id.txv_price, getContext().getResources().getColor(R.color.text_color_fall));
        }else {
            helper.setTextColor(R.id.txv_price_percent, getContext().getResources().getColor(R.color.text_color_rise));
            helper.setTextColor(R.id.txv_price, getContext().getResources().getColor(R.color.text_color_rise));
        }
        // Example: priceType 2 shows getJpyPrice in the rise or fall colour already set above.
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

/*
 * Binds each ExchangePairBeanV3 to a row showing the pair, its volume, the last price and the
 * change, plus a converted price in the currency that priceType picks. The change label's
 * background follows the sign in the change string. setPriceType only stores the index, so it
 * affects only rows bound after the call.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ExchangePairBeanV3;

import java.util.List;

public class ExchangePairListAdapter extends BaseQuickAdapter<ExchangePairBeanV3, BaseViewHolder> implements LoadMoreModule {
    //法币类型
    int priceType = 0;

    public ExchangePairListAdapter(List<ExchangePairBeanV3> data) {
        super(R.layout.item_exchange_pair_list, data);
    }


    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, ExchangePairBeanV3 item) {
        // The volume text is the localized prefix joined directly to the amount, a space and the
        // symbol, for example prefix + "120.5" + " " + "BTC". Concatenation turns a null volume
        // into the text null.
        viewHolder.setText(R.id.tv_symbol, item.getSymbol())
                .setText(R.id.tv_reference, "/" + item.getReference())
                .setText(R.id.tv_volume, getContext().getResources().getString(R.string.volume) + item.getVolume() + " " + item.getSymbol())
                .setText(R.id.tv_lastPrice,item.getLastPrice())
                .setText(R.id.tv_increase,item.getIncrease());
        // 红色/绿色的
        if (!TextUtils.isEmpty(item.getIncrease())
                && item.getIncrease().contains("-")) {
            // The background is set in both branches because recycled rows would otherwise keep
            // the previous item's drawable.
            viewHolder.getView(R.id.tv_increase).
                    setBackground(getContext().getResources().
                            getDrawable(R.drawable.money_button_minus)
                    );
        }else{
            viewHolder.getView(R.id.tv_increase).
                    setBackground(getContext().getResources().
                            getDrawable(R.drawable.money_button_add)
                    );
        }
        //切换法定货币
        switch (priceType){
            // Indexes 0 to 4 select the cny, usd, jpy, krw and sgd price getters in that order.
            // Any other value leaves tv_price untouched, so a reused row may show a stale price.
            case 0:
                viewHolder.setText(R.id.tv_price,item.getCnyPrice());
                break;
            case 1:
                viewHolder.setText(R.id.tv_price,item.getUsdPrice());
                break;
            case 2:
                viewHolder.setText(R.id.tv_price,item.getJpyPrice());
                break;
            case 3:
                viewHolder.setText(R.id.tv_price,item.getKrwPrice());
                break;
            case 4:
                viewHolder.setText(R.id.tv_price,item.getSgdPrice());
                break;
            default:
                break;
        }

    }

}

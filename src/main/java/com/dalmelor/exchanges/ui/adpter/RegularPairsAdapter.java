/*
 * Lists the trading pairs of a market with symbol, reference and market price. The price colour
 * follows the sign of the increase text. The row matching both symbolStr and referenceStr gets the
 * color_edf5ff background, and the others are transparent.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RegularTradeBean;

import java.util.List;

public class RegularPairsAdapter extends BaseQuickAdapter<RegularTradeBean.PairsBean.SrListBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Both fields are set together by setPairs and must be non-null before rows bind, since
     * convert calls equals on each.
     */
    private String symbolStr, referenceStr;

    public RegularPairsAdapter(@Nullable List<RegularTradeBean.PairsBean.SrListBean> data) {
        super(R.layout.item_regular_pairs, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RegularTradeBean.PairsBean.SrListBean item) {

        // Both parts must match for the highlight: after setPairs("BTC","USDT") the BTC/USDT row
        // is highlighted and BTC/ETH is not. The increase "0.8" gives the rise colour; "-1.2" or
        // an empty value gives the fall colour.
        helper.setText(R.id.tv_symbol, item.getSymbol())
                .setText(R.id.tv_reference, item.getReference())
                .setText(R.id.tv_market_price, item.getMarketPrice())
                .setTextColor(R.id.tv_market_price, !TextUtils.isEmpty(item.getIncrease()) && !item.getIncrease().contains("-") ? getContext().getResources().getColor(R.color.text_color_rise) : getContext().getResources().getColor(R.color.text_color_fall))
                .setBackgroundColor(R.id.ll_root, symbolStr.equals(item.getSymbol()) && referenceStr.equals(item.getReference()) ? getContext().getResources().getColor(R.color.color_edf5ff) : getContext().getResources().getColor(R.color.transparent));
    }

    public void setPairs(String symbol, String reference) {
        symbolStr = symbol;
        referenceStr = reference;
    }
}

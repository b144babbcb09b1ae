/*
 * Shows one row per symbol from an increase-distribution result: the name, the logo, the change
 * text with a background that marks a rise or fall, and a price in the currency chosen by
 * setPriceType. Price selection uses the same 0 to 4 currency codes, with the same getters, as the
 * quotation adapter.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.IncreaseDistributionBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class SymbolRangeAdapter extends BaseQuickAdapter<IncreaseDistributionBean.SymbolRange, BaseViewHolder> implements LoadMoreModule {
    /**
     * Currency code: 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD, by the getter each case calls; it starts
     * at CNY.
     */
    int priceType = 0;

    public SymbolRangeAdapter(@Nullable List<IncreaseDistributionBean.SymbolRange> data) {
        super(R.layout.item_symbol_range, data);
    }

    /**
     * Only stores the code; visible rows change only when they are bound again.
     */
    public void setPriceType(int type) {
        priceType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncreaseDistributionBean.SymbolRange item) {
        // A minus sign anywhere in the increase text selects money_button_minus, as for "-1.20%",
        // and every other text selects money_button_add.
        helper.setText(R.id.tv_name, item.getSymbol())
                .setText(R.id.tv_range, item.getIncrease())
                .setBackgroundResource(R.id.tv_range, item.getIncrease().contains("-") ? R.drawable.money_button_minus : R.drawable.money_button_add);
        GlideUtils.getInstance(getContext()).load(item.getSymbolLogo(), (ImageView) helper.getView(R.id.iv_icon));
        // Codes outside 0 to 4 leave tv_price untouched.
        switch (priceType) {
            case 0:
                helper.setText(R.id.tv_price, item.getCnyPrice());
                break;
            case 1:
                helper.setText(R.id.tv_price, item.getUsdPrice());
                break;
            case 2:
                helper.setText(R.id.tv_price, item.getJpyPrice());
                break;
            case 3:
                helper.setText(R.id.tv_price, item.getKrwPrice());
                break;
            case 4:
                helper.setText(R.id.tv_price, item.getSgdPrice());
                break;
        }

    }

}

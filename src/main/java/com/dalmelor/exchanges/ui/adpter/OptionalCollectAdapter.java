/*
 * Binds collected market entries to list rows, switching between two layouts inside the same item
 * view depending on whether the entry has a reference symbol. For each row, convert fills either
 * the single-symbol section or the trading-pair section, and hides the other. The price text uses
 * whichever fiat price matches the priceType set through setPriceType. The field is read on every
 * bind, so a new value only appears on rows that are bound again. The increase text also picks a
 * rise or fall background by its sign.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CollectSymbolBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class OptionalCollectAdapter extends BaseQuickAdapter<CollectSymbolBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Selects the price column: 0 is CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD; any other value skips
     * setting the price text.
     */
    private int priceType = 0;

    public OptionalCollectAdapter(@Nullable List<CollectSymbolBean> data) {
        super(R.layout.item_optional_collect, data);
    }

    /**
     * Only stores the value; rows already on screen keep their old price until the adapter is
     * notified and rebinds them.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectSymbolBean item) {
        // A null or empty reference means a plain symbol row. Both branches set all four
        // visibilities because a recycled row may still carry the other layout's state.
        if (TextUtils.isEmpty(item.getReference())) {
            helper.getView(R.id.ll_symbol).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_symbol).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_pairs).setVisibility(View.GONE);
            helper.getView(R.id.line_pairs).setVisibility(View.GONE);

            GlideUtils.getInstance(getContext()).load(item.getLogo(),helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_symbol, item.getSymbol()).setText(R.id.tv_increase, item.getIncrease());
            // Maps priceType to one getter, e.g. priceType 1 writes getUsdPrice() into tv_price.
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
                default:
                    break;
            }
            // A fall is detected by any "-" in the increase string. For example, "-2.5%" gets the
            // minus background, while "3.1%", an empty value or null gets the add background.
            if (!TextUtils.isEmpty(item.getIncrease()) && item.getIncrease().contains("-")) {
                helper.getView(R.id.tv_increase).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_minus));
            } else {
                helper.getView(R.id.tv_increase).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_add));
            }
        } else {
            // Pair row: shows the symbol, "/" plus the reference, the exchange name and the last
            // price, and loads the logo into iv_pairs instead of iv_icon.
            helper.getView(R.id.ll_symbol).setVisibility(View.GONE);
            helper.getView(R.id.line_symbol).setVisibility(View.GONE);
            helper.getView(R.id.ll_pairs).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_pairs).setVisibility(View.VISIBLE);

            GlideUtils.getInstance(getContext()).load(item.getLogo(),helper.getView(R.id.iv_pairs));
            helper.setText(R.id.tv_symbol2, item.getSymbol()).setText(R.id.tv_reference, "/" + item.getReference()).setText(R.id.tv_exchange, item.getExchange())
                    .setText(R.id.tv_last_price, item.getLastPrice()).setText(R.id.tv_increase2, item.getIncrease());
            // Same priceType mapping as the symbol branch, but written into tv_price2.
            switch (priceType) {
                case 0:
                    helper.setText(R.id.tv_price2, item.getCnyPrice());
                    break;
                case 1:
                    helper.setText(R.id.tv_price2, item.getUsdPrice());
                    break;
                case 2:
                    helper.setText(R.id.tv_price2, item.getJpyPrice());
                    break;
                case 3:
                    helper.setText(R.id.tv_price2, item.getKrwPrice());
                    break;
                case 4:
                    helper.setText(R.id.tv_price2, item.getSgdPrice());
                    break;
                default:
                    break;
            }
            // Same sign rule as above, applied to tv_increase2 so the pair layout gets its own
            // background.
            if (!TextUtils.isEmpty(item.getIncrease()) && item.getIncrease().contains("-")) {
                helper.getView(R.id.tv_increase2).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_minus));
            } else {
                helper.getView(R.id.tv_increase2).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_add));
            }
        }

    }
}

/*
 * Renders market tickers as rows with symbol, "/reference", last price, change percentage and a
 * logo image. convert copies the text fields, hands the logo to GlideUtils to load into the icon,
 * and picks the background of the percentage label from the sign of the change string.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ExchangeMarkectBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class ExchangeMarkectAdpter extends BaseQuickAdapter<ExchangeMarkectBean, BaseViewHolder> implements LoadMoreModule {
    int priceType = 0;

    public ExchangeMarkectAdpter(List<ExchangeMarkectBean> trendBeanList) {
        super(R.layout.item_exchange_markect, trendBeanList);
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeMarkectBean item) {
        // The reference is prefixed with "/" so that it reads as the second half of the pair next
        // to the separate symbol label.
        helper.setText(R.id.txv_name, item.getSymbol()).setText(R.id.txv_price_percent, item.getIncrease())
                .setText(R.id.txv_reference, "/" + item.getReference())
                .setText(R.id.txv_money_value, item.getLastPrice());
        // The logo comes from the bean value through the GlideUtils instance for this context and
        // is placed into the icon view of the bound row.
        GlideUtils.getInstance(getContext()).load(item.getLogo(), (ImageView) helper.getView(R.id.img_icon));
        // A change string containing "-", such as "-2.1%", gets the minus background. A null or
        // empty value, or any value without a minus sign, gets the plus background.
        if (!TextUtils.isEmpty(item.getIncrease()) && item.getIncrease().contains("-")) {
            helper.getView(R.id.txv_price_percent).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_minus));
        } else {
            helper.getView(R.id.txv_price_percent).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_add));
        }
    }
}

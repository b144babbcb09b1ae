/*
 * Binds market list rows: each MarketItemBean becomes a row with its symbol, logo, a change figure
 * and a price in the currency chosen by priceType. convert shows one of two things. When the item
 * has no increase-type label, it shows a plain change badge, coloured by whether the change string
 * contains a minus sign. When a label is present, it shows a streak block instead, and the label's
 * suffix is swapped for English when the current language is en-us. setPriceType only stores the
 * code, so rows already on screen keep their old price until they are bound again.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.MultiLanguageUtil;

import java.util.List;

/**
 * 行情
 */
public class MarketListsAdapter extends BaseQuickAdapter<MarketItemBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Currency code read by convert for every row: 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD; any other
     * value sets no price text.
     */
    int priceType = 0;

    /**
     * Uses the item_market_list layout, and the given list becomes the adapter's data.
     * Implementing LoadMoreModule lets the library attach its load-more support to this adapter.
     */
    public MarketListsAdapter(List<MarketItemBean> data) {
        super(R.layout.item_market_list, data);
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           MarketItemBean item) {
        holder.setText(R.id.tv_name, item.getSymbol());
        GlideUtils.getInstance(getContext()).load(item.getLogo(), (ImageView) holder.getView(R.id.iv_icon));
        // A null or empty increase-type label selects the plain change badge; any other label
        // selects the streak block. Both branches set the visibility of both views because view
        // holders are reused, so a row bound in the other mode must be reset.
        if (TextUtils.isEmpty(item.getIncreaseTypeStr())) {
            holder.getView(R.id.tv_range).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_continuous_rise).setVisibility(View.GONE);
            holder.setText(R.id.tv_range, item.getIncrease());
            // The sign test looks for a minus anywhere in the text: "-2.1%" gets the minus
            // background, while "3.4%" or a null or empty value gets the add background.
            if (!TextUtils.isEmpty(item.getIncrease()) && item.getIncrease().contains("-")) {
                holder.getView(R.id.tv_range).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_minus));
            } else {
                holder.getView(R.id.tv_range).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_add));
            }
        } else {
            holder.getView(R.id.tv_range).setVisibility(View.GONE);
            holder.getView(R.id.ll_continuous_rise).setVisibility(View.VISIBLE);
            if ("en-us".equals(MultiLanguageUtil.getCurrentLanguage())) {
                // Order matters: a label containing 日涨幅 also contains 涨幅, so the longer suffix is
                // tested first. Testing 涨幅 first would leave 日 in front of "Day". Example: "3天连涨"
                // becomes "3Day".
                if (item.getIncreaseTypeStr().contains("天连涨")) {
                    holder.setText(R.id.tv_continuous_days, item.getIncreaseTypeStr().replace("天连涨", "Day"));
                } else if (item.getIncreaseTypeStr().contains("日涨幅")) {
                    holder.setText(R.id.tv_continuous_days, item.getIncreaseTypeStr().replace("日涨幅", "Day"));
                } else if (item.getIncreaseTypeStr().contains("涨幅")) {
                    holder.setText(R.id.tv_continuous_days, item.getIncreaseTypeStr().replace("涨幅", "Day"));
                } else {
                    // Labels that have none of the three suffixes are shown unchanged.
                    holder.setText(R.id.tv_continuous_days, item.getIncreaseTypeStr());
                }
            } else {
                holder.setText(R.id.tv_continuous_days, item.getIncreaseTypeStr());
            }
            holder.setText(R.id.tv_continuous_range, item.getIncrease());
        }
        //按计价货币显示价格
        switch (priceType) {
            case 0:
                holder.setText(R.id.tv_price, item.getCnyPrice());
                break;
            case 1:
                holder.setText(R.id.tv_price, item.getUsdPrice());
                break;
            case 2:
                holder.setText(R.id.tv_price, item.getJpyPrice());
                break;
            case 3:
                holder.setText(R.id.tv_price, item.getKrwPrice());
                break;
            case 4:
                holder.setText(R.id.tv_price, item.getSgdPrice());
                break;
        }
    }
}

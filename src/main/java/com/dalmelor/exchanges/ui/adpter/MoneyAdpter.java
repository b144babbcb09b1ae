/*
 * Binds coin market rows: name, volume, change, rank, logo, a main price in the currency picked by
 * priceType and a secondary price. The change text's sign picks the badge background behind the
 * percentage.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MoneyBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class MoneyAdpter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> implements LoadMoreModule {

    //0:CNY,1:USD,2:JPY,3:KRW,4:SGD
    int priceType = 0;

    public MoneyAdpter(List<MoneyBean> data) {
        super(R.layout.item_money, data);
    }

    /**
     * Only stores the value. Rows already on screen keep their old prices until the list is
     * rebound.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyBean item) {
        holder.setText(R.id.txv_name, item.getSymbol())
                .setText(R.id.txv_all, item.getVolume())
                .setText(R.id.txv_price_percent, item.getIncrease())
                .setText(R.id.txv_rank, "/#" + item.getRank());
        GlideUtils.getInstance(getContext()).load(item.getLogo(), (ImageView) holder.getView(R.id.img_icon));
        // A change such as "-2.5" contains "-" and gets the minus badge. "3.1" or an empty value
        // gets the add badge.
        if (!TextUtils.isEmpty(item.getIncrease()) && item.getIncrease().contains("-")) {
            holder.getView(R.id.txv_price_percent).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_minus));
        } else {
            holder.getView(R.id.txv_price_percent).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_add));
        }

        // secondary price: CNY when the main price is USD, otherwise USD
        if (1 == priceType) {
            // Only priceType 1 shows CNY here, so the secondary field differs from the main one
            // except when priceType is 0.
            holder.setText(R.id.txv_money_type_or, item.getCnyPrice());
        } else {
            holder.setText(R.id.txv_money_type_or, item.getUsdPrice());
        }
        // For example, priceType 2 shows the JPY price here and the USD price in the secondary
        // field. Values outside 0 to 4 leave this field untouched.
        switch (priceType) {
            case 0:
                holder.setText(R.id.txv_money_type, item.getCnyPrice());
                break;
            case 1:
                holder.setText(R.id.txv_money_type, item.getUsdPrice());
                break;
            case 2:
                holder.setText(R.id.txv_money_type, item.getJpyPrice());
                break;
            case 3:
                holder.setText(R.id.txv_money_type, item.getKrwPrice());
                break;
            case 4:
                holder.setText(R.id.txv_money_type, item.getSgdPrice());
                break;
        }
    }
}

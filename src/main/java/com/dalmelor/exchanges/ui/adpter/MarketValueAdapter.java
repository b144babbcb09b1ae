/*
 * Binds market-cap ranking rows: symbol, rank prefixed with "#", change badge, logo, and a market
 * value with a main and a secondary price chosen by priceType. The value and the main price follow
 * the selected currency. The secondary price is USD, except when USD is selected, in which case it
 * is CNY. The badge background depends on whether the change string contains a minus sign.
 * setPriceType only stores the code, so the caller must refresh the rows to show the new currency.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.MarketValueItemBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

public class MarketValueAdapter extends BaseQuickAdapter<MarketValueItemBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD; any other value leaves the value view and both price
     * views unset.
     */
    private int priceType = 0;
    public MarketValueAdapter(@Nullable List<MarketValueItemBean> data) {
        super(R.layout.item_market_value, data);
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder holder, MarketValueItemBean bean) {
        // The rank is concatenated as text, so rank 5 shows as "#5".
        holder.setText(R.id.tv_symbol,bean.getSymbol())
                .setText(R.id.tv_rank,"#"+bean.getRank())
               .setText(R.id.tv_increase,bean.getIncrease());
        // Example: priceType 1 sets the USD market value and USD price, with the CNY price below.
        // priceType 3 sets the KRW value and KRW price, with the USD price below.
        switch (priceType) {
            case 0:
                holder.setText(R.id.tv_value, bean.getCnyMarketValue());
                holder.setText(R.id.tv_main_price,bean.getCnyPrice());
                holder.setText(R.id.tv_sub_price,bean.getUsdPrice());
                break;
            case 1:
                holder.setText(R.id.tv_value, bean.getUsdMarketValue());
                holder.setText(R.id.tv_main_price,bean.getUsdPrice());
                holder.setText(R.id.tv_sub_price,bean.getCnyPrice());
                break;
            case 2:
                holder.setText(R.id.tv_value, bean.getJpyMarketValue());
                holder.setText(R.id.tv_main_price,bean.getJpyPrice());
                holder.setText(R.id.tv_sub_price,bean.getUsdPrice());
                break;
            case 3:
                holder.setText(R.id.tv_value, bean.getKrwMarketValue());
                holder.setText(R.id.tv_main_price,bean.getKrwPrice());
                holder.setText(R.id.tv_sub_price,bean.getUsdPrice());
                break;
            case 4:
                holder.setText(R.id.tv_value, bean.getSgdMarketValue());
                holder.setText(R.id.tv_main_price,bean.getSgdPrice());
                holder.setText(R.id.tv_sub_price,bean.getUsdPrice());
                break;
        }
       // A minus sign anywhere in the change string picks the minus background; a null or empty
       // string gets the add background.
       if (!TextUtils.isEmpty(bean.getIncrease())&&bean.getIncrease().contains("-")){
           holder.getView(R.id.tv_increase).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_minus));
        }else {
           holder.getView(R.id.tv_increase).setBackground(getContext().getResources().getDrawable(R.drawable.money_button_add));
       }
        GlideUtils.getInstance(getContext()).load(bean.getLogo(), (ImageView) holder.getView(R.id.iv_icon));
    }
}

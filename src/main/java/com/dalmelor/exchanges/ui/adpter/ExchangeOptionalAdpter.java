/*
 * Binds each ExchangeOptionalBean to one list row showing the exchange name, the pair as
 * symbol/reference, the change, the last price, and a second price in the currency that priceType
 * selects. A selection mode, set through setSelect, hides the change label and shows a check icon
 * and a second image. Each item's selectClick flag then picks which check drawable the icon shows.
 * Neither setter rebinds anything itself, so rows already on screen keep their old state until the
 * adapter binds them again.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ExchangeOptionalBean;

import java.util.List;

public class ExchangeOptionalAdpter extends BaseQuickAdapter<ExchangeOptionalBean, BaseViewHolder> implements LoadMoreModule, DraggableModule {

    /**
     * Index into the price switch in convert. Values 0 to 4 each pick one price getter. Any other
     * value leaves txv_money_type_or untouched, so a reused row keeps the previous item's text.
     */
    int priceType = 0;
    /**
     * Read only in convert and shared by every row, so selection mode is all rows or none.
     */
    boolean selectFlag=false;

    public ExchangeOptionalAdpter(List<ExchangeOptionalBean> data) {
        super(R.layout.item_exchange_optional, data);
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder holder,ExchangeOptionalBean item) {
        holder.setText(R.id.txv_name, item.getExchange())
                .setText(R.id.txv_usdt, item.getSymbol() + "/" + item.getReference())
                .setText(R.id.txv_price_percent, item.getIncrease())
                .setText(R.id.txv_money_type, item.getLastPrice());
        // Both branches set all three views because rows are reused, and a view hidden for one
        // item would otherwise stay hidden for the next.
        if(selectFlag){
            holder.getView(R.id.img_icon).setVisibility(View.VISIBLE);
            holder.getView(R.id.txv_price_percent).setVisibility(View.GONE);
            holder.getView(R.id.img_top).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.img_icon).setVisibility(View.GONE);
            holder.getView(R.id.txv_price_percent).setVisibility(View.VISIBLE);
            holder.getView(R.id.img_top).setVisibility(View.GONE);
        }
        // Both drawables are set explicitly for the same reuse reason, so a recycled row never
        // keeps another item's check state.
        if (item.isSelectClick()) {
            ((ImageView)holder.getView(R.id.img_icon)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_select_gou));
        } else {
            ((ImageView)holder.getView(R.id.img_icon)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_select));
        }
        // A change string with a minus sign anywhere, for example "-2.5%", gets the minus
        // background. Null, empty or "+1.2%" all get the add background.
        if (!TextUtils.isEmpty(item.getIncrease())
                && item.getIncrease().contains("-")) {
            holder.getView(R.id.txv_price_percent).
                    setBackground(getContext().getResources().
                            getDrawable(R.drawable.money_button_minus));
        }else{
            holder.getView(R.id.txv_price_percent).
                    setBackground(getContext().getResources().
                            getDrawable(R.drawable.money_button_add));

        }
        switch (priceType){
            case 0:
                holder.setText(R.id.txv_money_type_or, item.getCnyPrice());
                break;
            case 1:
                holder.setText(R.id.txv_money_type_or, item.getUsdPrice());
                break;
            case 2:
                holder.setText(R.id.txv_money_type_or, item.getJpyPrice());
                break;
            case 3:
                holder.setText(R.id.txv_money_type_or, item.getKrwPrice());
                break;
            case 4:
                holder.setText(R.id.txv_money_type_or, item.getSgdPrice());
                break;
            default:
                break;
        }

    }

    public void setSelect(boolean selectFlag){
        this.selectFlag=selectFlag;
    }
}

/*
 * Binds partition rows from PartitionListBean: symbol, volume, change badge, rank, logo and two
 * prices. txv_money_type shows the price in the currency chosen by priceType. txv_money_type_or
 * shows a second price: CNY when priceType is 1, and USD otherwise. The badge background follows
 * whether the change string contains a minus sign.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.PartitionListBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;

import java.util.List;

/**
 * 消息 首页
 *
 */
public class MessageConceptParitionAdpter extends BaseQuickAdapter<PartitionListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD, as used by the switch below.
     */
    int priceType = 0;
    public MessageConceptParitionAdpter(List<PartitionListBean> data) {
        super(R.layout.item_message_concept_parition, data);
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartitionListBean item) {
        // The rank gets a "/#" prefix, so rank 12 shows as "/#12".
        helper.setText(R.id.txv_name, item.getSymbol())
                .setText(R.id.txv_all, item.getVolume())
                .setText(R.id.txv_price_percent, item.getIncrease())
                .setText(R.id.txv_rank,"/#"+item.getRank());


        GlideUtils.getInstance(getContext()).load(item.getLogo(), (ImageView) helper.getView(R.id.img_icon));
        if (!TextUtils.isEmpty(item.getIncrease())&&item.getIncrease().contains("-")){
            helper.getView(R.id.txv_price_percent) .setBackground(getContext().getResources().getDrawable(R.drawable.money_button_minus));
        }else {
            helper.getView(R.id.txv_price_percent) .setBackground(getContext().getResources().getDrawable(R.drawable.money_button_add));
        }
        // With priceType 1 the main price is USD, so the second price is CNY. With 0 the main
        // price is CNY and the second is USD. With 2 the main price is JPY and the second is USD.
        if (1 == priceType) {//人民币
            helper.setText(R.id.txv_money_type_or, item.getCnyPrice());
        } else {
            helper.setText(R.id.txv_money_type_or, item.getUsdPrice());
        }
        // Values outside 0 to 4 leave txv_money_type unset, while the second price above is still
        // written.
        switch (priceType) {
            case 0:
                helper.setText(R.id.txv_money_type, item.getCnyPrice());
                break;
            case 1:
                helper.setText(R.id.txv_money_type, item.getUsdPrice());
                break;
            case 2:
                helper.setText(R.id.txv_money_type, item.getJpyPrice());
                break;
            case 3:
                helper.setText(R.id.txv_money_type, item.getKrwPrice());
                break;
            case 4:
                helper.setText(R.id.txv_money_type, item.getSgdPrice());
                break;
        }
    }
}

/*
 * Binds index rows from ExponentListBean: the name and code, a change string passed through
 * Tools.dealPercent, and a price in the currency chosen by priceType. The processed change string
 * drives both the badge background and the price text colour, so the sign test checks the same
 * text that is displayed.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.ArrayList;

/**
 * 消息 官方指数
 *
 */
public class MessageExponentAdpter extends BaseQuickAdapter<ExponentListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD; any other value sets no price text.
     */
    int priceType = 0;
    /**
     * Takes an ArrayList rather than any List.
     */
    public MessageExponentAdpter(ArrayList<ExponentListBean> data) {
        super(R.layout.item_message_exponent, data);
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExponentListBean item) {
        // A null item returns before any view is touched, so the row's views keep their current
        // content.
        if (item==null){
            return;
        }
        // The change string is processed once and reused for both the displayed text and the
        // minus-sign test.
        String increase = Tools.dealPercent(item.getIncrease());
       // The name and code are joined with one space.
       helper .setText(R.id.txv_name, item.getSymbolName()+" "+item.getSymbolCode())
                .setText(R.id.txv_price_percent, increase);
        if (!TextUtils.isEmpty(increase)&&increase.contains("-")){
            helper.getView(R.id.txv_price_percent) .setBackground(getContext().getResources().getDrawable(R.drawable.money_button_minus));
            ((TextView) helper.getView(R.id.txv_money_type) ).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        }else {
            helper.getView(R.id.txv_price_percent) .setBackground(getContext().getResources().getDrawable(R.drawable.money_button_add));
            ((TextView) helper.getView(R.id.txv_money_type) ).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));

        }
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

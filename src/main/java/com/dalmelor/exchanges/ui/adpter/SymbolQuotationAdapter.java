/*
 * Fills each quotation row of a list with price data for one trading symbol, using
 * BaseQuickAdapter's convert callback once per bound row. The currency code set through
 * setPriceType decides which of the bean's five price-and-amount pairs is shown. The symbol string
 * given at construction is used to reformat the volume text. Theme-dependent colors are resolved
 * through ThemeManager on every bind rather than being cached.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.SymbolQuotationBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.NumberUtil;

import java.util.List;

public class SymbolQuotationAdapter extends BaseQuickAdapter<SymbolQuotationBean, BaseViewHolder> implements LoadMoreModule {
    private int priceType = 0;//默认为CNY 1-usd 2-jpy 3-krw 4-sgd
    /**
     * Symbol text looked for inside each bean's volume string; it is cut out before number
     * formatting and appended again afterwards.
     */
    private String mSymbolStr;

    public SymbolQuotationAdapter(@Nullable List<SymbolQuotationBean> data, String symbolStr) {
        super(R.layout.item_symbol_quotation, data);
        this.mSymbolStr = symbolStr;
    }

    /**
     * Only stores the code; rows already on screen keep their old currency until the adapter binds
     * them again.
     */
    public void setPriceType(int type) {
        priceType = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, SymbolQuotationBean bean) {
        helper.setText(R.id.tv_last_reference_price, bean.getLastPrice())
                .setText(R.id.tv_increase, bean.getIncrease())
                .setText(R.id.tv_proportion, bean.getProportionRate());
        // Any value outside 0 to 4 matches no case, so tv_price and tv_deal_money are not set in
        // this call and keep whatever text the view already had.
        switch (priceType) {
            case 0:
                helper.setText(R.id.tv_price, bean.getCnyPrice());
                helper.setText(R.id.tv_deal_money, bean.getCnyAmount());
                break;
            case 1:
                helper.setText(R.id.tv_price, bean.getUsdPrice());
                helper.setText(R.id.tv_deal_money, bean.getUsdAmount());
                break;
            case 2:
                helper.setText(R.id.tv_price, bean.getJpyPrice());
                helper.setText(R.id.tv_deal_money, bean.getJpyAmount());
                break;
            case 3:
                helper.setText(R.id.tv_price, bean.getKrwPrice());
                helper.setText(R.id.tv_deal_money, bean.getKrwAmount());
                break;
            case 4:
                helper.setText(R.id.tv_price, bean.getSgdPrice());
                helper.setText(R.id.tv_deal_money, bean.getSgdAmount());
                break;
        }
        // Volume containing the symbol is reformatted. With symbol BTC, "12.5BTC" has every "BTC"
        // removed, leaving "12.5", which NumberUtil.keepPrecision formats with the pattern
        // "0.000000" before "BTC" is appended again. Volume without the symbol is shown unchanged.
        if (bean.getVolume().contains(mSymbolStr)) {
            helper.setText(R.id.tv_deal_amount, NumberUtil.keepPrecision(bean.getVolume().replace(mSymbolStr, ""), "0.000000") + mSymbolStr);
        } else {
            helper.setText(R.id.tv_deal_amount, bean.getVolume());
        }
        // Any minus sign in the increase text picks the fall color, so "-2.31%" is drawn as a fall
        // and "2.31%" as a rise; empty or null text falls through to the rise color.
        if (!TextUtils.isEmpty(bean.getIncrease()) && bean.getIncrease().contains("-")) {
            ((TextView) helper.getView(R.id.tv_increase)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        } else {
            ((TextView) helper.getView(R.id.tv_increase)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
        }
        // These colors are set on every bind, so each row reflects the theme that is current when
        // it is bound; ThemeManager picks the resource for that theme from the given base color.
        helper.setTextColor(R.id.tv_last_reference_price, getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));
        helper.setTextColor(R.id.tv_deal_amount, getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_1f3f59_8c9fad)));
        helper.setTextColor(R.id.tv_proportion, getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_3b6582_8c9fad)));
        helper.getView(R.id.line_symbol).setBackgroundColor(getContext().getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f4f5f5_00111e)));
    }

}

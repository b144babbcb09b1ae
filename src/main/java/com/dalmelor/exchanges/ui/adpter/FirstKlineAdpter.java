/*
 * Binds market rows that each show a trading pair, its exchange names and logo, a percent change,
 * a small K-line chart and one price. The string returned by Tools.dealPercent serves both as the
 * label and as the input for the fall/rise color test. The price column depends on priceType, a
 * field shared by all rows that selects which currency getter is read during convert. Because
 * setPriceType only stores the value, rows already on screen change currency only when they are
 * bound again.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.views.AutoFirstKLineView;

import java.util.ArrayList;

public class FirstKlineAdpter extends BaseQuickAdapter<FisrtKlineListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Currency selector read by every convert call; it defaults to 0, and the cases handled are 0
     * through 4.
     */
    int priceType = 0;

    public FirstKlineAdpter(ArrayList<FisrtKlineListBean> klineListBeans) {
        super(R.layout.item_message_first_k_line, klineListBeans);
    }

    /**
     * Does not notify the adapter, so the caller has to trigger a rebind for visible rows to pick
     * up the new currency.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FisrtKlineListBean fisrtKlineListBean) {
        // Formatted once and reused, so the displayed text and the sign test below always agree.
        String priceZf = Tools.dealPercent(fisrtKlineListBean.getIncrease());
        baseViewHolder.setText(R.id.txv_symbol, fisrtKlineListBean.getSymbolName() + " " + fisrtKlineListBean.getSymbol())
                .setText(R.id.txv_exchange_en_name, fisrtKlineListBean.getExchangeEnName())
                .setText(R.id.txv_exchange_cn_name, fisrtKlineListBean.getExchangeCnName())
                .setText(R.id.txv_price_percent, priceZf);
        // The chart view lives in a recycled holder, so it is handed this item's K-line data on
        // every bind rather than only when it is first created.
        AutoFirstKLineView autoFirstKLineView = (AutoFirstKLineView) baseViewHolder.getView(R.id.atline_layout);
        autoFirstKLineView.addData(fisrtKlineListBean.getKLines());
        // Only a '-' in the formatted string selects the fall color; for example a value
        // containing "-1.2" is fall, while "1.2", an empty string or null all take the rise color.
        if (!TextUtils.isEmpty(priceZf) && priceZf.contains("-")) {//跌
            ((TextView) baseViewHolder.getView(R.id.txv_price_percent)).setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        } else {//涨
            ((TextView) baseViewHolder.getView(R.id.txv_price_percent)).setTextColor(getContext().getResources().getColor(R.color.text_color_rise));

        }
        //OKex:OKEX,Hubi:HUOBI,COINBASE:COINBASE,BIT-Z:BIT-Z,GATEIO:GATEIO,FCOIN:FCOIN,HITBTC:HITBTC
        if ("OKEX".equals(fisrtKlineListBean.getExchange())) {
            ((ImageView) baseViewHolder.getView(R.id.img_logo)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_first_okex));
        } else if ("HUOBI".equals(fisrtKlineListBean.getExchange())) {
            ((ImageView) baseViewHolder.getView(R.id.img_logo)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_first_huobi));
        } else if ("COINBASE".equals(fisrtKlineListBean.getExchange())) {
            ((ImageView) baseViewHolder.getView(R.id.img_logo)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_first_coinbase));
        } else if ("BIT-Z".equals(fisrtKlineListBean.getExchange())) {
            ((ImageView) baseViewHolder.getView(R.id.img_logo)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_first_bit));
        } else if ("GATEIO".equals(fisrtKlineListBean.getExchange())) {
            ((ImageView) baseViewHolder.getView(R.id.img_logo)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_first_gate));
        } else if ("FCOIN".equals(fisrtKlineListBean.getExchange())) {
            ((ImageView) baseViewHolder.getView(R.id.img_logo)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_first_fcoin));

        } else if ("HITBTC".equals(fisrtKlineListBean.getExchange())) {
            ((ImageView) baseViewHolder.getView(R.id.img_logo)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_first_hitbtc));
        } else if ("BINANCE".equals(fisrtKlineListBean.getExchange())) {
            ((ImageView) baseViewHolder.getView(R.id.img_logo)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_first_biannce));
        } else if ("BIBOX".equals(fisrtKlineListBean.getExchange())) {
            ((ImageView) baseViewHolder.getView(R.id.img_logo)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_first_bibox));
        }

        // Each case writes the matching currency's price string into the same txv_price view; a
        // priceType outside 0 to 4 writes no price text.
        switch (priceType) {
            case 0://人民币
                baseViewHolder.setText(R.id.txv_price, fisrtKlineListBean.getCnyPrice());
                break;
            case 1://美元
                baseViewHolder.setText(R.id.txv_price, fisrtKlineListBean.getUsdPrice());
                break;
            case 2://日元
                baseViewHolder.setText(R.id.txv_price, fisrtKlineListBean.getJpyPrice());
                break;
            case 3://韩元
                baseViewHolder.setText(R.id.txv_price, fisrtKlineListBean.getKrwPrice());
                break;
            case 4://新加坡元
                baseViewHolder.setText(R.id.txv_price, fisrtKlineListBean.getSgdPrice());
                break;
        }
    }
}

/*
 * Shows a K-line chart and price header for an exchange, symbol and reference taken from fragment
 * arguments or from setParams. initView reads the arguments. initData asks the presenter for grid
 * K-line data only when all three values are non-empty. getTradeKLineListSuccess then fills the
 * labels, feeds the chart and loads the exchange logo. Failures and errors leave the views as they
 * were.
 */
package com.dalmelor.exchanges.ui.deal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.GridKLineBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.views.AutoFirstKLineView;
import com.dalmelor.exchanges.presenter.QuantizedKLinePresenter;
import com.dalmelor.exchanges.view.QuantizedKLineView;

public class QuantizedKLineFragment extends BaseFragment<QuantizedKLinePresenter> implements QuantizedKLineView {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txv_exchange_name)
    TextView txvExchangeName;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_exchange_en_name)
    TextView txvExchangeEnName;
    @BindView(R.id.txv_symbol)
    TextView txvSymbol;
    @BindView(R.id.txv_price_percent)
    TextView txvPricePercent;
    @BindView(R.id.atline_layout)
    AutoFirstKLineView atlineLayout;

    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    private static final String EXCHANGE_STR = "EXCHANGE_STR";
    private static final String SYMBOL_STR = "SYMBOL_STR";
    private static final String REFERENCE_STR = "REFERENCE_STR";

    private String mExchangeStr;
    private String mSymbolStr;
    private String mReferenceStr;

    public static QuantizedKLineFragment newInstance(String exchange, String symbolStr, String refer) {
        QuantizedKLineFragment fragment = new QuantizedKLineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXCHANGE_STR, exchange);
        bundle.putString(SYMBOL_STR, symbolStr);
        bundle.putString(REFERENCE_STR, refer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View rootView) {
        // Without arguments the three fields keep whatever setParams stored; with arguments they
        // overwrite it.
        if (getArguments() != null) {
            mExchangeStr = getArguments().getString(EXCHANGE_STR);
            mSymbolStr = getArguments().getString(SYMBOL_STR);
            mReferenceStr = getArguments().getString(REFERENCE_STR);
        }
    }

    @Override
    public void initData() {
        // An empty or null value skips the request, leaving the views at their layout defaults.
        if (!TextUtils.isEmpty(mExchangeStr) && !TextUtils.isEmpty(mSymbolStr) && !TextUtils.isEmpty(mReferenceStr)) {
            mPresenter.getGridKLineList(mExchangeStr, mSymbolStr, mReferenceStr);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected QuantizedKLinePresenter createPresenter() {
        return new QuantizedKLinePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_quantized_k_line;
    }

    @Override
    public void getTradeKLineListSuccess(GridKLineBean data) {
        // The formatted percent drives both the label and its color below.
        String percent = Tools.dealPercent(data.getIncrease());
        // The symbol label joins the symbol name and the symbol with one space.
        txvSymbol.setText(data.getSymbolName() + " " + data.getSymbol());
        txvExchangeName.setText(data.getExchange());
        txvExchangeEnName.setText(data.getExchangeName());
        txvPricePercent.setText(percent);
        txvPrice.setText(data.getReferencePrice());
        // The chart gets data.getkLines() as returned, with no filtering here.
        atlineLayout.addData(data.getkLines());
        // Any text containing a minus sign takes the fall color; positive, zero and empty values
        // all take the rise color.
        if (!TextUtils.isEmpty(percent) && percent.contains("-")) {
            txvPricePercent.setTextColor(getContext().getResources().getColor(R.color.text_color_fall));
        } else {
            txvPricePercent.setTextColor(getContext().getResources().getColor(R.color.text_color_rise));
        }
        GlideUtils.getInstance(getContext()).load(data.getExchangeLogo(), imgLogo);
    }

    @Override
    public void getTradeKLineListFail(int code) {

    }

    @Override
    public void onError() {

    }

    /**
     * Only stores the values and starts no request, so they take effect at the next initData; a
     * later initView with arguments replaces them.
     */
    public void setParams(String exchange, String symbol, String refer) {
        mExchangeStr = exchange;
        mSymbolStr = symbol;
        mReferenceStr = refer;
    }
}

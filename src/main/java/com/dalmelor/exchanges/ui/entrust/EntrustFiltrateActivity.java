/*
 * Lets the user narrow an order list by exchange, symbol, order type and, in quantization mode,
 * market, then publishes the result. Each row opens EntrustFiltrateSelectActivity with a type code
 * from 0 to 3 and the current value. onActivityResult matches the same code as the request code
 * and stores the returned string in the matching field and label. Confirm packs the fields into an
 * EntrustFiltrateBean, posts it on the RxBus default bus and closes the screen. Reset puts every
 * field back to the localized "all" text, with assetType "0".
 */
package com.dalmelor.exchanges.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.EntrustFiltrateBean;

public class EntrustFiltrateActivity extends BaseActivity{

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_symbol_name)
    TextView txvSymbolName;
    @BindView(R.id.txv_market_name)
    TextView txvMarketName;
    @BindView(R.id.txv_type_name)
    TextView txvTypeName;
    @BindView(R.id.txv_exchange_name)
    TextView txvExchangeName;

    private String exchangeStr;

    private String symbolStr;

    /**
     * Order type code sent with the filter; "0" is the code the select screen gives its prepended
     * "all" entry, so both the default and a reset mean no type filter.
     */
    private String assetType = "0";

    private String assetStr;
    private String marketStr;
    @BindView(R.id.ll_market_item)
    LinearLayout llMarketItem;

    /**
     * Read from the IS_QUANTIZATION extra; it decides whether the market row is shown and whether
     * marketStr goes into the posted bean.
     */
    private boolean mIsQuantization = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_entrust_filtrate;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.money_record_filetrate));
        exchangeStr = getString(R.string.all);
        symbolStr = getString(R.string.all);
        assetStr = getString(R.string.all);
        marketStr = getString(R.string.all);
        mIsQuantization = getIntent().getBooleanExtra("IS_QUANTIZATION", false);
        llMarketItem.setVisibility(mIsQuantization ? View.VISIBLE : View.GONE);
        // Only the type and symbol labels are set here; the exchange and market labels keep
        // whatever the layout gives them until a selection or reset.
        txvTypeName.setText(assetStr);
        txvSymbolName.setText(symbolStr);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back_layout, R.id.ll_market_layout, R.id.ll_exchange_layout, R.id.ll_symbol_layout, R.id.ll_type_layout, R.id.txv_ok, R.id.tv_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            // Each case sends its type code both as the "type" extra, which picks the list the
            // select screen shows, and as the code onActivityResult checks; the two must stay
            // equal or the answer lands in the wrong field.
            case R.id.ll_exchange_layout:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("currentStr", exchangeStr);
                openActivity(EntrustFiltrateSelectActivity.class, 0, bundle);
                break;
            case R.id.ll_symbol_layout:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                bundle1.putString("currentStr", symbolStr);
                openActivity(EntrustFiltrateSelectActivity.class, 1, bundle1);
                break;
            case R.id.ll_type_layout:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                bundle2.putString("currentStr", assetStr);
                openActivity(EntrustFiltrateSelectActivity.class, 2, bundle2);
                break;
            case R.id.ll_market_layout:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 3);
                bundle3.putString("currentStr", marketStr);
                openActivity(EntrustFiltrateSelectActivity.class, 3, bundle3);
                break;
            case R.id.txv_ok:
                EntrustFiltrateBean bean = new EntrustFiltrateBean();
                // Without quantization the market value is left unset in the bean, since the
                // market row was hidden and could not be chosen.
                if(mIsQuantization)
                    bean.setMarketStr(marketStr);
                bean.setAssetStr(assetStr);
                bean.setAssetType(assetType);
                bean.setExchangeStr(exchangeStr);
                bean.setSymbolStr(symbolStr);
                // Subscribers to EntrustFiltrateBean on the default bus receive the filter;
                // nothing is returned to the caller through setResult.
                RxBus.getDefault().post(bean);
                finish();
                break;
            case R.id.tv_reset:
                resetCondition();
                break;
        }
    }

    /**
     * A pick that ends with any result other than RESULT_OK leaves the current values untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            exchangeStr = data.getExtras().getString("exchangeStr");
            txvExchangeName.setText(exchangeStr);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            symbolStr = data.getExtras().getString("symbolStr");
            // symbolStr keeps the "SYMBOL:REFERENCE" form the select screen builds, and only the
            // label swaps the colon: "BTC:USDT" is stored and "BTC/USDT" is shown. The "all" text
            // has no colon, so it shows unchanged.
            txvSymbolName.setText(symbolStr.replace(":","/"));
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // assetType is the code and assetName the label of the same list entry, so the two are
            // stored together.
            assetType = bundle.getString("assetType");
            assetStr = bundle.getString("assetName");
            txvTypeName.setText(assetStr);
        }else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            marketStr = data.getExtras().getString("marketStr");
            txvMarketName.setText(marketStr);
        }
    }

    /**
     * Resets both the fields and the labels, including the market label even when its row is
     * hidden, so a following confirm posts only defaults.
     */
    private void resetCondition() {
        exchangeStr = getString(R.string.all);
        symbolStr = getString(R.string.all);
        assetType = "0";
        assetStr = getString(R.string.all);
        marketStr = getString(R.string.all);
        txvExchangeName.setText(exchangeStr);
        txvSymbolName.setText(symbolStr);
        txvTypeName.setText(assetStr);
        txvMarketName.setText(marketStr);
    }
}

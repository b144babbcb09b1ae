/*
 * Collects a three-part filter (exchange, symbol, asset type) for the money-flow list and hands it
 * back over RxBus instead of through an activity result. Each row click opens
 * WaterFiltrateSelectActivity with a "type" code and the current value, and uses that same code as
 * the request code. onActivityResult matches on the request code to store the chosen value and
 * show it. On confirm, the current values are packed into a WaterFiltrateBean, posted on the
 * default RxBus, and the screen closes, so a listener must already be registered to receive the
 * filter.
 */
package com.dalmelor.exchanges.ui.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.WaterFiltrateBean;

/**
 * 筛选
 */
public class WaterFiltrateActivity extends BaseActivity {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_exchange_name)
    TextView txvExchangeName;
    @BindView(R.id.txv_type_name)
    TextView txvTypeName;
    @BindView(R.id.txv_symbol_name)
    TextView txvSymbolName;
    /**
     * Display strings of the current selections; initView sets each to the localized "all" text,
     * and onActivityResult replaces them.
     */
    private String exchangeStr;
    private String assetStr;

    /**
     * Code sent as the asset filter. It starts at "0", which the select screen also gives its own
     * "all" row, and only a type pick (request code 2) replaces it.
     */
    private String assetType = "0";
    private String symbolStr;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_water_filtrate;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen loads nothing itself and only gathers choices.
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.money_record_filetrate));
        exchangeStr = getString(R.string.all);
        symbolStr = getString(R.string.all);
        assetStr = getString(R.string.all);
        txvTypeName.setText(assetStr);
        txvSymbolName.setText(symbolStr);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back_layout, R.id.ll_symbol_layout, R.id.ll_exchange_layout, R.id.ll_type_layout, R.id.txv_ok})
    public void onClick(View v) {
        // Each picker's request code equals its "type" extra (0 exchange, 1 symbol, 2 asset type),
        // and onActivityResult uses that number to decide which field the result belongs to.
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_symbol_layout: {        //市场代号
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // currentStr lets the picker mark the value that is already chosen.
                bundle.putString("currentStr", symbolStr);
                openActivity(WaterFiltrateSelectActivity.class,1,bundle);
                break;
            }

            case R.id.ll_exchange_layout: {     //交易所
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("currentStr", exchangeStr);
                openActivity(WaterFiltrateSelectActivity.class,0,bundle);
                break;
            }
            case R.id.ll_type_layout: {      //资产交易类型
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("currentStr", assetStr);
                openActivity(WaterFiltrateSelectActivity.class,2,bundle);
                break;
            }
            case R.id.txv_ok:
                WaterFiltrateBean moneyFileTrateBean = new WaterFiltrateBean();
                moneyFileTrateBean.setExchangeStr(exchangeStr);
                moneyFileTrateBean.setSymbolStr(symbolStr);
                moneyFileTrateBean.setAssetType(assetType);
                moneyFileTrateBean.setAssetStr(assetStr);
                // Posted before finish(), so a registered listener receives the filter and
                // reloads; nothing is returned through setResult.
                RxBus.getDefault().post(moneyFileTrateBean);
                finish();
                break;
        }
    }


    /**
     * Each branch reads the extra keys that the matching picker writes: exchangeStr for 0,
     * symbolStr for 1, assetType and assetName for 2. A result other than RESULT_OK, such as a
     * back press in the picker, leaves the fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == RESULT_OK)        //交易所选择
        {
            Bundle bundle = data.getExtras();
            exchangeStr = bundle.getString("exchangeStr");
            txvExchangeName.setText(exchangeStr);
        }
        else if (requestCode ==1 && resultCode == RESULT_OK)   //市场代号选择
        {
            Bundle bundle = data.getExtras();
            symbolStr = bundle.getString("symbolStr");
            txvSymbolName.setText(symbolStr);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {    //类型类型选择
            Bundle bundle = data.getExtras();
            // Both the code and the display name are kept: the code goes into the posted filter,
            // and the name goes to the label and back to the picker as currentStr.
            assetType = bundle.getString("assetType");
            assetStr = bundle.getString("assetName");
            txvTypeName.setText(assetStr);
        }
    }


}

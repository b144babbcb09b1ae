/*
 * Collects three filter choices (exchange, trading pair and asset type) and broadcasts them as one
 * WaterFiltrateBean. Each choice starts as the localized "all" label. Tapping a row opens
 * ExerciseWaterFiltrateSelectActivity with a "type" extra and the current label, and passes
 * openActivity the same number that onActivityResult later checks as requestCode. A RESULT_OK
 * reply updates the stored label and its TextView. OK posts the stored values on the default RxBus
 * and closes the screen.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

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

/*
 * 交易所的筛选
 */
public class ExerciseWaterFiltrateActivity extends BaseActivity {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_exchange_name)
    TextView txvExchangeName;
    @BindView(R.id.txv_symbol_name)
    TextView txvSymbolName;
    @BindView(R.id.txv_type_name)
    TextView txvTypeName;
    /**
     * Asset type code sent with the bean; "0" matches the code the select screen gives its own
     * "all" row.
     */
    private String assetType = "0";
    /**
     * Display labels, which are also the values submitted; each starts as "all" so that pressing
     * OK before any pick still sends a value for every filter.
     */
    private String exchangeStr, symbolStr, assetStr;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_water_filtrate;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));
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

    @OnClick({R.id.ll_back_layout, R.id.ll_exchange_layout, R.id.ll_symbol_layout, R.id.ll_type_layout
            , R.id.txv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;

            case R.id.ll_exchange_layout:
                // "type" 0 makes the select screen load exchanges, and "currentStr" lets its
                // adapter know which entry is already chosen.
                Bundle exchangeBunle = new Bundle();
                exchangeBunle.putInt("type", 0);
                exchangeBunle.putString("currentStr", exchangeStr);
                openActivity(ExerciseWaterFiltrateSelectActivity.class, 0, exchangeBunle);
                break;

            case R.id.ll_symbol_layout:
                Bundle symbolBunle = new Bundle();
                symbolBunle.putInt("type", 1);
                symbolBunle.putString("currentStr", symbolStr);
                openActivity(ExerciseWaterFiltrateSelectActivity.class, 1, symbolBunle);
                break;

            case R.id.ll_type_layout:
                Bundle typeBunle = new Bundle();
                typeBunle.putInt("type", 2);
                typeBunle.putString("currentStr", assetStr);
                openActivity(ExerciseWaterFiltrateSelectActivity.class, 2, typeBunle);
                break;

            case R.id.txv_ok:
                // Built fresh on each OK tap, so the bean only carries the values held at that
                // moment.
                WaterFiltrateBean bean = new WaterFiltrateBean(); // 提交需要筛选的内容
                // 资产的筛选
                bean.setAssetType(assetType);
                bean.setAssetStr(assetStr);

                bean.setExchangeStr(exchangeStr);

                bean.setSymbolStr(symbolStr);

                // Only RxBus subscribers for WaterFiltrateBean see the choice; nothing is returned
                // through setResult.
                RxBus.getDefault().post(bean);
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch requires RESULT_OK, so leaving the select screen with its back button,
        // which finishes without setResult, keeps the previous choice.
        if (requestCode == 0 && resultCode == RESULT_OK) { // 交易所筛选
            exchangeStr = data.getExtras().getString("exchangeStr");
            txvExchangeName.setText(exchangeStr);

        } else if (requestCode == 1 && resultCode == RESULT_OK) { // 交易对筛选
            symbolStr = data.getExtras().getString("symbolStr");
            txvSymbolName.setText(symbolStr);

        } else if (requestCode == 2 && resultCode == RESULT_OK) { // 资产类型
            // The asset type reply carries two values, the code ("assetType") and its label
            // ("assetName"), and both are stored so the bean gets the code and the screen shows
            // the name.
            Bundle bunle = data.getExtras();
            assetType = bunle.getString("assetType");
            assetStr = bunle.getString("assetName");
            txvTypeName.setText(assetStr);
        }
    }
}

/*
 * Filter screen for the current order list. It holds the chosen exchange, symbol and asset type,
 * and lets the user pick each one in ExerciseEntrustFiltrateSelectActivity. Each picker receives a
 * "type" and the current value, and the number passed to openActivity (0, 1 or 2) is the request
 * code that onActivityResult uses to route the result to the matching field and label. On OK, the
 * three values go out as one EntrustFiltrateBean over RxBus. ExerciseCurrentEntrustFragment
 * receives that bean and reloads. Values the user does not pick keep their initial "all" string,
 * and assetType keeps "0".
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.app.Activity;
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
import com.dalmelor.exchanges.bean.EntrustFiltrateBean;

public class ExerciseEntrustFiltrateActivity extends BaseActivity {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_symbol_name)
    TextView txvSymbolName;
    @BindView(R.id.txv_type_name)
    TextView txvTypeName;
    @BindView(R.id.txv_exchange_name)
    TextView txvExchangeName;

    private String symbolStr;
    private String assetStr;
    private String exchangeStr;
    /**
     * The code sent with the filter. assetStr is only its display label, and both change together
     * when a type result arrives.
     */
    private String assetType = "0";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_entrust_filtrate;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));
        txvTitleContent.setText(getResources().getString(R.string.money_record_filetrate));

        // All three values start as the localized "all" string, the same default the order
        // fragment uses.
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

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_ok, R.id.ll_exchange_layout, R.id.ll_symbol_layout, R.id.ll_type_layout})
    public void onClick(View view) {
        int id = view.getId();
        Bundle mBundle;
        switch (id) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_exchange_layout:
                mBundle = new Bundle();
                mBundle.putInt("type", 0);
                mBundle.putString("currentStr", exchangeStr);
                // 0 is the code that onActivityResult checks for an exchange result.
                openActivity(ExerciseEntrustFiltrateSelectActivity.class, 0, mBundle);
                break;
            case R.id.ll_symbol_layout:
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                mBundle.putString("currentStr", symbolStr);
                // 1 is the code checked for a symbol result.
                openActivity(ExerciseEntrustFiltrateSelectActivity.class, 1, mBundle);
                break;
            case R.id.ll_type_layout:
                mBundle = new Bundle();
                mBundle.putInt("type", 2);
                mBundle.putString("currentStr", assetStr);
                // 2 is the code checked for a type result, which returns both a code and a name.
                openActivity(ExerciseEntrustFiltrateSelectActivity.class, 2, mBundle);
                break;
            case R.id.txv_ok:
                // The bean carries the asset label as well as the code, but the order fragment
                // reads only exchangeStr, symbolStr and assetType.
                EntrustFiltrateBean mEntrustFiltrateBean = new EntrustFiltrateBean();
                mEntrustFiltrateBean.setAssetStr(assetStr);
                mEntrustFiltrateBean.setAssetType(assetType);
                mEntrustFiltrateBean.setExchangeStr(exchangeStr);
                mEntrustFiltrateBean.setSymbolStr(symbolStr);
                // Every subscriber registered on the default bus receives the bean. The order
                // fragment handles it on the main thread.
                RxBus.getDefault().post(mEntrustFiltrateBean);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch requires RESULT_OK, so a picker closed without a choice leaves the current
        // value unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            exchangeStr = bundle.getString("exchangeStr");
            txvExchangeName.setText(exchangeStr);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            symbolStr = bundle.getString("symbolStr");
            // The symbol is stored as returned but shown with "/" in place of ":". For example,
            // "X:Y" is shown as "X/Y" while "X:Y" is what gets posted.
            txvSymbolName.setText(symbolStr.replace(":", "/"));
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The type picker returns the code and the label as separate extras.
            assetType = bundle.getString("assetType");
            assetStr = bundle.getString("assetName");
            txvTypeName.setText(assetStr);
        }
    }
}

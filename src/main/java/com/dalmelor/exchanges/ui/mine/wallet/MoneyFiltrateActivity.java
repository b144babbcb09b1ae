/*
 * Edits the coin and asset type filter for the money record list. initView restores the last
 * confirmed choice from preferences. Each row opens MoneyRecordSelectActivity, and its result
 * updates the fields and labels. OK returns the choice to the caller with RESULT_OK and saves it,
 * while back finishes with no result and no save.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;

/**
 *
 * @description: 资金记录过滤
 */
public class MoneyFiltrateActivity extends BaseActivity {

  @BindView(R.id.txv_title_content)
  TextView txvTitleContent;
  @BindView(R.id.txv_symbol_name)
  TextView txvSymbolName;
  @BindView(R.id.txv_type_name)
  TextView txvTypeName;


  // 币对选择值
  private String symbolStr = "";
  // 资产类型
  private int assetType = 0;

  /**
   * Display name of the asset type; restored, passed on and saved together with assetType.
   */
  private String assetStr = "";

  @Override
  protected BasePresenter createPresenter() {
    // No presenter; this screen only reads preferences and trades results with other activities.
    return null;
  }

  @Override
  public void initView() {
    enableSwipeFlag = true;
    txvTitleContent.setText(getResources().getString(R.string.money_record_filetrate));

    // Shows R.string.all until a filter has been confirmed once.
    symbolStr = ShareprefUtils.getString(this,"money_symbol", getString(R.string.all));

    // Falls back to the field's initial 0 when nothing is saved.
    assetType = ShareprefUtils.getInt(this,"money_asset_type", assetType);

    assetStr = ShareprefUtils.getString(this,"money_assetName", getString(R.string.all));

    // 资产类型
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
  protected int provideContentViewId() {
    return R.layout.activity_money_filtrate;
  }

  @OnClick({R.id.ll_back_layout, R.id.ll_symbol_layout, R.id.ll_type_layout,
      R.id.txv_ok})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back_layout:
        finish();
        break;
      case R.id.ll_symbol_layout:
        // 币对选择
        Bundle bundle = new Bundle();
        // type 0 asks the picker for a coin, and the current values go along with it; request code
        // 1 routes the answer to the symbol branch of onActivityResult.
        bundle.putInt("type", 0);
        bundle.putString("symbolStr", symbolStr);
        bundle.putInt("assetType", assetType);
        bundle.putString("assetName", assetStr);
        openActivity(MoneyRecordSelectActivity.class,1, bundle);
        break;
      case R.id.ll_type_layout:
        // 资产类型
        Bundle bundle1 = new Bundle();
        // type 1 asks for an asset type; request code 2 routes the answer to the type branch.
        bundle1.putInt("type", 1);
        bundle1.putString("symbolStr", symbolStr);
        bundle1.putInt("assetType", assetType);
        bundle1.putString("assetName", assetStr);
        openActivity(MoneyRecordSelectActivity.class, 2, bundle1);
        break;
      case R.id.txv_ok:
        Intent intent = new Intent();
        intent.putExtra("symbolStr", symbolStr);
        intent.putExtra("assetType", assetType);
        intent.putExtra("assetName", assetStr);
        // The caller reads symbolStr, assetType and assetName from this result.
        setResult(RESULT_OK, intent);

        // Saved only on confirm, so initView restores the last confirmed filter.
        ShareprefUtils.saveString(this,"money_symbol", symbolStr);
        ShareprefUtils.saveInt(this, "money_asset_type", assetType);
        ShareprefUtils.saveString(this,"money_assetName", assetStr);
        finish();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK is handled, so a cancelled pick keeps the previous choice; code 1 updates
    // only the symbol, code 2 both the type and its name.
    if (requestCode == 1
        && resultCode == RESULT_OK) {
      Bundle bundle = data.getExtras();
      symbolStr = bundle.getString("symbolStr");
      txvSymbolName.setText(symbolStr);

    } else if(requestCode == 2
        && resultCode == RESULT_OK) {
      Bundle bundle = data.getExtras();
      // 资产类型
      assetType = bundle.getInt("assetType");
      assetStr = bundle.getString("assetName");
      txvTypeName.setText(assetStr);
    }
  }
}

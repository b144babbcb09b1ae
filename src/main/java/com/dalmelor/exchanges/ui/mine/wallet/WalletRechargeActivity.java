/*
 * Shows the deposit address for one symbol as text and as a QR code, with a button that copies it
 * to the clipboard. The symbol starts from the "rechargeSymbol" preference, or "BTC" if none is
 * saved. It is saved only once an address arrives, so the next visit reopens the last symbol that
 * loaded. Choosing another symbol goes through WalleSymbolListActivity with request code 1.
 * onActivityResult then clears the old address and asks for the new one. The record link opens
 * WalleRecordActivity on its recharge page.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RechargeAddsBean;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.ZXingUtil;
import com.dalmelor.exchanges.presenter.WalletRechargePresenter;
import com.dalmelor.exchanges.view.WalletRechargeView;

public class WalletRechargeActivity extends BaseActivity<WalletRechargePresenter> implements WalletRechargeView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_currency)
    TextView txvCurrency;
    @BindView(R.id.img_currency_code)
    ImageView imgCurrencyCode;
    @BindView(R.id.txv_currency_adds)
    TextView txvCurrencyAdds;
    @BindView(R.id.txv_hint)
    TextView txvHint;
    /**
     * Preference key for the last symbol whose address was received.
     */
    private String rechargeSymbol = "rechargeSymbol";
    private String symbol;
    private ClipData mClipData;
    private ClipboardManager cm;
    /**
     * An empty value means no address has arrived yet. The copy branch relies on this to refuse
     * copying.
     */
    private String adds="";

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.money_recharge));
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        symbol = ShareprefUtils.getString(this, rechargeSymbol, "BTC");
        setSymbol();
    }

    @Override
    public void initData() {
        // Asks the presenter for data for the current symbol; the address is shown only when
        // getRechargeAddsSuccess runs.
        mPresenter.getWalletSymbolList(symbol);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected WalletRechargePresenter createPresenter() {
        return new WalletRechargePresenter(this);
    }

    private void setCurrencyAdds(String adds) {
        // The QR code is a 150 dp square; on a screen with density 2.0 that is about 300 px per
        // side.
        imgCurrencyCode.setImageBitmap(ZXingUtil.createQRImage(adds, ScreenUtils.dip2px(this, 150), ScreenUtils.dip2px(this, 150)));

        txvCurrencyAdds.setText(adds);
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_select_layout, R.id.txv_copy, R.id.txv_recharge_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_select_layout:
                // Request code 1 must match the check in onActivityResult, or the chosen symbol is
                // ignored.
                openActivity(WalleSymbolListActivity.class,1);
                break;
            case R.id.txv_copy:
                // Copies only after an address has arrived; before that, or after a symbol change,
                // the failure toast is shown.
                if(!TextUtils.isEmpty(adds)){
                    mClipData = ClipData.newPlainText("Label",adds);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.shortToast(getString(R.string.copy_success));
                }else {
                    ToastUtil.shortToast(getString(R.string.copy_failed));
                }

                break;
            case R.id.txv_recharge_record:
                Bundle bundle = new Bundle();
                // Type 1 makes WalleRecordActivity open on its recharge page with its recharge tab
                // styled.
                bundle.putInt("type",1);
                bundle.putString("symbol",symbol);

                openActivity(WalleRecordActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // A cancelled pick, such as pressing back in the list, leaves the current symbol and
        // address unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            symbol = data.getExtras().getString("symbol");
            // Clearing before the new request keeps the previous symbol's address from being shown
            // or copied while the new one loads.
            adds = "";
            imgCurrencyCode.setImageBitmap(null);
            txvCurrencyAdds.setText("");
            mPresenter.getWalletSymbolList(symbol);
            // Labels switch to the new symbol at once, before its address arrives.
            setSymbol();
        }


    }

    private void setSymbol() {
        txvCurrency.setText(symbol);
        // The format receives two arguments, both the current symbol.
        txvHint.setText(String.format(getResources().getString(R.string.recharge_hint),
                symbol, symbol));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet_recharge;
    }


    @Override
    public void getRechargeAddsSuccess(RechargeAddsBean bean) {

        if (null != bean) {
            // The symbol is saved only here, so a symbol whose address never loads is not
            // remembered.
            adds = bean.getRechargeAddr();
            setCurrencyAdds(bean.getRechargeAddr());
            ShareprefUtils.saveString(this,rechargeSymbol,symbol);
        }
    }

    /**
     * On failure, adds and the QR code stay empty.
     */
    @Override
    public void getRechargeAddsFail(int code) {
        //暂无数据

    }

    @Override
    public void onError() {
    }
}

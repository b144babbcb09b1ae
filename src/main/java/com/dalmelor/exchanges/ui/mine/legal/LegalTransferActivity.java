/*
 * Moves an amount of a chosen coin out of the "legal" account, either to an exchange account
 * (`type` 1) or to the wallet (`type` 2). Three picker screens feed the state through
 * `onActivityResult`: request 1 chooses the exchange, request 2 the coin, and request 3 the
 * destination account. After each choice, and after the exchange list first loads, the presenter
 * is asked for the most that can be moved, and `getMostAmountSuccess` stores it. `transfer` checks
 * the inputs against that stored value before calling the presenter. On success, events are posted
 * on the RxBus, the record screen matching `type` opens, and the activity finishes.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RealTransferMostAmountBean;
import com.dalmelor.exchanges.bean.WithdrawSucessBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.EditInputFilter;
import com.dalmelor.exchanges.presenter.RealTransferPresenter;
import com.dalmelor.exchanges.ui.entrust.WaterRecordActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.CoinAccountSelectActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.RealSymbolListActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MoneyRecordActivity;
import com.dalmelor.exchanges.view.RealTransferView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LegalTransferActivity extends BaseActivity<RealTransferPresenter> implements RealTransferView {

    @BindView(R.id.txv_title_content)TextView txvTitleContent;
    @BindView(R.id.txv_in_exchange) TextView txvInExchange;
    @BindView(R.id.txv_import_symbol)TextView txvImportSymbol;
    @BindView(R.id.et_import_num) EditText etImportNum;
    @BindView(R.id.txv_transfer)TextView txvTransfer;
    @BindView(R.id.ll_in_exchange_layout)LinearLayout llInExchangeLayout;
    @BindView(R.id.txv_most_num)TextView txvMostNum;
    @BindView(R.id.txv_type_1)TextView txvType1;
    @BindView(R.id.img_type_1)ImageView  imgType1;
    @BindView(R.id.txv_type_2)TextView txvType2;
    @BindView(R.id.txv_fee)TextView txvFee;
    @BindView(R.id.ll_fee_layout)LinearLayout llFeeLayout;

    /**
     * Filled by `getSupportExchangeListSuccess` and handed to the exchange picker.
     */
    List<String> exchangeList = new ArrayList<>();
    /**
     * Coin sent to every presenter call; request 2 replaces it and `txvImportSymbol` mirrors it.
     */
    private String symbolStr = "BTC";
    // 1: transfer to an exchange account, 2: transfer to the wallet
    private int type = 1;
    /**
     * Label of the destination account; `setInExchange` derives `type` from it by comparing it
     * with `mineBBStr` and `mineWalletStr`.
     */
    String accountStr;
    String mineBBStr;
    String mineLegalStr;
    String mineWalletStr;
    /**
     * Null until the first `getMostAmountSuccess`; while null, `transfer` stops without a message
     * and the "all" button does nothing.
     */
    private RealTransferMostAmountBean mRealTransferMostAmountBean;
    /**
     * The two destination labels offered by the request-3 picker.
     */
    private List<String> accountList = new ArrayList<>();
    /**
     * Exchange chosen as destination, sent to `legalAsset`; it starts as the first supported
     * exchange.
     */
    String exchangeInStr;

    @Override
    public void initView() {
        enableSwipeFlag =true;
        txvTitleContent.setText(getResources().getString(R.string.deal_funds_transfer));

        initAccount();

        txvImportSymbol.setText(symbolStr);

        InputFilter[] filters = {new EditInputFilter()};
        etImportNum.setFilters(filters);
    }

    /**
     * Resolves the account labels and starts `accountStr` at the exchange-account label, so
     * `setInExchange` picks `type` 1 and shows the exchange and fee rows.
     */
    private void initAccount() {
        accountList.add(getResources().getString(R.string.mine_bb_deal));
        accountList.add(getResources().getString(R.string.mine_wallet));

        mineBBStr = getResources().getString(R.string.mine_bb_deal);
        mineLegalStr = getResources().getString(R.string.mine_legal);
        mineWalletStr= getResources().getString(R.string.mine_wallet);
        accountStr = getResources().getString(R.string.mine_bb_deal);

        // Shows a placeholder until the max amount arrives; with BTC it formats "0BTC" into the
        // text.
        txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num),"0"+symbolStr));

        setInExchange();

        txvType2.setText(accountStr);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The exchange list's success callback chooses the default exchange and triggers the first
        // max-amount query.
        mPresenter.getSupportExchangeList();
    }

    @Override
    protected RealTransferPresenter createPresenter() {
        return new RealTransferPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_legal_transfer;
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_in_exchange_layout, R.id.ll_out_exchange_layout, R.id.ll_import_symbol_layout,
                R.id.txv_transfer, R.id.txv_all, R.id.ll_select_account_layout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.txv_transfer:
                transfer();
                break;
            case R.id.ll_in_exchange_layout:
                // Passes the options and the current choice; the picker answers under request code
                // 1 with the choice in "exchangeStr".
                Bundle bundle = new Bundle();
                bundle.putSerializable("exchangeList", (Serializable) exchangeList);
                bundle.putString("exchangeStr", exchangeInStr);
                openActivity(CoinAccountSelectActivity.class,1, bundle);
                break;
            case R.id.ll_import_symbol_layout:
                getSymbolList();
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_all:
                if(mRealTransferMostAmountBean != null){
                    // Fills the input with the full available amount.
                    etImportNum.setText(""+mRealTransferMostAmountBean.getMostAmount());
                }
                break;
            case R.id.ll_select_account_layout:
                Bundle accountbundle = new Bundle();
                accountbundle.putSerializable("exchangeList", (Serializable) accountList);
                accountbundle.putString("exchangeStr", accountStr);
                // Reuses the same picker with the account labels, under request code 3.
                openActivity(CoinAccountSelectActivity.class,3, accountbundle);
                break;
            default:
                break;
        }
    }

    /**
     * For `type` 1 the destination is the displayed exchange, and an empty one stops with a
     * prompt; for `type` 2 it is the literal "wallet".
     */
    private void getSymbolList() {
        String symbol = txvImportSymbol.getText().toString().trim();
        String toExchange = "";
        if(type == 1){
            toExchange = txvInExchange.getText().toString().trim();
        }else if(type == 2){
            toExchange = "wallet";
        }

        if(type == 1 && TextUtils.isEmpty(toExchange)){
            ToastUtil.shortToast(R.string.please_select_exchange_in);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fromExchange", "legal");
        bundle.putString("toExchagne", toExchange);
        bundle.putString("symbol", symbol);
        openActivity(RealSymbolListActivity.class, 2, bundle);
    }

    /**
     * Checks run in this order: exchange (for `type` 1 only), coin, non-empty amount, non-zero
     * amount, loaded max, then amount at most max. With a max of 1.5, an input of 2 shows the
     * overflow message and 1.5 is sent.
     */
    private void transfer() {
        String amount = etImportNum.getText().toString();
        String exchangeIn = txvInExchange.getText().toString();
        String symbol = txvImportSymbol.getText().toString();

        if(1 == type && TextUtils.isEmpty(exchangeIn)){
            ToastUtil.shortToast(R.string.please_select_exchange_in);
            return;
        }

        if(TextUtils.isEmpty(symbol)){
            ToastUtil.shortToast(R.string.please_select_symbol);
            return;
        }

        if(TextUtils.isEmpty(amount)){
            ToastUtil.shortToast(R.string.error_input_data_none);
            return;
        }
        double amountValue = Double.valueOf(amount);
        if(amountValue == 0){
            ToastUtil.shortToast(R.string.error_input_data_zero);
            return;
        }

        // the available amount has not been loaded yet
        if(mRealTransferMostAmountBean == null){
            return;
        }

        double mostAmount = Double.valueOf(mRealTransferMostAmountBean.getMostAmount());
        if(amountValue > mostAmount){
            ToastUtil.shortToast(R.string.error_input_amount_overflow);
            return;
        }

        // The request carries `symbolStr` and `exchangeInStr` rather than the displayed text.
        if(1 == type){
            mPresenter.legalAsset(symbolStr, exchangeInStr, amount);
        }else if(2 == type){
            mPresenter.legalWallet(symbolStr, amount);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1 && resultCode == RESULT_OK){
            exchangeInStr = data.getExtras().getString("exchangeStr");

            txvInExchange.setText(exchangeInStr);
            if(mineWalletStr.equals(accountStr)) mPresenter.getMostAmountLegalToWallet(symbolStr,2);
            else mPresenter.getMostAmountLegal(symbolStr);
        }else if(requestCode == 2 && resultCode == RESULT_OK){
            symbolStr = data.getExtras().getString("symbol");
            txvImportSymbol.setText(symbolStr);
            if(mineWalletStr.equals(accountStr)) mPresenter.getMostAmountLegalToWallet(symbolStr,2);
            else mPresenter.getMostAmountLegal(symbolStr);
        }else if(requestCode == 3 && resultCode == RESULT_OK){
            // `setInExchange` must run before the query so `type` and the visible rows match the
            // new account.
            accountStr = data.getExtras().getString("exchangeStr");
            setInExchange();
            txvType2.setText(accountStr);
            if(mineWalletStr.equals(accountStr)) mPresenter.getMostAmountLegalToWallet(symbolStr,2);
            else mPresenter.getMostAmountLegal(symbolStr);
        }
    }

    /**
     * A label matching neither account leaves `type` and the row visibility as they were.
     */
    private void setInExchange(){
        if(mineBBStr.equals(accountStr)) {
            llInExchangeLayout.setVisibility(View.VISIBLE);
            llFeeLayout.setVisibility(View.VISIBLE);
            type =1;
        }else if(mineWalletStr.equals(accountStr)){
            llInExchangeLayout.setVisibility(View.GONE);
            llFeeLayout.setVisibility(View.GONE);
            type=2;
        }
    }

    @Override
    public void getMostAmountSuccess(RealTransferMostAmountBean bean) {
        // Fee and max are kept only for a non-null result, so a null one leaves the earlier values
        // in place.
        if(bean != null) {
            mRealTransferMostAmountBean = bean;
            txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num),mRealTransferMostAmountBean.getMostAmountStr()));
            txvFee.setText(mRealTransferMostAmountBean.getFee());
        }
    }

    @Override
    public void getMostAmountFail(int code) {

    }

    @Override
    public void getSupportExchangeListSuccess(ArrayList<String> list) {
        // A null list is ignored; an empty list keeps the previous `exchangeInStr`, which is null
        // on the first load.
        if(list != null){
            if(exchangeList!=null) {
                exchangeList.clear();
            }
            exchangeList.addAll(list);
            if(exchangeList != null && exchangeList.size()>0) {
                exchangeInStr = exchangeList.get(0);
            }
            txvInExchange.setText(exchangeInStr);
            if(mineWalletStr.equals(accountStr)) mPresenter.getMostAmountLegalToWallet(symbolStr,2);
            else mPresenter.getMostAmountLegal(symbolStr);
        }
    }

    @Override
    public void getSupportExchangeListFail(int code) {

    }

    /**
     * Notifies listeners through the RxBus, opens `WaterRecordActivity` for `type` 1 or
     * `MoneyRecordActivity` for `type` 2, posts `FRESH_SYMBOL`, then closes this screen.
     */
    @Override
    public void getSuccess(int code) {
        ToastUtil.shortToast(R.string.transfer_success);
        WithdrawSucessBean bean = new WithdrawSucessBean();
        bean.setWithdrawSucessFlag(true);
        RxBus.getDefault().post(bean);

        setRecordClass();

        RxBus.getDefault().post(HttpAddress.FRESH_SYMBOL);

        finish();
    }

    @Override
    public void getFail(int code, String str, int errorCode) {
        // Shows the message text returned with the failure.
        ToastUtil.shortToast(str);
    }

    private void setRecordClass(){
        if(type == 1){
            openActivity(WaterRecordActivity.class);
        }else if(type ==2){
            openActivity(MoneyRecordActivity.class);
        }
    }

    @Override
    public void onError() {

    }
}

/*
 * Screen for moving an amount of one coin from a chosen exchange account into a destination of
 * type legal, wallet or exchange. The user makes choices in CoinAccountSelectActivity or
 * RealSymbolListActivity, which are opened with request codes 1 to 4. onActivityResult reads each
 * choice back and updates the shared fields and labels. The presenter returns the maximum
 * transferable amount and fee through getMostAmountSuccess, and that limit bounds the amount
 * checked in transfer. transfer validates the inputs and then calls one of three presenter
 * methods, picked by type. On success it notifies other screens over RxBus and opens the record
 * screen.
 */
package com.dalmelor.exchanges.ui.mine.coinAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.dalmelor.exchanges.view.RealTransferView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RealTransferActivity extends BaseActivity<RealTransferPresenter> implements RealTransferView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_out_exchange_account)
    TextView txvOutExchangeAccount;
    @BindView(R.id.txv_in_account)
    TextView txvInAccount;
    @BindView(R.id.txv_in_exchange)
    TextView txvInExchange;
    @BindView(R.id.txv_import_symbol)
    TextView txvImportSymbol;
    @BindView(R.id.et_import_num)
    EditText etImportNum;
    @BindView(R.id.txv_transfer)
    TextView txvTransfer;
    @BindView(R.id.ll_in_exchange_layout)
    LinearLayout llInExchangeLayout;
    @BindView(R.id.txv_most_num)
    TextView txvMostNum;
    @BindView(R.id.txv_fee)
    TextView txvFee;
    /**
     * initView replaces this list with the caller's list, and it is then forwarded to the selector
     * for both the source and the destination exchange.
     */
    List<String> exchangeList = new ArrayList<>();
    String exchangeStr;
    String exchangeInStr;
    private List<String> accountList = new ArrayList<>();
    String accountStr;
    /**
     * Coin being moved. It starts as BTC and changes when a symbol comes back with request code 4,
     * and this field, not the label, is what the presenter receives.
     */
    private String symbolStr = "BTC";
    String mineWalletStr;
    String mineLegalStr;
    /**
     * Holds the last successful limit response. It stays null until the first one arrives and is
     * not cleared on failure or when the exchange or symbol changes, so the old limit applies
     * until a new response comes in.
     */
    private RealTransferMostAmountBean mRealTransferMostAmountBean;
    //转入账户类型：1-法币  2-钱包  3-交易所
    private int type = 2;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // Unchecked cast of the caller's serializable extra.
        exchangeList = (List<String>) getIntent().getSerializableExtra("exchangeList");
        exchangeStr = getIntent().getStringExtra("exchangeStr");
        txvTitleContent.setText(getResources().getString(R.string.deal_funds_transfer));
        initAccount();
        txvOutExchangeAccount.setText(exchangeStr);
        txvInAccount.setText(accountStr);
        txvImportSymbol.setText(symbolStr);
        InputFilter[] inputFilter = new InputFilter[1];
        inputFilter[0] = new EditInputFilter();
        etImportNum.setFilters(inputFilter);
    }

    /**
     * Builds the destination choices and makes the mine_bb_deal string the default. mineWalletStr
     * and mineLegalStr must be assigned before setInExchange, which calls equals on them and would
     * throw on null.
     */
    private void initAccount() {
        accountList.add(getResources().getString(R.string.mine_bb_deal));
        accountList.add(getResources().getString(R.string.mine_wallet));
        mineWalletStr = getResources().getString(R.string.mine_wallet);
        mineLegalStr = getResources().getString(R.string.mine_legal);
        accountStr = getResources().getString(R.string.mine_bb_deal);
        setInExchange();
        // Shows a zero limit such as "0BTC" until getMostAmountSuccess replaces it.
        txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num), "0" + symbolStr));
        txvInAccount.setText(accountStr);
    }

    @Override
    public void initData() {
        // Requests the limit for the default coin and the exchange given in the intent. The answer
        // arrives in getMostAmountSuccess or getMostAmountFail.
        mPresenter.getMostAmount(symbolStr, exchangeStr);
    }

    @Override
    public void initListener() {
    }

    @Override
    protected RealTransferPresenter createPresenter() {
        return new RealTransferPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_transfer;
    }

    /**
     * Every tap lands here and is told apart by view id. The three selector cases pass the current
     * list and the current choice under the keys exchangeList and exchangeStr, and the request
     * code tells onActivityResult which field the answer belongs to.
     */
    @OnClick({R.id.txv_transfer, R.id.txv_all, R.id.ll_out_exchange_layout, R.id.ll_in_account_layout, R.id.ll_import_symbol_layout, R.id.ll_back_layout,
            R.id.ll_in_exchange_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_transfer:
                transfer();
                break;
            case R.id.txv_all:
                if (mRealTransferMostAmountBean != null) {
                    // Fills the amount field with the limit as text, and does nothing until a
                    // limit has loaded.
                    etImportNum.setText(mRealTransferMostAmountBean.getMostAmount() + "");
                }
                break;
            case R.id.ll_out_exchange_layout:
                Bundle bundle = new Bundle();
                bundle.putSerializable("exchangeList", (Serializable) exchangeList);
                bundle.putString("exchangeStr", exchangeStr);
                openActivity(CoinAccountSelectActivity.class, 1, bundle);
                break;
            case R.id.ll_in_exchange_layout:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("exchangeList", (Serializable) exchangeList);
                bundle2.putString("exchangeStr", exchangeInStr);
                openActivity(CoinAccountSelectActivity.class, 3, bundle2);
                break;
            case R.id.ll_in_account_layout:
                Bundle bundle3 = new Bundle();
                // The account list also goes under the exchangeList key, so the same selector
                // serves both kinds of choice.
                bundle3.putSerializable("exchangeList", (Serializable) accountList);
                bundle3.putString("exchangeStr", accountStr);
                openActivity(CoinAccountSelectActivity.class, 2, bundle3);
                break;
            case R.id.ll_import_symbol_layout:
                getSymbolList();
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the symbol picker for the current source and destination. For types 1 and 2 the
     * destination sent is the fixed text legal or wallet, and only type 3 sends the chosen
     * exchange label. If either side is empty, it shows a toast and stops.
     */
    private void getSymbolList() {
        String exchangeOut = txvOutExchangeAccount.getText().toString().trim();
        String symbol = txvImportSymbol.getText().toString().trim();
        String exchangeIn = "";
        if (type == 1) {
            exchangeIn = "legal";
        } else if (type == 2) {
            exchangeIn = "wallet";
        } else {
            exchangeIn = txvInExchange.getText().toString().trim();
        }
        if (TextUtils.isEmpty(exchangeOut)) {
            ToastUtil.shortToast(R.string.select_exchange_out);
            return;
        }
        if (TextUtils.isEmpty(exchangeIn)) {
            ToastUtil.shortToast(R.string.please_select_exchange_in);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("fromExchange", exchangeOut);
        // The receiving screen has to read this exact key, toExchagne.
        bundle.putString("toExchagne", exchangeIn);
        bundle.putString("symbol", symbol);
        openActivity(RealSymbolListActivity.class, 4, bundle);

    }

    /**
     * 划转
     */
    private void transfer() {
        // The local symbolStr is only checked for emptiness. The presenter calls below use the
        // field this.symbolStr and the field exchangeStr.
        String account = etImportNum.getText().toString();
        String exchangeOut = txvOutExchangeAccount.getText().toString();
        String exchangeIn = txvInExchange.getText().toString();
        String symbolStr = txvImportSymbol.getText().toString();
        if (TextUtils.isEmpty(exchangeOut)) {
            ToastUtil.shortToast(R.string.select_exchange_out);
            return;
        }
        // An empty destination exchange blocks only type 3, because for types 1 and 2 that row is
        // hidden and its text is ignored.
        if (type == 3 && (!mineWalletStr.equals(accountStr) && TextUtils.isEmpty(exchangeIn))) {
            ToastUtil.shortToast(R.string.select_coin_account);
            return;
        }
        if (TextUtils.isEmpty(symbolStr)) {
            ToastUtil.shortToast(R.string.please_select_symbol);
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.shortToast(R.string.error_input_data_none);
            return;
        }

        // Double.valueOf throws NumberFormatException on text it cannot parse.
        double accountNum = Double.valueOf(account);
        // An exact zero is rejected, so "0.00" fails here. A value above the loaded limit fails
        // next, e.g. 6 against a limit of 5. With no limit loaded, only zero is checked.
        if (0 == accountNum) {
            ToastUtil.shortToast(R.string.error_input_data_zero);
            return;
        } else if (mRealTransferMostAmountBean != null && accountNum > Double.valueOf(mRealTransferMostAmountBean.getMostAmount())) {
            ToastUtil.shortToast(R.string.error_input_amount_overflow);
            return;
        }
        // type picks the endpoint. Types 1 and 2 send coin, source exchange and amount, and type 3
        // also sends exchangeInStr as the destination.
        if (1 == type) {
            mPresenter.assetLegal(this.symbolStr, exchangeStr, account);
        } else if (2 == type) {
            mPresenter.assetWallet(this.symbolStr, exchangeStr, account);
        } else {
            mPresenter.assetPosition(this.symbolStr, exchangeStr, exchangeInStr, account);
        }
    }

    /**
     * Each request code maps to one selection, and any result other than RESULT_OK changes
     * nothing. Codes 1 and 4 change the source or the coin and so fetch the limit again, while 2
     * and 3 only change the destination.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            exchangeStr = data.getExtras().getString("exchangeStr");
            txvOutExchangeAccount.setText(exchangeStr);
            mPresenter.getMostAmount(symbolStr, exchangeStr);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            accountStr = data.getExtras().getString("exchangeStr");
            //法币和钱包需要特殊处理
            setInExchange();
            txvInAccount.setText(accountStr);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            exchangeInStr = data.getExtras().getString("exchangeStr");
            txvInExchange.setText(exchangeInStr);
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            symbolStr = data.getExtras().getString("symbol");
            txvImportSymbol.setText(symbolStr);
            mPresenter.getMostAmount(symbolStr, exchangeStr);
        }
    }


    /**
     * Derives type from the chosen account: the wallet string gives 2, the legal string gives 1
     * and any other choice gives 3. Only type 3 shows the destination exchange row.
     */
    private void setInExchange() {
        if (mineWalletStr.equals(accountStr)) {
            llInExchangeLayout.setVisibility(View.GONE);
            type = 2;
        } else if (mineLegalStr.equals(accountStr)) {
            llInExchangeLayout.setVisibility(View.GONE);
            type = 1;
        } else {
            llInExchangeLayout.setVisibility(View.VISIBLE);
            type = 3;
        }
    }

    @Override
    public void getSupportExchangeListSuccess(ArrayList<String> list) {
    }

    @Override
    public void getMostAmountSuccess(RealTransferMostAmountBean realTransferMostAmountBean) {
        // A null response keeps the previous limit, its label and the fee.
        if (realTransferMostAmountBean != null) {
            mRealTransferMostAmountBean = realTransferMostAmountBean;
            txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num), mRealTransferMostAmountBean.getMostAmountStr()));
            txvFee.setText(mRealTransferMostAmountBean.getFee());
        }
    }

    @Override
    public void getSuccess(int requestType) {
        ToastUtil.shortToast(R.string.transfer_success);
        WithdrawSucessBean withdrawSucessBean = new WithdrawSucessBean();
        withdrawSucessBean.setWithdrawSucessFlag(true);
        // Posts a success flag and the FRESH_SYMBOL value so that subscribers elsewhere can react,
        // then opens the record screen and closes this one.
        RxBus.getDefault().post(withdrawSucessBean);
        RxBus.getDefault().post(HttpAddress.FRESH_SYMBOL);
        openActivity(WaterRecordActivity.class);
        finish();
    }

    @Override
    public void getFail(int requestType, String failMsg, int failCode) {
        // Shows the presenter's failure message as it is, and all inputs stay in place for another
        // try.
        ToastUtil.shortToast(failMsg);
    }

    @Override
    public void getSupportExchangeListFail(int requestType) {

    }

    @Override
    public void getMostAmountFail(int requestType) {

    }

    @Override
    public void onError() {
    }

}

/*
 * Activity that moves an amount of one coin from the wallet to either the BB account (type 1,
 * which also needs an exchange) or the legal account (type 2). initData asks the presenter for the
 * supported exchanges. The success callback picks the first exchange and requests the maximum
 * amount that can be moved. Each picker result comes back through onActivityResult with request
 * code 1 (exchange), 2 (symbol) or 3 (account); it updates the matching field and requests the
 * maximum again. transfer() checks the input against the cached maximum before calling walletAsset
 * or walletLegal. On success it posts RxBus events and opens the record screen.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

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
import com.dalmelor.exchanges.ui.mine.coinAccount.CoinAccountSelectActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.RealSymbolListActivity;
import com.dalmelor.exchanges.view.RealTransferView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoneyTransferActivity extends BaseActivity<RealTransferPresenter> implements RealTransferView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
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
    /**
     * Filled by getSupportExchangeListSuccess, which clears it and refills it on each success. It
     * is handed to the picker opened with request code 1.
     */
    List<String> exchangeList = new ArrayList<>();
    @BindView(R.id.txv_most_num)
    TextView txvMostNum;
    @BindView(R.id.txv_type_1)
    TextView txvType1;
    @BindView(R.id.img_type_1)
    ImageView imgType1;
    @BindView(R.id.txv_type_2)
    TextView txvType2;
    @BindView(R.id.txv_fee)
    TextView txvFee;
    @BindView(R.id.ll_fee_layout)
    LinearLayout llFeeLayout;
    /**
     * Starts as "BTC" and is replaced by the symbol picker result (request code 2). It is the
     * symbol passed to every max-amount and transfer call.
     */
    private String symbolStr = "BTC";
    /**
     * Written only by setInExchange: 1 while the BB account is selected, 2 while the legal account
     * is selected.
     */
    private int type = 1;//类型
    private List<String> accountList = new ArrayList<>();
    /**
     * These hold localized labels, and the selected account is identified by comparing accountStr
     * to them with equals. A picker result must therefore return exactly one of these strings, or
     * setInExchange leaves type unchanged.
     */
    String mineBBStr, mineLegalStr, mineWalletStr;//BB账号，法币账号，资产账号
    String accountStr;//选择的账号
    /**
     * Last maximum-amount response. While it is null, the "all" button does nothing and transfer()
     * skips the upper-bound check.
     */
    private RealTransferMostAmountBean mRealTransferMostAmountBean;
    /**
     * Exchange currently chosen, defaulting to the first supported exchange. It stays null until
     * that list arrives or the user picks one.
     */
    String exchangeInStr;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.deal_funds_transfer));
        initAccount();
        txvImportSymbol.setText(symbolStr);
        InputFilter[] filters = {new EditInputFilter()};
        etImportNum.setFilters(filters);
    }

    private void initAccount() {
        // The account picker offers the BB and the legal account.
        accountList.add(getResources().getString(R.string.mine_bb_deal));
        accountList.add(getResources().getString(R.string.mine_legal));
        mineBBStr = getResources().getString(R.string.mine_bb_deal);
        mineLegalStr = getResources().getString(R.string.mine_legal);
        mineWalletStr = getResources().getString(R.string.mine_wallet);
        // The default selection is the BB account, so setInExchange below sets type 1 and shows
        // the exchange and fee rows.
        accountStr = getResources().getString(R.string.mine_bb_deal);
        // Placeholder until the first max-amount response arrives; with the default symbol the
        // argument is "0" + "BTC" = "0BTC", with no separator.
        txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num), "0" + symbolStr));
        setInExchange();
        txvType2.setText(accountStr);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The reply lands in getSupportExchangeListSuccess, which issues the first max-amount
        // request.
        mPresenter.getSupportExchangeList();
    }

    @Override
    protected RealTransferPresenter createPresenter() {
        return new RealTransferPresenter(this);
    }

    @Override
    public void onError() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_money_transfer;
    }

    /**
     * Request codes 1 and 3 open the same picker with the same extra keys, so onActivityResult
     * tells the two results apart only by request code.
     */
    @OnClick({R.id.ll_back_layout, R.id.ll_out_exchange_layout, R.id.ll_in_exchange_layout, R.id.ll_import_symbol_layout, R.id.txv_all, R.id.txv_transfer, R.id.ll_select_account_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            // A click listener is bound to this row, but the click has no effect.
            case R.id.ll_out_exchange_layout:
                break;
            case R.id.ll_in_exchange_layout:
                Bundle bundle = new Bundle();
                // The cast relies on the list being an ArrayList, which is Serializable.
                bundle.putSerializable("exchangeList", (Serializable) exchangeList);
                bundle.putString("exchangeStr", exchangeInStr);
                openActivity(CoinAccountSelectActivity.class, 1, bundle);
                break;
            case R.id.ll_select_account_layout:
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("exchangeList", (Serializable) accountList);
                bundle3.putString("exchangeStr", accountStr);
                openActivity(CoinAccountSelectActivity.class, 3, bundle3);
                break;
            case R.id.ll_import_symbol_layout:
                getSymbolList();
                break;
            case R.id.txv_all:
                if (mRealTransferMostAmountBean != null) {
                    // Concatenating with "" turns the cached maximum into text, whatever type
                    // getMostAmount returns.
                    etImportNum.setText(mRealTransferMostAmountBean.getMostAmount() + "");
                }
                break;
            case R.id.txv_transfer:
                transfer();
                break;
        }
    }

    /**
     * Opens the symbol picker (request code 2). For type 1 the exchange comes from the displayed
     * exchange text and must not be empty. For type 2 the fixed value "legal" is sent instead.
     */
    private void getSymbolList() {
        String symbol = txvImportSymbol.getText().toString().trim();
        String exchange = "";
        if (type == 1) {
            exchange = txvInExchange.getText().toString().trim();
        } else if (type == 2) {
            exchange = "legal";
        }
        if (type == 1 && TextUtils.isEmpty(exchange)) {
            ToastUtil.shortToast(getString(R.string.please_select_exchange_in));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fromExchange", "wallet");
        bundle.putString("toExchagne", exchange);//type=1有交易所参数
        bundle.putString("symbol", symbol);
        openActivity(RealSymbolListActivity.class, 2, bundle);
    }

    /**
     * Checks run in this order: exchange chosen (type 1 only), symbol present, amount present,
     * amount nonzero, amount within the cached maximum. The first failure shows a toast and stops.
     */
    private void transfer() {
        String amount = etImportNum.getText().toString();
        String exchangeIn = txvInExchange.getText().toString();
        String symbol = txvImportSymbol.getText().toString();


        if (1 == type && TextUtils.isEmpty(exchangeIn)) {
            ToastUtil.shortToast(getString(R.string.please_select_exchange_in));
            return;
        }
        if (TextUtils.isEmpty(symbol)) {
            ToastUtil.shortToast(getString(R.string.please_select_symbol));
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.shortToast(getString(R.string.error_input_data_none));
            return;
        }

        double num = Double.valueOf(amount);
        // Rejects any text that parses to zero, such as "0" or "0.00".
        if (num == 0) {
            ToastUtil.shortToast(getString(R.string.error_input_data_zero));
            return;
        }
        // The comparison is done as doubles: with a maximum of "1.5", an input of "2" is rejected
        // while "1.5" passes.
        if (mRealTransferMostAmountBean != null && num > Double.valueOf(mRealTransferMostAmountBean.getMostAmount())) {
            ToastUtil.shortToast(getString(R.string.error_input_amount_overflow));
            return;
        }
        if (1 == type) {
            // The raw amount text is sent, not the parsed double, so the server receives what the
            // user typed.
            mPresenter.walletAsset(symbolStr, exchangeInStr, amount);
        } else if (2 == type) {
            mPresenter.walletLegal(symbolStr, amount);
        }
    }

    /**
     * Colours the label for the active type, swaps the direction icon and requests the maximum.
     * Type 1 asks the wallet-side maximum; any other type asks getMostAmount with the current
     * exchange.
     */
    private void setMoneyTypeContent() {
        if (1 == type) {
            txvType1.setTextColor(getResources().getColor(R.color.theme_title));
            imgType1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_2_bb));
            txvType2.setTextColor(getResources().getColor(R.color.theme_text_color));
        } else {
            txvType2.setTextColor(getResources().getColor(R.color.theme_title));
            imgType1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_bb_2_money));
            txvType1.setTextColor(getResources().getColor(R.color.theme_text_color));
        }
        if (1 == type) {
            mPresenter.getMostAmountWallet(symbolStr);
        } else {
            mPresenter.getMostAmount(symbolStr, exchangeInStr);
        }
    }


    /**
     * Results other than RESULT_OK are ignored. Each branch updates one field and then refreshes
     * the maximum: getMostAmountLegalToWallet(symbol, 1) when the legal account is selected,
     * otherwise getMostAmountWallet(symbol).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Keeps exchangeInStr and the displayed exchange in step, since transfer() validates
            // the text but sends the field.
            exchangeInStr = data.getExtras().getString("exchangeStr");
            txvInExchange.setText(exchangeInStr);
            if (mineLegalStr.equals(accountStr)) {
                mPresenter.getMostAmountLegalToWallet(symbolStr, 1);
            } else {
                mPresenter.getMostAmountWallet(symbolStr);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            symbolStr = data.getExtras().getString("symbol");
            txvImportSymbol.setText(symbolStr);
            if (mineLegalStr.equals(accountStr)) {
                mPresenter.getMostAmountLegalToWallet(symbolStr, 1);
            } else {
                mPresenter.getMostAmountWallet(symbolStr);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // The account picker returns its choice under the "exchangeStr" key because it is the
            // same screen used for exchanges.
            accountStr = data.getExtras().getString("exchangeStr");
            // Must run before the max-amount refresh below, so type and row visibility already
            // match the newly chosen account.
            setInExchange();
            txvType2.setText(accountStr);
            if (mineLegalStr.equals(accountStr)) {
                mPresenter.getMostAmountLegalToWallet(symbolStr, 1);
            } else {
                mPresenter.getMostAmountWallet(symbolStr);
            }
        }
    }

    /**
     * Maps the selected account to type and row visibility. If accountStr matches neither label,
     * everything stays as it was. On switching to BB, a symbol of "BT" is replaced with "BTC".
     */
    private void setInExchange() {
        if (mineBBStr.equals(accountStr)) {
            llInExchangeLayout.setVisibility(View.VISIBLE);
            llFeeLayout.setVisibility(View.VISIBLE);
            type = 1;
            if ("BT".equals(symbolStr)) {
                symbolStr = "BTC";
                txvImportSymbol.setText(symbolStr);
            }
        } else if (mineLegalStr.equals(accountStr)) {
            llFeeLayout.setVisibility(View.GONE);
            llInExchangeLayout.setVisibility(View.GONE);
            type = 2;
        }
    }


    @Override
    public void getMostAmountSuccess(RealTransferMostAmountBean mRealTransferMostAmountBean) {
        if (mRealTransferMostAmountBean != null) {
            this.mRealTransferMostAmountBean = mRealTransferMostAmountBean;
            txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num), this.mRealTransferMostAmountBean.getMostAmountStr()));
            txvFee.setText(mRealTransferMostAmountBean.getFee());
        }

    }

    @Override
    public void getMostAmountFail(int code) {

    }

    @Override
    public void getSupportExchangeListSuccess(ArrayList<String> bean) {
        // A null list is ignored. An empty list leaves exchangeInStr at its previous value (null
        // at first) before it is displayed.
        if (bean != null) {
            if (exchangeList != null)
                exchangeList.clear();
            exchangeList.addAll(bean);
            if (exchangeList != null && exchangeList.size() > 0)
                exchangeInStr = exchangeList.get(0);
            txvInExchange.setText(exchangeInStr);
            if (mineLegalStr.equals(accountStr)) {
                mPresenter.getMostAmountLegalToWallet(symbolStr, 1);
            } else {
                mPresenter.getMostAmountWallet(symbolStr);
            }
        }
    }

    @Override
    public void getSupportExchangeListFail(int code) {

    }

    /**
     * Posts a WithdrawSucessBean flagged true and HttpAddress.FRESH_SYMBOL on the default RxBus
     * for other subscribers, opens the record list, then finishes this screen.
     */
    @Override
    public void getSuccess(int code) {
        ToastUtil.shortToast(getString(R.string.transfer_success));
        WithdrawSucessBean bean = new WithdrawSucessBean();
        bean.setWithdrawSucessFlag(true);
        RxBus.getDefault().post(bean);
        openActivity(MoneyRecordActivity.class);
        RxBus.getDefault().post(HttpAddress.FRESH_SYMBOL);
        finish();
    }

    @Override
    public void getFail(int code, String msg, int resultCode) {
        // The message supplied with the failure is shown as is; the code and resultCode are not
        // used.
        ToastUtil.shortToast(msg);
    }


}

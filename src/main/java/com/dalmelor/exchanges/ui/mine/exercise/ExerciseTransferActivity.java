/*
 * Moves an amount of one symbol from a source exchange into either another exchange or the wallet.
 * The presenter is asked for the maximum transferable amount each time the source exchange or the
 * symbol changes. Picks come back through onActivityResult by request code: 1 is the source
 * exchange, 2 the target account, 3 the target exchange and 4 the symbol. Picking a target
 * exchange fetches its symbol list, and the list's callback chooses a default symbol. transfer
 * checks the form against the last maximum received before calling assetPosition. On success it
 * posts refresh events on RxBus, opens the record screen and closes.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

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
import com.dalmelor.exchanges.presenter.ExerciseTransferPresenter;
import com.dalmelor.exchanges.view.ExerciseTransferView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 划转
 */
public class ExerciseTransferActivity extends BaseActivity<ExerciseTransferPresenter> implements ExerciseTransferView {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    /**
     * Source exchange name. Every assignment also sets the text of txvOutExchangeAccount.
     */
    String exchangeStr;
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
    /**
     * Last maximum-amount response. It stays null until getMostAmountSuccess receives a non-null
     * bean; until then transfer refuses to send and the "all" button does nothing.
     */
    private RealTransferMostAmountBean mRealTransferMostAmountBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_transfer;
    }

    @Override
    protected ExerciseTransferPresenter createPresenter() {
        return new ExerciseTransferPresenter(this);
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));
        // Unchecked cast of the serializable extra. The list is only passed on to the
        // account-selection screen.
        exchangeList = (List<String>) getIntent().getSerializableExtra("exchangeList");
        exchangeStr = getIntent().getStringExtra("exchangeStr");
        txvTitleContent.setText(getResources().getString(R.string.exercise_transfer));
        // Must run before setInExchange, which calls equals on mineWalletStr and would throw if
        // that were still null.
        initAccount();

        txvOutExchangeAccount.setText(exchangeStr);
        txvInAccount.setText(accountStr);
        txvImportSymbol.setText(symbolStr);
        setInExchange();
        // Shows a maximum of "0" until the presenter answers.
        txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num), "0"));

        InputFilter[] filters = {new EditInputFilter()};
        etImportNum.setFilters(filters);
    }

    private void initAccount() {
        // The account choices are the mine_bb_deal and mine_wallet strings. accountStr starts as
        // the first, so the target-exchange row starts visible and type starts at 3.
        accountList.add(getResources().getString(R.string.mine_bb_deal));
        accountList.add(getResources().getString(R.string.mine_wallet));

        mineWalletStr = getResources().getString(R.string.mine_wallet);
        accountStr = getResources().getString(R.string.mine_bb_deal);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Loads the maximum for the default symbol and the source exchange from the intent.
        mPresenter.getMostAmount(symbolStr, exchangeStr);
    }

    @Override
    public void onError() {

    }

    @OnClick({R.id.ll_back_layout, R.id.ll_out_exchange_layout, R.id.ll_in_exchange_layout, R.id.txv_transfer, R.id.txv_water, R.id.ll_import_symbol_layout, R.id.txv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_out_exchange_layout:
                // Request code 1. The picked name comes back under "exchangeStr" and also reloads
                // the maximum.
                Bundle bundle = new Bundle();
                bundle.putSerializable("exchangeList", (Serializable) exchangeList);
                bundle.putString("exchangeStr", exchangeStr);
                openActivity(ExerciseAccountSelectActivity.class, 1, bundle);
                break;
            case R.id.ll_in_exchange_layout:
                // Request code 3 reuses the same picker but preselects exchangeInStr. Its result
                // fetches the symbol list for the exchange pair.
                bundle = new Bundle();
                bundle.putSerializable("exchangeList", (Serializable) exchangeList);
                bundle.putString("exchangeStr", exchangeInStr);
                openActivity(ExerciseAccountSelectActivity.class, 3, bundle);
                break;
            case R.id.txv_transfer:
                transfer();
                break;
            case R.id.txv_water:
                openActivity(ExerciseWaterRecordActivity.class);
                break;
            case R.id.ll_import_symbol_layout:
                getSymbolList();
                break;
            case R.id.txv_all:

                // Fills the amount field with the last known maximum. Before any maximum has
                // arrived the tap is ignored.
                if (mRealTransferMostAmountBean != null) {
                    etImportNum.setText(mRealTransferMostAmountBean.getMostAmount() + "");
                }
                break;
        }

    }

    private void getSymbolList() {
        // Reads the displayed labels, so the checks see what the user sees. The local symbolStr
        // hides the field of the same name.
        String outEx = txvOutExchangeAccount.getText().toString().trim();
        String inEx = txvInExchange.getText().toString().trim();
        String symbolStr = txvImportSymbol.getText().toString().trim();
        if (TextUtils.isEmpty(outEx)) {
            ToastUtil.shortToast(R.string.select_exchange_out);
            return;
        }
        if (TextUtils.isEmpty(inEx)) {
            ToastUtil.shortToast(R.string.please_select_exchange_in);
            return;
        }
        if (outEx.equals(inEx)) {
            ToastUtil.shortToast(R.string.error_exchange_in_out_same);
            return;
        }
        Bundle bundle = new Bundle();
        // Sends the list stored by the last getSymbolListSuccess, which is empty if none has
        // arrived. Request code 4 returns the pick under "symbol".
        bundle.putStringArrayList("symbolList", mSymbolList);
        bundle.putString("symbol", symbolStr);
        openActivity(ExerciseSymbolListActivity.class, 4, bundle);
    }


    private void transfer() {
        String amount = etImportNum.getText().toString();
        String outAccount = txvOutExchangeAccount.getText().toString();
        String inAccount = txvInExchange.getText().toString();
        String symbol = txvImportSymbol.getText().toString();
        // Checks run in the order source, target, symbol, amount, so only the first missing item
        // is reported.
        if (TextUtils.isEmpty(outAccount)) {
            ToastUtil.shortToast(R.string.select_exchange_out);
            return;
        }
        // When the target account is the wallet, the target-exchange row is hidden, so no target
        // exchange is required.
        if (!mineWalletStr.equals(accountStr)) {
            if (TextUtils.isEmpty(inAccount)) {
                ToastUtil.shortToast(R.string.select_coin_account);
                return;
            }
        }
        if (TextUtils.isEmpty(symbol)) {
            ToastUtil.shortToast(R.string.please_select_symbol);
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.shortToast(R.string.error_input_data_none);
            return;
        }
        // Example: "0.00" parses to 0 and fails the zero check. With a maximum of 5, entering 6
        // fails the overflow check and 5 passes.
        double dataNum = Double.valueOf(amount);
        if (dataNum == 0) {
            ToastUtil.shortToast(R.string.error_input_data_zero);
            return;
        }
        // A missing maximum counts as overflow, so nothing is sent before getMostAmountSuccess has
        // stored one.
        if (mRealTransferMostAmountBean == null || dataNum > Double.valueOf(mRealTransferMostAmountBean.getMostAmount())) {
            ToastUtil.shortToast(R.string.error_input_amount_overflow);
            return;
        }
        // Sends the field values, which are set together with the labels checked above.
        mPresenter.assetPosition(symbolStr, exchangeStr, exchangeInStr, amount);


    }

    /**
     * accountStr is the chosen target account and exchangeInStr the target exchange. mineWalletStr
     * holds the wallet label that accountStr is compared with.
     */
    String accountStr;
    List<String> exchangeList = new ArrayList<>();
    String exchangeInStr;
    String mineWalletStr;
    private List<String> accountList = new ArrayList<>();
    /**
     * Default symbol, used until a symbol list or a pick replaces it.
     */
    private String symbolStr = "USDT";
    @BindView(R.id.txv_most_num)
    TextView txvMostNum;
    @BindView(R.id.txv_fee)
    TextView txvFee;
    /**
     * 2 while the target is the wallet, 3 otherwise. Only setInExchange sets it.
     */
    private int type = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Each branch expects a RESULT_OK result to carry extras. Other codes or results are
            // ignored.
            Bundle mBundle = data.getExtras();
            exchangeStr = mBundle.getString("exchangeStr");
            txvOutExchangeAccount.setText(exchangeStr);
            mPresenter.getMostAmount(symbolStr, exchangeStr);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            Bundle mBundle = data.getExtras();
            // A new target account can switch between wallet and exchange, so the row's visibility
            // and type are worked out again.
            accountStr = mBundle.getString("exchangeStr");
            setInExchange();
            txvInAccount.setText(accountStr);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            Bundle mBundle = data.getExtras();
            exchangeInStr = mBundle.getString("exchangeStr");
            txvInExchange.setText(exchangeInStr);
            // The symbols offered depend on both exchanges, so a new target exchange fetches the
            // list again.
            mPresenter.getSymbolList(exchangeStr, exchangeInStr);
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            Bundle mBundle = data.getExtras();
            symbolStr = mBundle.getString("symbol");
            txvImportSymbol.setText(symbolStr);
            mPresenter.getMostAmount(symbolStr, exchangeStr);
        }
    }

    // The target exchange row is only shown when not transferring into the wallet
    private void setInExchange() {
        if (mineWalletStr.equals(accountStr)) {
            llInExchangeLayout.setVisibility(View.GONE);
            type = 2;
        } else {
            llInExchangeLayout.setVisibility(View.VISIBLE);
            type = 3;
        }
    }

    @Override
    public void getSupportExchangeListSuccess(ArrayList<String> bean) {

    }

    @Override
    public void getSymbolListSuccess(ArrayList<String> bean) {

        // The stored list is emptied even when the response is empty. In that case the picker gets
        // nothing, while the current symbol stays as it is.
        if (mSymbolList == null) {
            mSymbolList = new ArrayList<>();
        } else {
            mSymbolList.clear();
        }
        if (bean != null && bean.size() > 0) {
            mSymbolList.addAll(bean);
            // Prefer USDT when it is offered, otherwise take the first symbol
            boolean isHasUsdt = false;
            for (String s : bean) {
                if (s.equals("USDT")) {
                    isHasUsdt = true;
                    break;
                }
            }
            if (!isHasUsdt) {
                symbolStr = bean.get(0);
                txvImportSymbol.setText(symbolStr);
            } else {
                symbolStr = "USDT";
                txvImportSymbol.setText(symbolStr);
            }
            // The maximum depends on the symbol, so it is reloaded for the newly chosen one.
            mPresenter.getMostAmount(symbolStr, exchangeStr);
        }
    }

    ArrayList<String> mSymbolList = new ArrayList<>();


    @Override
    public void getMostAmountSuccess(RealTransferMostAmountBean mRealTransferMostAmountBean) {
        // A null response keeps the previous maximum and labels.
        if (mRealTransferMostAmountBean != null) {
            this.mRealTransferMostAmountBean = mRealTransferMostAmountBean;
            txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num), this.mRealTransferMostAmountBean.getMostAmountStr()));
            txvFee.setText(this.mRealTransferMostAmountBean.getFee());
        }
    }

    @Override
    public void getSupportExchangeListFail(int errCode) {

    }

    @Override
    public void getSymbolListFail(int errCode) {

    }

    @Override
    public void getMostAmountFail(int errCode) {

    }

    @Override
    public void getSuccess(int errCode) {
        ToastUtil.shortToast(R.string.transfer_success);
        // Posts a success-flag bean and the FRESH_SYMBOL constant on the default RxBus so that
        // subscribers can refresh. It then shows the record screen in place of this one.
        WithdrawSucessBean mBean = new WithdrawSucessBean();
        mBean.setWithdrawSucessFlag(true);
        RxBus.getDefault().post(mBean);
        RxBus.getDefault().post(HttpAddress.FRESH_SYMBOL);
        openActivity(ExerciseWaterRecordActivity.class);
        finish();
    }

    @Override
    public void getFail(int errcode, String retResultDesc, int retCode) {
        // Shows the server's failure text. The form stays filled for another try.
        ToastUtil.shortToast(retResultDesc);
    }
}

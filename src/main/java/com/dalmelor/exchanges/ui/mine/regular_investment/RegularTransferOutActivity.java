/*
 * Runs the screen that moves funds out of a regular-investment plan into a chosen account, an
 * optional exchange and a coin, and then submits the amount. initView reads the plan from the
 * intent and picks the wallet account by default. setAccountType then starts a chain of presenter
 * calls: the transfer limits come first, then the exchange list (for the coin-to-coin account
 * only), then the coin list. The first exchange and coin are chosen automatically, and
 * setFeeAndMostAmount shows the fee and the maximum for the chosen coin. The user can change each
 * choice through CoinAccountSelectActivity with request codes 1, 2 and 3, and each result restarts
 * the chain from that point. transfer checks the typed amount against mMostAmount before it calls
 * the presenter.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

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

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RegularPlanInfoBean;
import com.dalmelor.exchanges.bean.RegularTransferExchangBean;
import com.dalmelor.exchanges.bean.RegularTransferOutMostAmountBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.EditInputFilter;
import com.dalmelor.exchanges.presenter.RegularTransferOutPresenter;
import com.dalmelor.exchanges.ui.mine.coinAccount.CoinAccountSelectActivity;
import com.dalmelor.exchanges.view.RegularTransferOutView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegularTransferOutActivity extends BaseActivity<RegularTransferOutPresenter> implements RegularTransferOutView {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_exchange_out)
    TextView tvExchangeOut;
    @BindView(R.id.tv_account_in)
    TextView tvAccountIn;
    @BindView(R.id.tv_exchange_in)
    TextView tvExchangeIn;
    @BindView(R.id.ll_exchange_in)
    LinearLayout llExchangeIn;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_symbol_in)
    TextView tvSymbolIn;
    @BindView(R.id.et_amount_in)
    EditText etAmountIn;
    @BindView(R.id.txv_most_num)
    TextView txvMostNum;


    /**
     * These are the option lists passed to the picker under "exchangeList". The account list is
     * filled locally; the exchange list and coin list are rebuilt from presenter responses.
     */
    private List<String> mAccountList = new ArrayList<>();
    private List<String> mExchangeInList = new ArrayList<>();
    private List<String> mSymbolList = new ArrayList<>();


    /**
     * Set only from the exchange-list response or from picker result 2, so it stays null until the
     * coin-to-coin account has been used. It is sent unchanged with transfer requests.
     */
    private String mToExchange;
    private String mSelectSymbol;

    /**
     * setAccountType works this out by comparing accountStr with the three label strings, and the
     * value is sent with the coin-list and transfer requests.
     */
    private int mAccountType;//0钱包  1法币账户 2币币账户
    /**
     * The picker returns the chosen label itself, so these label strings also serve as the keys
     * for telling the account types apart.
     */
    private String mineWalletStr;
    private String mineBBStr;
    private String mineLegalStr;
    private String accountStr;

    private String mRegularPlanId;
    private RegularPlanInfoBean mRegularPlanInfoBean;
    /**
     * Stays null until the first getMostAmountRegularOut call succeeds; setAccountType checks for
     * null to decide whether to fetch the limits first.
     */
    private RegularTransferOutMostAmountBean mMostAmountBean;

    /**
     * Because it starts at "0", transfer rejects any positive amount until the limits have loaded,
     * and "all" fills in 0.
     */
    private String mMostAmount = "0";//币种的最大划转数量


    @Override
    protected int provideContentViewId() {
        return R.layout.act_regular_transfer_out;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.funds_transfer));
        // The plan id is passed with every presenter call; the plan info only sets the
        // exchange-out label, and initAccount checks it for null first.
        mRegularPlanId = getIntent().getStringExtra("REGULAR_PLAN_ID");
        mRegularPlanInfoBean = (RegularPlanInfoBean) getIntent().getSerializableExtra("REGULAR_PLAN_INFO");
        // Builds the account choices and, through setAccountType, sends the screen's first
        // request.
        initAccount();
        InputFilter[] filters = {new EditInputFilter()};
        etAmountIn.setFilters(filters);


    }

    private void initAccount() {
        mAccountList.add(getResources().getString(R.string.mine_wallet));
        mAccountList.add(getResources().getString(R.string.mine_bb_deal));
        // These labels must be set before setAccountType compares against them. The list entries
        // above use the same strings, so a label the picker returns matches one of them.
        mineBBStr = getResources().getString(R.string.mine_bb_deal);
        mineLegalStr = getResources().getString(R.string.mine_legal);
        mineWalletStr = getResources().getString(R.string.mine_wallet);
        // The default account is the wallet, which gives type 0 and a hidden exchange-in row.
        accountStr = mineWalletStr;
        setAccountType();
        if (mRegularPlanInfoBean !=null){
            tvExchangeOut.setText(mRegularPlanInfoBean.getExchange());
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected RegularTransferOutPresenter createPresenter() {
        return new RegularTransferOutPresenter(this);
    }


    /**
     * Handles every clickable view and picks the action by view id.
     */
    @OnClick({R.id.ll_back_layout, R.id.ll_account_in, R.id.ll_exchange_in, R.id.ll_symbol_in, R.id.txv_all, R.id.txv_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_transfer:
                transfer();

                break;
            case R.id.ll_account_in:
                // Each picker case passes the current choice under "exchangeStr", and
                // onActivityResult reads the picked value back under the same key. The request
                // code tells the three pickers apart.
                Bundle bundle = new Bundle();
                bundle.putSerializable("exchangeList", (Serializable) mAccountList);
                bundle.putString("exchangeStr", accountStr);
                openActivity(CoinAccountSelectActivity.class, 1, bundle);
                break;
            case R.id.ll_exchange_in:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("exchangeList", (Serializable) mExchangeInList);
                bundle2.putString("exchangeStr", mToExchange);
                openActivity(CoinAccountSelectActivity.class, 2, bundle2);
                break;
            case R.id.ll_symbol_in:
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("exchangeList", (Serializable) mSymbolList);
                bundle3.putString("exchangeStr", mSelectSymbol);
                openActivity(CoinAccountSelectActivity.class, 3, bundle3);
                break;
            case R.id.txv_all:
                // Fills the input with the current maximum, so the amount submitted is exactly the
                // limit and passes the check in transfer.
                etAmountIn.setText(mMostAmount);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are skipped, so cancelling a picker keeps the choice that
        // was there before.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    accountStr = bundle.getString("exchangeStr");

                    // Works out the account type again and reloads the exchange or coin list for
                    // it; because the limits are already loaded, no new limit request is sent.
                    setAccountType();

                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    mToExchange = bundle.getString("exchangeStr");
                    tvExchangeIn.setText(mToExchange);
                    // A different exchange offers different coins; when the coin list comes back,
                    // the first coin is chosen and the fee is refreshed.
                    mPresenter.regularTransferSymbolList(mRegularPlanId,mAccountType,mToExchange);
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    mSelectSymbol = bundle.getString("exchangeStr");
                    tvSymbolIn.setText(mSelectSymbol);
                    setFeeAndMostAmount();
                }
                break;
        }
    }

    /**
     * Maps the chosen label to mAccountType and shows or hides the exchange-in row. Wallet gives 0
     * and coin-to-coin gives 2 with the row shown. A label that matches none of the three leaves
     * mAccountType as it was.
     */
    private void setAccountType() {
        tvAccountIn.setText(accountStr);
        if (mineWalletStr.equals(accountStr)) {
            mAccountType = 0;
            llExchangeIn.setVisibility(View.GONE);
        } else if (mineLegalStr.equals(accountStr)) {
            mAccountType = 1;
            llExchangeIn.setVisibility(View.GONE);
        } else if (mineBBStr.equals(accountStr)) {
            mAccountType = 2;
            llExchangeIn.setVisibility(View.VISIBLE);
        }
        // On the first call the limits are fetched and their success handler makes the same branch
        // as the else part, so both paths end in a coin-list request.
        if (mMostAmountBean == null){
            mPresenter.getMostAmountRegularOut(mRegularPlanId);
        }else{
            if (mAccountType == 2) {
                mPresenter.getRegularTransferExchangeList(mRegularPlanId);
            } else {
                mPresenter.regularTransferSymbolList(mRegularPlanId, mAccountType, "");
            }
        }

    }

    private void transfer() {
        String amountStr = etAmountIn.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtil.shortToast(getString(R.string.error_input_data_none));
            return;
        } else {
            Double amount = Double.valueOf(amountStr);
            // Text such as "0.00" parses to 0.0 and is rejected with the zero message.
            if (amount == 0) {
                ToastUtil.shortToast(getString(R.string.error_input_data_zero));
                return;
            }
            // For example, with mMostAmount "12.5" an input of "13" is rejected, while "12.5"
            // passes because only a strictly greater amount fails.
            if (amount > Double.valueOf(mMostAmount)) {
                ToastUtil.shortToast(getString(R.string.error_input_amount_overflow));
                return;
            }
        }

        // The amount is sent as the typed string and not as the parsed double, so "1.50" goes out
        // as "1.50".
        mPresenter.regularTransferOut(mRegularPlanId,mAccountType,mSelectSymbol,amountStr,mToExchange);

    }

    @Override
    public void regularTransferSymbolListSuccess(ArrayList<String> data) {
        // A null or empty response leaves the previous coin list and choice in place.
        if (data!=null&&data.size()>0){
            mSymbolList.clear();
            mSymbolList.addAll(data);
            mSelectSymbol = data.get(0);
            tvSymbolIn.setText(mSelectSymbol);
            setFeeAndMostAmount();
        }
    }

    /**
     * Finds which limit applies by checking whether the symbol-limit text or the reference-limit
     * text contains the selected coin. If both contain it, the reference values win because they
     * are set second; if neither does, the previous limit, fee and maximum stay on screen and in
     * mMostAmount.
     */
    private void setFeeAndMostAmount(){
        if (mMostAmountBean !=null){
            if (mMostAmountBean.getSymbolMostAmountStr().contains(mSelectSymbol)){
                txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num) ,mMostAmountBean.getSymbolMostAmountStr()));
                tvServiceCharge.setText(mMostAmountBean.getSymbolFee());
                mMostAmount = mMostAmountBean.getSymbolMostAmount();
            }
            if (mMostAmountBean.getReferenceMostAmountStr().contains(mSelectSymbol)){
                txvMostNum.setText(String.format(getResources().getString(R.string.deal_tatol_num) ,mMostAmountBean.getReferenceMostAmountStr()));
                tvServiceCharge.setText(mMostAmountBean.getReferenceFee());
                mMostAmount = mMostAmountBean.getReferenceMostAmount();
            }
        }
    }

    @Override
    public void regularTransferSymbolListFail(int resultCode, String resultMsg) {

    }

    @Override
    public void onError() {
        requstOnErr();
    }

    @Override
    public void getMostAmountRegularOutSuccess(RegularTransferOutMostAmountBean data) {
        // A null response leaves mMostAmountBean null, so the next setAccountType call asks for
        // the limits again.
        if (data!=null){
            mMostAmountBean = data;
            if (mAccountType == 2){
                mPresenter.getRegularTransferExchangeList(mRegularPlanId);
            }else{
                mPresenter.regularTransferSymbolList(mRegularPlanId, mAccountType, "");
            }
        }
    }

    @Override
    public void getMostAmountRegularOutFail(int resultCode, String resultMsg) {
        ToastUtil.shortToast(resultMsg);
    }

    @Override
    public void getRegularTransferExchangeListSuccess(ArrayList<RegularTransferExchangBean> data) {
        // Exchange names keep the response order, and the first one is chosen and has its coins
        // fetched, which continues the chain.
        if (data!=null&&data.size()>0){
            mExchangeInList.clear();
            for (RegularTransferExchangBean exchangBean : data) {
                mExchangeInList.add(exchangBean.getName());
            }
            mToExchange = data.get(0).getName();
            tvExchangeIn.setText(mToExchange);
            mPresenter.regularTransferSymbolList(mRegularPlanId,mAccountType,mToExchange);
        }
    }

    @Override
    public void getRegularTransferExchangeListFail(int resultCode, String resultMsg) {
        ToastUtil.shortToast(resultMsg);
    }

    @Override
    public void regularTransferOutSuccess(Object data) {
        ToastUtil.shortToast(getString(R.string.transfer_success));
        // RESULT_OK tells the calling screen that the transfer went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void regularTransferOutFail(int resultCode, String resultMsg) {
        ToastUtil.shortToast(resultMsg);
    }
}

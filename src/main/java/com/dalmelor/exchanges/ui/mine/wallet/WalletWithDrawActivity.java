/*
 * Lets the user withdraw a currency to a saved address. initData asks the presenter for the
 * default withdrawal data, and the success callbacks store it in mWithdrawDefaultAddsBean and
 * redraw the screen through setBindData. Choosing another currency or address returns through
 * onActivityResult and updates that shared bean and the symbol. The code button asks the presenter
 * for a verification code, and once the code is sent a 60-second countdown keeps the button
 * disabled. withdraw checks the amount against the loaded limits and the code length before
 * calling the presenter; on success it opens the record list, posts an RxBus event and closes the
 * screen.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.DelAddsBean;
import com.dalmelor.exchanges.bean.WithdrawDefaultAddsBean;
import com.dalmelor.exchanges.bean.WithdrawSucessBean;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.EditInputFilter;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.presenter.WalletWithdrawPresenter;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.detail.kyc.KycModeActivity;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.view.WalletWithdrawView;

public class WalletWithDrawActivity extends BaseActivity<WalletWithdrawPresenter> implements WalletWithdrawView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_add)
    TextView txvAdd;
    @BindView(R.id.txv_add_withdraw)
    TextView txvAddWithdraw;
    @BindView(R.id.txv_symbol_type)
    TextView txvSymbolType;
    @BindView(R.id.cv_fee_layout)
    CardView cvFeeLayout;
    @BindView(R.id.ll_no_add_layout)
    LinearLayout llNoAddLayout;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.txv_all)
    TextView txvAll;
    @BindView(R.id.txv_currency)
    TextView txvCurrency;
    @BindView(R.id.txv_fee)
    TextView txvFee;
    @BindView(R.id.txv_code)
    TextView txvCode;
    @BindView(R.id.et_code)
    EditText edtCode;
    @BindView(R.id.img_on)
    ImageView imgOn;
    @BindView(R.id.txv_notice)
    TextView txvNotice;

    /**
     * Holds the limits, fee, symbol and selected address from the latest presenter load. It stays
     * null until the first success callback, so withdraw and the max-amount toggle do nothing
     * useful before then.
     */
    private WithdrawDefaultAddsBean mWithdrawDefaultAddsBean;

    private String withDrawSymbol = "withDrawSymbol";
    /**
     * The currency shown before data loads, sent with record, address and code requests.
     * setBindData and the currency picker result overwrite it.
     */
    private String symbol = "BTC";
    /**
     * Whether the amount field holds the maximum; the img_on tap toggles it.
     */
    private boolean isAllFalg = false;
    private boolean isSend = false;
    private boolean getCodeFlag = true;

    /**
     * The minimum shown in the notice until loaded data replaces it.
     */
    private String minAmout="0.01";

    /**
     * When the address row is tapped, this picks the address list if an address exists and the
     * add-address screen otherwise.
     */
    boolean isHaveAddress = false;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet_withdraw;
    }

    @Override
    public void initView() {
        // Registers for bus events; onDestroy unregisters.
        RxBus.getDefault().register(this);
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.money_withdraw));
        InputFilter[] filters = {new EditInputFilter()};
        etNum.setFilters(filters);
        // Builds the notice from the default minimum and symbol before any data arrives.
        setNotice();
    }

    @Override
    public void initData() {
        // The result arrives in getWithdrwaDefaultAddsSuccess, which fills the screen.
        mPresenter.getWithdrwaDefaultAdds();
    }

    @Override
    public void initListener() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * One handler serves all these ids and tells them apart by view id.
     */
    @OnClick({R.id.ll_back_layout, R.id.txv_recharge_record, R.id.img_on, R.id.txv_code, R.id.txv_withdraw, R.id.txv_add_withdraw, R.id.ll_adds_layout, R.id.ll_currency_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.img_on:
                isAllFalg = !isAllFalg;
                setiSAll();
                break;
            case R.id.txv_recharge_record:
                Bundle bundles = new Bundle();
                bundles.putInt("type", 0);
                bundles.putString("symbol", symbol);
                openActivity(WalleRecordActivity.class, bundles);
                break;
            case R.id.txv_code:
                getCode();
                break;
            case R.id.txv_withdraw:
                withdraw();
                break;
            case R.id.txv_add_withdraw:
                Bundle bundle = new Bundle();
                bundle.putString("symbol", symbol);
                openActivity(WithDrawAddAddsActivity.class, bundle);
                break;
            case R.id.ll_adds_layout:
                if (isHaveAddress) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("symbol", symbol);
                    // Request code 2 brings the chosen address back through onActivityResult.
                    openActivity(WithDrawAddAddsListActivity.class, 2, bundle2);
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("symbol", symbol);
                    openActivity(WithDrawAddAddsActivity.class, bundle3);
                }
                break;
            case R.id.ll_currency_layout:
                // Request code 1 brings the chosen currency symbol back through onActivityResult.
                openActivity(WalleSymbolListActivity.class, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected WalletWithdrawPresenter createPresenter() {
        return new WalletWithdrawPresenter(this);
    }

    private void setiSAll() {
        // Without loaded data there is no maximum to fill in, so the toggle falls back to off. For
        // example, a tap before the load succeeds leaves the icon off and the field empty.
        if (isAllFalg && mWithdrawDefaultAddsBean == null) {
            isAllFalg = false;
        }
        if (isAllFalg) {
            imgOn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_on));
            etNum.setText("" + mWithdrawDefaultAddsBean.getMaxAmount());
        } else {
            imgOn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_off));
            etNum.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // A new currency triggers a reload of its address data, and the screen refreshes when
            // getWithdrwaSymbolAddsSuccess calls setBindData.
            symbol = bundle.getString("symbol");
            txvCurrency.setText(symbol);
            mPresenter.getWithdrwaSymbolAdds(symbol);
            setNotice();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The list screen returns the address id as an int. It is stored as text because the
            // bean keeps ids as strings, and then the bound views are redrawn.
            mWithdrawDefaultAddsBean.setAddrId("" + bundle.getInt("adds"));
            mWithdrawDefaultAddsBean.setAddrRemark(bundle.getString("remark"));
            txvAdd.setText(mWithdrawDefaultAddsBean.getAddrRemark());
            setBindData(mWithdrawDefaultAddsBean);
        }
    }

    @Override
    public void getWithdrwaDefaultAddsSuccess(WithdrawDefaultAddsBean mWithdrawDefaultAddsBean) {
        this.mWithdrawDefaultAddsBean = mWithdrawDefaultAddsBean;
        setBindData(mWithdrawDefaultAddsBean);
    }

    @SuppressLint("StringFormatMatches")
    private void setBindData(WithdrawDefaultAddsBean mWithdrawDefaultAddsBean) {
        if (mWithdrawDefaultAddsBean != null) {
            // An empty id and "0" both mean there is no saved address. In that case the
            // add-address button shows and the fee card and ll_no_add_layout are hidden; any other
            // id shows them along with the address remark.
            if (TextUtils.isEmpty(mWithdrawDefaultAddsBean.getAddrId()) || "0".equals(mWithdrawDefaultAddsBean.getAddrId())) {
                llNoAddLayout.setVisibility(View.GONE);
                txvAddWithdraw.setVisibility(View.VISIBLE);
                cvFeeLayout.setVisibility(View.GONE);
                txvAdd.setText(getString(R.string.withdraw_address_none));
                isHaveAddress = false;
            } else {
                llNoAddLayout.setVisibility(View.VISIBLE);
                txvAddWithdraw.setVisibility(View.GONE);
                cvFeeLayout.setVisibility(View.VISIBLE);
                txvAdd.setText(mWithdrawDefaultAddsBean.getAddrRemark());
                isHaveAddress = true;
            }
            // The loaded symbol replaces the current one, so later requests use this data's
            // currency.
            symbol = mWithdrawDefaultAddsBean.getSymbolCode();
            txvCurrency.setText(mWithdrawDefaultAddsBean.getSymbolCode());
            txvSymbolType.setText(mWithdrawDefaultAddsBean.getSymbolCode());
            // The hint and the "all" label are format strings filled with the loaded minimum,
            // maximum and symbol.
            etNum.setHint(String.format(getResources().getString(R.string.withdraw_num_hint), mWithdrawDefaultAddsBean.getMinAmount()));
            txvAll.setText(String.format(getResources().getString(R.string.withdraw_all_hint), mWithdrawDefaultAddsBean.getMaxAmount(), mWithdrawDefaultAddsBean.getSymbolCode()));
            txvFee.setText(mWithdrawDefaultAddsBean.getFee() + mWithdrawDefaultAddsBean.getSymbolCode());
            // Saved before setNotice so the notice quotes the loaded minimum; for example, "0.01"
            // and "BTC" give "0.01BTC".
            minAmout=mWithdrawDefaultAddsBean.getMinAmount();
            setNotice();
        }
    }


    @Override
    public void getWithdrwaDefaultAddsFail(int i) {

    }

    @Override
    public void getWithdrwaSymbolAddsSuccess(WithdrawDefaultAddsBean mWithdrawDefaultAddsBean) {
        this.mWithdrawDefaultAddsBean = mWithdrawDefaultAddsBean;
        setBindData(mWithdrawDefaultAddsBean);
    }

    @Override
    public void getWithdrwaSymbolAddsFail(int i) {

    }

    @Override
    public void sendCodeSuccess() {
        ToastUtil.shortToast(getString(R.string.send_verify_code_success));
        // The countdown starts only after the server accepts the request.
        countDownTimer.start();
    }

    @Override
    public void onError() {

    }

    @Override
    public void sendCodeFail(int errorCode,String message) {
        ToastUtil.shortToast(message);
        // For these two codes the countdown ends at once through a direct onFinish call, which
        // re-enables the code button, and 100001 also moves focus to the code field. Other codes
        // only show the message.
        if (errorCode==100001){
            edtCode.requestFocus();
            countDownTimer.onFinish();
        }else if (errorCode==200002){
            countDownTimer.onFinish();
        }
    }

    @Override
    public void withdrawSuccess() {
        // Opens the record list for this symbol, broadcasts a success event to other subscribers,
        // then closes this screen.
        ToastUtil.shortToast(getString(R.string.withdraw_success));
        Bundle bundles = new Bundle();
        bundles.putInt("type", 0);
        bundles.putString("symbol", symbol);
        openActivity(WalleRecordActivity.class, bundles);
        WithdrawSucessBean mWithdrawSucessBean=new WithdrawSucessBean();
        mWithdrawSucessBean.setWithdrawSucessFlag(true);
        RxBus.getDefault().post(mWithdrawSucessBean);
        finish();
    }

    @Override
    public void withdrawFail(int errorCode) {
        // Code 200214 opens the identity-verification dialog instead of showing the generic
        // failure toast.
        if (errorCode==200214){
            showToAuthDialog();
        }else {
            ToastUtil.shortToast(getString(R.string.withdraw_failed));
        }
    }

    public void setNotice() {
        // The format string takes four arguments: the minimum joined with the symbol, then the
        // symbol three times.
        txvNotice.setText(String.format(getString(R.string.withdraw_know_content), minAmout + symbol, symbol, symbol, symbol));
    }

    /**
     * A 60000 ms countdown that ticks every 1000 ms. With 45000 ms left, the button reads "45"
     * followed by the seconds suffix.
     */
    private final int TOTAL = 60 * 1000;
    CountDownTimer countDownTimer = new CountDownTimer(TOTAL, 1000) {
        /**
         * 固定间隔被调用, 就是每隔countDownInterval会回调一次方法onTick
         */
        @Override
        public void onTick(long millisUntilFinished) {
            isSend = true;
            // Each tick keeps the code button disabled.
            isCanGetCode(false);
            // The view may be gone when a tick fires, which is why both callbacks check for null.
            if (txvCode != null) {
                txvCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.login_second_zh));
            }

        }

        /**
         * 倒计时完成后被调用
         */
        @Override
        public void onFinish() {
            getCodeFlag = false;
            isSend = false;
            isCanGetCode(true);
            if (txvCode != null) {
                txvCode.setText(getResources().getString(R.string.login_again_get_code_zh));
            }
            // Because of this cancel, the direct onFinish calls from sendCodeFail and onDestroy
            // also stop a running timer.
            countDownTimer.cancel();
        }
    };


    /**
     * true enables the code button with the normal background; false disables it with the
     * alternate background. The text stays white in both cases.
     */
    private void isCanGetCode(boolean mFlat) {
        if (txvCode != null) {
            if (mFlat) {
                txvCode.setEnabled(true);
                txvCode.setBackground(getResources().getDrawable(R.drawable.login_btn_bg_5));
                txvCode.setTextColor(getResources().getColor(R.color.theme_white));
            } else {
                txvCode.setEnabled(false);
                txvCode.setTextColor(getResources().getColor(R.color.theme_white));
                txvCode.setBackground(getResources().getDrawable(R.drawable.login_btn_bg_5_enable));
            }
        }
    }

    private void getCode() {
        // Without a network no request is sent. Otherwise the keyboard opens on the code field so
        // the user can type the code as it arrives.
        if (!NetWorkUtils.isAvailable(this)) {
            ToastUtil.shortToast(R.string.login_not_network_zh);
        } else {
            edtCode.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtCode, InputMethodManager.SHOW_FORCED);
            mPresenter.getCode(symbol);
        }
    }

    private void withdraw() {
        String number = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtil.shortToast(getString(R.string.please_input_withdraw_amount));
            return;
        }
        // The parsed text is compared against the loaded limits below.
        double readNumber = Double.valueOf(number).doubleValue();
        if (mWithdrawDefaultAddsBean == null) {
            return;
        }
        // With a minimum of 0.01 and a maximum of 2.5, an amount of 0.005 or 3 is rejected with
        // its own toast, while 1 passes.
        if (readNumber < Double.valueOf(mWithdrawDefaultAddsBean.getMinAmount()).doubleValue()) {
            ToastUtil.shortToast(getString(R.string.error_withdraw_amount_less_min));
            return;
        }

        if (readNumber > Double.valueOf(mWithdrawDefaultAddsBean.getMaxAmount()).doubleValue()) {
            ToastUtil.shortToast(getString(R.string.error_withdraw_amount_overflow));
            return;
        }
        String verifycode = edtCode.getText().toString().trim();
        // Codes of 4 to 6 characters pass, such as "1234" or "123456"; "123" is rejected.
        if (verifycode.length() < 4 || verifycode.length() > 6) {
            ToastUtil.shortToast(getString(R.string.please_input_verify_code_4_6));
            return;
        }

        // The amount is sent as the typed text, not the parsed double. The symbol, address id and
        // fee come from the loaded bean.
        mPresenter.withdraw(mWithdrawDefaultAddsBean.getSymbolCode(), mWithdrawDefaultAddsBean.getAddrId(), number, mWithdrawDefaultAddsBean.getFee(), verifycode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Calling onFinish cancels the timer, so it stops ticking once the screen closes.
            countDownTimer.onFinish();
        }
        RxBus.getDefault().unregister(this);
        hideSoftKeyboard();
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object mObject) {
        // A DelAddsBean event reloads the addresses for the current symbol, so a deletion
        // elsewhere updates this screen. Other event types are ignored.
        if ((mObject == null)) {
            return;
        } else if (mObject instanceof DelAddsBean) {
            mPresenter.getWithdrwaSymbolAdds(symbol);
        }
    }


    private void showToAuthDialog() {
        // The dialog is created lazily and rebuilt after each dismissal, because
        // applyToAuthDialogDismiss clears the reference.
        if (mToAuthDialog == null) {
            mToAuthDialog = ApplyBussinessDialog.createDialog(this);
        }
        mToAuthDialog.setmApplyBussinessFace(mToAuthFace);
        mToAuthDialog.setOk(getString(R.string.auth_go));
        mToAuthDialog.setContent(getString(R.string.not_real_name_authentication));
        mToAuthDialog.show();
    }

    private ApplyBussinessDialog mToAuthDialog;
    ApplyBussinessFace mToAuthFace = new ApplyBussinessFace() {
        @Override
        public void ok() {
            // Users for whom IdAuthUtils.isChineseUser returns true go to MineCenterInfoActivity
            // and all others go to KycModeActivity. The dialog closes either way.
            if (IdAuthUtils.isChineseUser()){
                openActivity(MineCenterInfoActivity.class);
            }else{
                openActivity(KycModeActivity.class);
            }
            applyToAuthDialogDismiss();

        }

        @Override
        public void cancel() {
            applyToAuthDialogDismiss();

        }
    };


    private void applyToAuthDialogDismiss() {
        if (mToAuthDialog != null) {
            mToAuthDialog.dismiss();
            mToAuthDialog = null;
        }
    }
}

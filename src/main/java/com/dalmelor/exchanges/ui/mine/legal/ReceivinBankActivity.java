/*
 * Screen for adding, editing or removing the bank account used for receiving payments, driven by
 * the integer extra "type". Type 0 starts an empty form for a new binding. Any other type shows
 * the unbind button, and type 1 also asks the presenter for the stored account so the form can be
 * prefilled. Submitting checks that all five fields are filled, then sends them to the presenter
 * either as an add or as an update keyed by the loaded account's id. The presenter answers through
 * the view callbacks, which show toasts and close the screen on success, while an SMS code request
 * starts a 60-second countdown that locks the code button.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RecervinBankBean;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.LegalReceivinBankPresenter;
import com.dalmelor.exchanges.ui.view.BandCardEditText;
import com.dalmelor.exchanges.ui.view.OptionalDelDialog;
import com.dalmelor.exchanges.view.LegalReceivinBankView;

public class ReceivinBankActivity extends BaseActivity<LegalReceivinBankPresenter> implements LegalReceivinBankView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_unbind)
    TextView txvUnbind;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_bank_number)
    BandCardEditText etBankNumber;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_branch_bank_name)
    EditText etBranchBankName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.txv_code)
    TextView txvCode;
    /**
     * Account delivered by getBankBeanSuccess. It stays null in mode 0 or until the fetch returns,
     * and both update and unbind need its id.
     */
    private RecervinBankBean mRecervinBankBean;
    /**
     * Created on the first unbind tap and reused afterwards.
     */
    private OptionalDelDialog mOptionalDelDialog = null;
    /**
     * Mode read from the intent in initView; it is 0 when the extra is absent.
     */
    int type = 0;
    @Override
    public void initView() {
        enableSwipeFlag = true;
        this.type = getIntent().getIntExtra("type", 0);
        txvTitleContent.setText(getResources().getString(R.string.binding_bank));
        if (type == 0) {
            txvUnbind.setVisibility(View.GONE);
        } else {
            txvUnbind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Only mode 1 fetches the stored account; in every other mode the form starts empty.
        if (type == 1) {
            mPresenter.getBankPayment();
        }
    }

    @Override
    public void initListener() {
        // Each field's watcher switches its font to bold while it holds text and back to normal
        // when it is cleared. Programmatic setText in setBindData triggers this too.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    etUserName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });

        etBranchBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    etBranchBankName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etBranchBankName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });


        etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    etBankName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etBankName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });

        etBankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    etBankNumber.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etBankNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The SMS hint is not a bound field, so it is looked up on each change, and the
                // null check covers layouts without it. The hint shows only while the code field
                // is empty.
                if (findViewById(R.id.tv_sms_hint) != null) {
                    findViewById(R.id.tv_sms_hint).setVisibility((TextUtils.isEmpty(editable.toString())) ? View.VISIBLE : View.GONE);
                }
                if (TextUtils.isEmpty(editable.toString())) {
                    etCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });
    }

    @Override
    protected LegalReceivinBankPresenter createPresenter() {
        return new LegalReceivinBankPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_receivin_bank;
    }
    /**
     * All four bound buttons arrive here through the binding's debouncing listeners and are told
     * apart by view id.
     */
    @OnClick({R.id.ll_back_layout, R.id.txv_code, R.id.txv_bind,R.id.txv_unbind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_code://验证码
                getBankCode();
                break;
            case R.id.txv_bind://绑定银行卡
                bind();
                break;
            case R.id.txv_unbind://解绑
                showDialog();
                break;
        }
    }

    /**
     * Reads and trims the five fields and stops at the first empty one with that field's own
     * toast, so the order of checks decides the message. For example, an empty name and an empty
     * card number report only the name. Whitespace-only input counts as empty after trim.
     */
    private void bind() {
        String userName = etUserName.getText().toString().trim();
        String bankNumber = etBankNumber.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String branchBankName = etBranchBankName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(userName)){
            ToastUtil.shortToast(R.string.input_real_name);
            return;
        }
        if (TextUtils.isEmpty(bankNumber)){
            ToastUtil.shortToast(R.string.input_bank_card_no);
            return;
        }
        if (TextUtils.isEmpty(bankName)){
            ToastUtil.shortToast(R.string.input_open_bank);
            return;
        }
        if (TextUtils.isEmpty(branchBankName)){
            ToastUtil.shortToast(R.string.input_open_bank_branch);
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtil.shortToast(R.string.input_sms_code);
            return;
        }

        // Mode 0 adds a new account. Any other mode updates the loaded account, and nothing is
        // sent if that account has not arrived yet.
        if (type == 0){
            mPresenter.addBankPayment(userName,bankNumber,bankName,branchBankName,code);
        }else {
            if (mRecervinBankBean != null){
                mPresenter.updateBankPayment(mRecervinBankBean.getId(),userName,bankNumber,bankName,branchBankName,code);

            }
        }


    }

    @Override
    public void getBankBeanSuccess(RecervinBankBean mRecervinBankBean) {
        // A null result is ignored, leaving the form and the stored account unchanged.
        if (mRecervinBankBean != null){
            this.mRecervinBankBean = mRecervinBankBean;
            setBindData();
        }
    }

    @Override
    public void getBankBeanStatusFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }


    /**
     * Prefills four fields. The SMS code is not restored, so a new code must be requested before
     * saving.
     */
    private void setBindData() {
        if (mRecervinBankBean != null){
            etUserName.setText(mRecervinBankBean.getName());
            etBankNumber.setText(mRecervinBankBean.getAccountNo());
            etBankName.setText(mRecervinBankBean.getBankName());
            etBranchBankName.setText(mRecervinBankBean.getSubName());
        }
    }

    @Override
    public void success(int status) {
        // The status picks the bind, modify or unbind success message; each of these closes the
        // screen, and any other value does nothing.
        if (status == 0){
            ToastUtil.shortToast(R.string.bind_success);
            finish();
        }else if (1 == status) {
            ToastUtil.shortToast(R.string.modify_success);
            finish();
        }else if (2 == status) {
            ToastUtil.shortToast(R.string.unbind_success);
            finish();
        }
    }

    @Override
    public void fail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    @Override
    public void onCodeError() {
        requstCodeOnErr();
    }

    /**
     * 获取验证码
     */
    private void getBankCode() {
        // Without a network connection no code is requested, so the countdown never starts.
        if (!NetWorkUtils.isAvailable(this)) {
            ToastUtil.shortToast(R.string.login_not_network_zh);
            return;
        }
        // Focuses the code field and opens the keyboard on it before the request; flag 2 is
        // InputMethodManager.SHOW_FORCED.
        etCode.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etCode, 2);
        mPresenter.getBankCode();
    }

    /**
     * Swaps the code button between its enabled and disabled backgrounds, keeping the text white
     * in both states. The null check covers ticks that arrive after the views are unbound.
     */
    private void isCanGetCode(boolean isEnable) {
        if (txvCode != null) {
            if (isEnable) {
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

    @Override
    public void sendCodeSuccess() {
        ToastUtil.shortToast(R.string.send_verify_code_success);
        // The countdown starts only once the send is confirmed, so a failed request leaves the
        // button usable.
        countDownTimer.start();
    }

    @Override
    public void sendCodeFail(int code, String msg) {
        ToastUtil.shortToast(msg);
        // For these two error codes the countdown is reset through onFinish, which re-enables the
        // button, and 100001 also returns focus to the code field. Other failures leave the button
        // unchanged.
        if (code == 100001) {
            etCode.requestFocus();
            countDownTimer.onFinish();
        } else if (code == 200002) {
            countDownTimer.onFinish();
        }
    }

    /**
     * Runs for 60 s with 1 s ticks. Each tick shows the whole seconds left followed by the seconds
     * suffix, so 45000 ms left shows 45, and each tick keeps the button disabled.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isCanGetCode(false);
            if (txvCode != null) {
                txvCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.login_second_zh));
            }
        }

        @Override
        public void onFinish() {
            // Also called directly from sendCodeFail while the timer may still be running, so it
            // cancels the timer itself to stop further ticks.
            isCanGetCode(true);
            if (txvCode != null) {
                txvCode.setText(getResources().getString(R.string.login_again_get_code_zh));
            }
            countDownTimer.cancel();
        }
    };


    /**
     * Run when the dialog is confirmed. It asks to unbind only when an account has been loaded,
     * using that account's id.
     */
    OptionalDelFace mOptionalDelFace = () -> {
        if (mRecervinBankBean != null){
            mPresenter.untieBankPayment(mRecervinBankBean.getId());
        }
    };

    private void showDialog() {
        if (mOptionalDelDialog == null) {
            mOptionalDelDialog = OptionalDelDialog.createDialog(this);
        }
        // The callback and text are set on every show, so the reused dialog always carries this
        // screen's values.
        mOptionalDelDialog.setmOptionalDelFace(mOptionalDelFace);
        mOptionalDelDialog.setContent(getString(R.string.unbind_bank_card_tips));
        mOptionalDelDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise update views after the screen is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }



}

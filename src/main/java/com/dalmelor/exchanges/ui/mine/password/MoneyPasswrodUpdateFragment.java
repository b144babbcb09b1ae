/*
 * Changes an existing fund password using the old password, the new password entered twice and an
 * SMS code. Tapping the code button checks the network, focuses the code field, forces the
 * keyboard open and asks the presenter for a code. A successful response starts a 60-second
 * countdown that disables the button and shows the seconds left, then re-enables it with retry
 * text. ok validates the four fields and sends the update, and success toasts and closes the host
 * activity. A hint beside the code field is visible only while that field is empty.
 */
package com.dalmelor.exchanges.ui.mine.password;

import android.content.Context;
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
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.MoneyPasswordPresenter;
import com.dalmelor.exchanges.view.MoneyPasswordView;

public class MoneyPasswrodUpdateFragment extends BaseFragment<MoneyPasswordPresenter> implements MoneyPasswordView {
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.txv_code)
    TextView txvCode;
    @BindView(R.id.txv_ok)
    TextView txvOk;
    /**
     * Set true on every countdown tick and false when the countdown finishes.
     */
    private boolean isSend = false;
    /**
     * Starts true and is set false when the countdown finishes.
     */
    private boolean getCodeFlag = true;
    /**
     * Found by hand in initView rather than bound, so uses are null-checked.
     */
    private TextView tvSmsHint;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_money_passwrod_update;
    }

    @Override
    public void initView(View view) {
        tvSmsHint = (TextView) view.findViewById(R.id.tv_sms_hint);
    }

    @Override
    protected MoneyPasswordPresenter createPresenter() {
        return new MoneyPasswordPresenter(this);
    }

    @Override
    public void moneyPasswordSuccess() {
        ToastUtil.shortToast(R.string.set_fund_password_success);
        getActivity().finish();
    }


    @Override
    public void moneyPasswordFail(int errorCode, String errorMsg) {
        ToastUtil.shortToast(errorMsg);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onError() {
        requstOnErr();
    }

    @Override
    public void onGetSmsCodeResponse(boolean isSuccess, String msg) {
        // The countdown starts only when the code was sent; on failure the button stays enabled so
        // the user can tap again.
        if(isSuccess){
            countDownTimer.start();

        }
    }

    @OnClick({R.id.txv_ok, R.id.txv_code})
    public void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.txv_code:
                getCode();
                break;
            case R.id.txv_ok:
                ok();
                break;

        }
    }


    /**
     * Without a network it only shows a toast and sends no request.
     */
    private void getCode() {
        if (!NetWorkUtils.isAvailable(getActivity())) {
            ToastUtil.shortToast(R.string.login_not_network_zh);
            return;
        }
        etCode.requestFocus();
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etCode, InputMethodManager.SHOW_FORCED);
        mPresenter.getCode();

    }

    /**
     * Checks run in order (old, new, confirm, code, then match), and the first failure shows its
     * toast. For example, with all fields filled, new "a1" and confirm "a2" stop at the match
     * check with error_password_different_2.
     */
    private void ok() {
        String oldPass = etOldPassword.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordConfirm = etPasswordConfirm.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(oldPass)) {
            ToastUtil.shortToast(R.string.please_input_password_old);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.shortToast(R.string.please_input_password_new);
            return;
        }
        if (TextUtils.isEmpty(passwordConfirm)) {
            ToastUtil.shortToast(R.string.please_input_password_confirm);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtil.shortToast(R.string.input_pic_code);
            return;

        }

        if (!password.equals(passwordConfirm)) {
            ToastUtil.shortToast(R.string.error_password_different_2);
            return;
        }
        // The argument order is new password, confirmation, old password, code.
        mPresenter.updateMoneyPassword(password, passwordConfirm, oldPass, code);
        // The keyboard is hidden only after validation passes and the request has been sent.
        hideSoftKeyboard();

    }


    /**
     * true enables the button and sets its active background; false disables it and sets the other
     * background. Text colour is white in both cases. txvCode may be null once the binding clears
     * it, so it is checked first.
     */
    private void isCanGetCode(boolean flag) {
        if (txvCode != null) {
            if (flag) {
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
    public void initListener() {
        // Only afterTextChanged is used; it shows the hint when the code field is empty and hides
        // it otherwise.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (tvSmsHint != null) {
                    tvSmsHint.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }


    /* -----------------验证码倒计时--------------------*/

    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        // The timer runs 60000 ms and ticks every 1000 ms. Integer division gives whole seconds,
        // so 59400 ms left shows as 59 followed by the seconds label.
        @Override
        public void onTick(long millisUntilFinished) {
            isSend = true;

            isCanGetCode(false);

            if (txvCode != null) {
                txvCode.setText((millisUntilFinished / 1000) + getResources().getString(R.string.login_second_zh));
            }
        }


        // Resets both flags, re-enables the code button and shows the retry text.
        @Override
        public void onFinish() {
            getCodeFlag = false;
            isSend = false;
            isCanGetCode(true);
            if (txvCode != null) {
                txvCode.setText(getResources().getString(R.string.login_again_get_code_zh));
            }
            countDownTimer.cancel();
        }
    };


    /**
     * Runs the finish callback directly when the fragment is destroyed, restoring the flags and
     * button state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    @Override
    public void initData() {

    }

}

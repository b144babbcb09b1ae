package com.dalmelor.exchanges.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.LinkBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.control.CustomTextWatcher;
import com.dalmelor.exchanges.common.interfaces.LinkClickListener;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.StringLinkUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.ValidatorUtil;
import com.dalmelor.exchanges.common.utils.country.CountryCodeActivity;
import com.dalmelor.exchanges.common.utils.huawei.KeyBoardListenerManager;
import com.dalmelor.exchanges.common.widgets.SoftKeyboardSizeWatchLayout;
import com.dalmelor.exchanges.presenter.RegisterPresenter;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.RegisterView;

public class RegisterV2Activity extends BaseActivity<RegisterPresenter> implements RegisterView, LinkClickListener {
    @BindView(R.id.ll_editview_layout)
    LinearLayout llEditviewLayout;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    private boolean selectLuagFlag = true;
    @BindView(R.id.txv_number)
    TextView txvNumber;
    private String contryNum = "+65";
    private String contryName;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    private boolean getCodeFlag = true;
    private boolean isSend = false;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.et_register_password)
    EditText edtPassword;
    @BindView(R.id.ll_register_password)
    LinearLayout loginPasswordLl;
    @BindView(R.id.iv_register_password_clean)
    ImageView mPasswordClean;
    @BindView(R.id.rl_top_layout)
    SoftKeyboardSizeWatchLayout rlTopLayout;
    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.login_sloan)
    ImageView loginSloan;

    @BindView(R.id.tv_login_title)
    TextView lvLoginTitle;

    @BindView(R.id.text_clean_iv)
    ImageView textCleanIv;

    @BindView(R.id.login_mobil_line)
    View loginMobilLine;

    @BindView(R.id.login_mobil_ll)
    LinearLayout loginMobilLl;

    @BindView(R.id.login_code_ll)
    LinearLayout loginCodeLl;

    @BindView(R.id.text_clean_code)
    ImageView textCleanCode;
    @BindView(R.id.tv_password_rule_prompt)
    TextView mPasswordRulePrompt;
    @BindView(R.id.chk_box_protocol)
    CheckBox mProtocolCheckBox;
    @BindView(R.id.tv_protocols)
    TextView tvProtocols;
    Animation shake;

    @Override
    public void initData() {

    }

    /**
     * Counts down 60 s in 1 s steps. Ticks show whole seconds left by integer division, e.g. 59987
     * ms shows as 59.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick keeps isSend true and the button disabled, so the phone watcher cannot
            // re-enable "get code" while the countdown runs.
            isSend = true;
            isCanGetCode(false);
            if (selectLuagFlag) {

                btnGetCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.login_second_zh));
            } else {
                btnGetCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.login_second_en));
            }
        }

        @Override
        public void onFinish() {
            // sendCodeFail and onDestroy also call this directly. It resets the flags, restores
            // the button and cancels the timer, so it must stay safe to run while the timer is
            // still active.
            getCodeFlag = false;
            isSend = false;
            isCanGetCode(true);
            // The view may be unbound when this runs from onDestroy.
            if (btnGetCode != null) {
                if (selectLuagFlag) {

                    btnGetCode.setText(getResources().getString(R.string.login_again_get_code_zh));
                } else {
                    btnGetCode.setText(getResources().getString(R.string.login_again_get_code_en));
                }
            }
            countDownTimer.cancel();
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_v2;
    }

    private void loginMobilEdit(int status) {
    }

    private void loginCodeEdit(int status) {
    }

    private void loginPasswordEdit(int status) {
    }

    private void setIsZhOrEn() {
    }

    private CustomTextWatcher mPasswordWatcher = new CustomTextWatcher(CustomTextWatcher.TYPE_PASSWORD) {
        @Override
        public void onValidatorResult(boolean isSuccess, int result) {
            super.onValidatorResult(isSuccess, result);
            if (isSuccess) {
                boolean isRightPassword = ValidatorUtil.isContainNumAndUpperCaseAndLowerCaseMust(mPasswordWatcher.getTextContent());
                setPasswordPromptStatus(isRightPassword);
                // The register button needs the stricter password rule plus valid phone and code.
                // setRegisterBtnStatus also requires the protocol checkbox.
                setRegisterBtnStatus(isRightPassword && mPhoneWatcher.isValidatorPass() && mSmsCodeWatcher.isValidatorPass());
                loginPasswordEdit(1);
            } else {
                // A failed password check keeps the prompt in its normal color. Only a password
                // that passes the watcher but misses the rule turns it to the second color.
                setPasswordPromptStatus(true);
                if (result == CustomTextWatcher.RESULT_EMPTY) {
                    loginPasswordEdit(0);
                } else {
                    loginPasswordEdit(2);
                }
                setRegisterBtnStatus(false);
            }
        }

        @Override
        public void onEditListener(boolean isEdit) {
            if (mPasswordClean != null) {
                mPasswordClean.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * 手机监听输入框
     */
    private CustomTextWatcher mPhoneWatcher = new CustomTextWatcher(CustomTextWatcher.TYPE_PHONE) {
        @Override
        public void onValidatorResult(boolean isSuccess, int result) {
            if (isSuccess) {
                loginMobilEdit(1);
                // While a countdown is running, isSend is true and the get-code button stays as
                // the timer set it, whatever the phone validity.
                if (!isSend) {
                    isCanGetCode(true);
                }
                boolean canRegister = mPasswordWatcher.isValidatorPass() && mSmsCodeWatcher.isValidatorPass();
                setRegisterBtnStatus(canRegister);
            } else {
                if (!isSend) {
                    isCanGetCode(false);
                }
                if (result == CustomTextWatcher.RESULT_EMPTY) {
                    loginMobilEdit(0);
                } else {
                    loginMobilEdit(2);
                }
                setRegisterBtnStatus(false);
            }
        }

        @Override
        public void onEditListener(boolean isEdit) {
            if (textCleanIv != null) {
                textCleanIv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * 验证码验证
     */
    private CustomTextWatcher mSmsCodeWatcher = new CustomTextWatcher(CustomTextWatcher.TYPE_CODE) {
        @Override
        public void onValidatorResult(boolean isSuccess, int result) {
            if (isSuccess) {
                loginCodeEdit(1);
                setRegisterBtnStatus(mPasswordWatcher.isValidatorPass() && mPhoneWatcher.isValidatorPass());
            } else {
                if (result == CustomTextWatcher.RESULT_EMPTY) {
                    loginCodeEdit(0);
                } else {
                    loginCodeEdit(2);
                }
                setRegisterBtnStatus(false);
            }
        }

        @Override
        public void onEditListener(boolean isEdit) {
            super.onEditListener(isEdit);
            if (textCleanCode != null) {
                textCleanCode.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void initView() {
        enableSwipeFlag = true;
        contryName = getString(R.string.singapore);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        showCountryCode(contryNum);
        isCanGetCode(false);
        setLoadingViewResId(R.drawable.mine_activity_loading_progress);
        setPasswordPromptStatus(true);
        // 用户条约相关
        tvProtocols.setText(StringLinkUtils.getProtocolSpan(getString(R.string.register_protocols), getResources().getColor(R.color.color_157EFB), this));
        tvProtocols.setMovementMethod(new LinkMovementMethod());
    }

    @Override
    public void initListener() {
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        edtCode.addTextChangedListener(mSmsCodeWatcher);
        edtCode.setOnFocusChangeListener(mSmsCodeWatcher);
        textCleanCode.setOnClickListener(v -> edtCode.setText(""));
        edtMobile.addTextChangedListener(mPhoneWatcher);
        edtMobile.setOnFocusChangeListener(mPhoneWatcher);
        textCleanIv.setOnClickListener(v -> edtMobile.setText(""));
        mPhoneWatcher.setEditTextView(edtMobile);
        edtPassword.addTextChangedListener(mPasswordWatcher);
        edtPassword.setOnFocusChangeListener(mPasswordWatcher);
        mPasswordClean.setOnClickListener(v -> edtPassword.setText(""));
        KeyBoardListenerManager.newInstance(this).init();

        mProtocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This recomputes from all three watchers, because none of them re-evaluates when
                // only the checkbox changes.
                boolean canRegister = isChecked && mPasswordWatcher.isValidatorPass() && mPhoneWatcher.isValidatorPass() && mSmsCodeWatcher.isValidatorPass();
                setRegisterBtnStatus(canRegister);
            }
        });
    }

    private void checkLoginMobil() {
        // Spaces are stripped before counting. With +86, at least 11 digits pass. Any other code
        // needs at least 7. An empty field gives state 0, too few digits give 2, and enough digits
        // give 1.
        String mobile = edtMobile.getText().toString().trim().replace(" ", "");
        if ("+86".equals(contryNum)) {
            if (mobile.length() >= 11) {
                loginMobilEdit(1);
            } else {
                if (mobile.length() == 0) {
                    loginMobilEdit(0);
                } else {
                    loginMobilEdit(2);
                }
            }
        } else {
            if (mobile.length() >= 7) {
                loginMobilEdit(1);
            } else {
                if (mobile.length() == 0) {
                    loginMobilEdit(0);
                } else {
                    loginMobilEdit(2);
                }
            }
        }
    }

    /**
     * @param canGet true 可以点击获取验证码
     */
    private void isCanGetCode(boolean canGet) {
        // Timer callbacks can reach here after the views are unbound.
        if (btnGetCode == null) {
            return;
        }
        if (canGet) {
            btnGetCode.setClickable(true);
            btnGetCode.setEnabled(true);
            btnGetCode.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            btnGetCode.setClickable(false);
            btnGetCode.setEnabled(false);
            btnGetCode.setTextColor(Color.parseColor("#9FAEB5"));
        }
    }

    /**
     * Fields are checked in order: phone, code, password, then protocol. The first failure shakes
     * or toasts and stops, so only one problem is reported per tap.
     */
    private void start() {
        String mobile = edtMobile.getText().toString().trim().replace(" ", "");
        if (mPhoneWatcher != null && !mPhoneWatcher.isValidatorPass()) {
            loginMobilLl.startAnimation(shake);
            loginMobilEdit(2);
            return;
        }

        if (mSmsCodeWatcher != null && !mSmsCodeWatcher.isValidatorPass()) {
            loginCodeLl.startAnimation(shake);
            loginCodeEdit(2);
            return;
        }

        // The password is checked against the rule again here, not only the watcher's pass state.
        if (mPasswordWatcher != null && !ValidatorUtil.isContainNumAndUpperCaseAndLowerCaseMust(mPasswordWatcher.getTextContent())) {
            loginPasswordLl.startAnimation(shake);
            loginPasswordEdit(2);
            ToastUtil.shortToast(R.string.password_unqualified_input_again);
            return;
        }

        if (!mProtocolCheckBox.isChecked()) {
            ToastUtil.shortToast(R.string.read_accept_agreement);
            return;
        }

        // This disables the button and shows the loading text until registerFail restores it.
        // registerSuccess closes the screen instead.
        showRegisterBtnStatus(true);
        // The country code is sent with its "+" here, unlike getCode.
        mPresenter.register(contryNum, mobile, edtCode.getText().toString().trim(), edtPassword.getText().toString().trim());
    }

    private void showRegisterBtnStatus(boolean onLoading) {
        if (btnStart != null) {
            btnStart.setText(onLoading ? R.string.register_loading : R.string.register);
        }
        setRegisterBtnStatus(!onLoading);
    }

    /**
     * The order is: validate the phone, check the network, focus the code field, request, then
     * start the countdown. The countdown starts before any reply, and sendCodeFail ends it early
     * on failure.
     */
    private void getCode() {
        // 用户名
        String mobile = edtMobile.getText().toString().trim().replace(" ", "");
        if (mPhoneWatcher != null && !mPhoneWatcher.isValidatorPass()) {
            loginMobilLl.startAnimation(shake);
            loginMobilEdit(2);
            isCanGetCode(false);
            return;
        }
        if (!NetWorkUtils.isAvailable(this)) {
            if (selectLuagFlag) {

                ToastUtil.shortToast(R.string.login_not_network_zh);
            } else {
                ToastUtil.shortToast(R.string.login_not_network_en);
            }
            return;
        }
        edtCode.requestFocus();
        ((InputMethodManager) (getSystemService(INPUT_METHOD_SERVICE))).showSoftInput(edtCode, InputMethodManager.SHOW_FORCED);
        // The "+" is stripped, e.g. "+65" is sent as "65".
        mPresenter.getCode(contryNum.replace("+", ""), mobile, selectLuagFlag);
        countDownTimer.start();
    }

    @OnClick({R.id.btn_start, R.id.img_close, R.id.ll_country, R.id.txv_number, R.id.ll_goto_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                start();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.ll_goto_login:
                openActivity(LoginV2Activity.class);
                break;
            case R.id.ll_country:
            case R.id.txv_number:
                Intent intent = new Intent(this, CountryCodeActivity.class);
                intent.putExtra("select_luag_flag", selectLuagFlag);
                startActivityForResult(intent, 9999);
                break;
        }
    }

    /**
     * This rounds to the nearest pixel for positive values, e.g. 10 dp at density 1.5 gives 10 *
     * 1.5 + 0.5 = 15.5, which becomes 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The view is made visible first so the height grows from 0 to 100 dp over 300 ms.
     */
    private void animateOPen(final View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = createDropAnimator(view, 0, dip2px(this, 100));
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(300).start();
    }

    /**
     * GONE is set only when the animation ends, so the view stays visible while it shrinks.
     */
    private void animateClose(final View view) {
        ValueAnimator valueAnimator = createDropAnimator(view, dip2px(this, 100), 0);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300).start();
    }

    /**
     * Each frame writes the animated int into the view's layout height.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 9999) {
            Bundle bundle = data.getExtras();
            String country = bundle.getString("countryName");
            String countryid = bundle.getString("countryNumber").trim();
            // An empty country number or name from the picker keeps the previous value.
            if (!TextUtils.isEmpty(countryid)) {
                contryNum = countryid;
            }
            if (!TextUtils.isEmpty(country)) {
                contryName = country;
            }
            showCountryCode(contryNum);
            if ("+86".equals(contryNum)) {
                // The text is cleared and set again so the phone watcher re-validates it against
                // the newly set country code.
                edtMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                String mobile = edtMobile.getText().toString().trim().replace(" ", "");
                edtMobile.setText("");
                edtMobile.setText(mobile);
            } else {
                String mobile = edtMobile.getText().toString().trim().replace(" ", "");
                edtMobile.setText("");
                edtMobile.setText(mobile);
                edtMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
            // This recomputes the phone field state for the new code's length rule.
            checkLoginMobil();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void sendCodeSuccess() {
        ToastUtil.shortToast(R.string.code_send_success);
    }

    @Override
    public void sendCodeFail(int code, String desc) {
        // For these two codes, the toast is always shown and the countdown is ended so the user
        // can request again. Code 100001 also marks the phone field and focuses it.
        if (code == 100001) {
            loginMobilLl.startAnimation(shake);
            loginMobilEdit(2);
            ToastUtil.shortToast(desc);
            edtMobile.requestFocus();
            countDownTimer.onFinish();
        } else if (code == 200002) {
            ToastUtil.shortToast(desc);
            countDownTimer.onFinish();
        } else {
            // With an empty desc, nothing is shown and the countdown keeps running until it
            // finishes.
            if (!TextUtils.isEmpty(desc)) {
                ToastUtil.shortToast(desc);
                countDownTimer.onFinish();
            }
        }
    }

    @Override
    public void onIsUserRegisterResponse(boolean isRegistered, String message) {

    }

    @Override
    public void registerSuccess(String message) {
        ToastUtil.shortToast(R.string.register_suc);
        finish();
    }

    @Override
    public void registerFail(int code, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.shortToast(message);
        }
        showRegisterBtnStatus(false);
    }

    @Override
    public void onError() {
        if (selectLuagFlag) {

            ToastUtil.shortToast(R.string.login_not_network_zh);
        } else {
            ToastUtil.shortToast(R.string.login_not_network_en);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // onFinish is called to cancel the timer, so no further ticks touch this screen after
            // destruction.
            countDownTimer.onFinish();
        }
        if (edtPassword != null) {
            edtPassword.removeTextChangedListener(mPasswordWatcher);
        }
        if (edtCode != null) {
            edtCode.removeTextChangedListener(mSmsCodeWatcher);
        }
        if (edtMobile != null) {
            edtMobile.removeTextChangedListener(mPhoneWatcher);
        }
        hideSoftKeyboard();
    }

    private void setRegisterBtnStatus(boolean enable) {
        if (btnStart != null) {
            // Every caller's condition is also gated on the protocol checkbox, so the button is
            // never enabled while it is unchecked.
            btnStart.setEnabled(enable && mProtocolCheckBox.isChecked());
        }
    }

    /**
     * The phone watcher gets the full code. The label drops the "+", e.g. "+65" shows as "65".
     */
    private void showCountryCode(String code) {
        if (mPhoneWatcher != null) {
            mPhoneWatcher.setCountryCode(code);
        }
        if (txvNumber != null) {
            txvNumber.setText(code.replace("+", ""));
        }
        if (tvCountry != null) {
            tvCountry.setText(contryName);
        }
    }

    /**
     * 设置密码提示颜色
     */
    private void setPasswordPromptStatus(boolean passwordStatus) {
        // true selects the first color, and false selects the second, used when the password
        // misses the rule.
        if (mPasswordRulePrompt != null) {
            mPasswordRulePrompt.setTextColor(Color.parseColor(passwordStatus ? "#FFB7C3CC" : "#FFFF5A33"));
        }
    }

    private void httpIsUserRegister(String account) {
        if (mPresenter != null) {
            mPresenter.isUserRegister(account);
        }
    }

    @Override
    public void onLinkClick(LinkBean linkBean) {
        Bundle bundle = new Bundle();
        // Any other index opens the web page with an empty bundle.
        switch (linkBean.getLinkIndex()) {
            case 0:
                // 使用条约
                bundle.putString("url", HttpAddress.LoginProtocol);
                break;
            case 1:
                // 隐私政策
                bundle.putString("url", HttpAddress.PRIVACY_POLICY);
                break;
        }
        openActivity(FlightWebAcitvity.class, bundle);
    }
}

/*
 * Runs a phone-and-password login screen. Two CustomTextWatcher instances validate the mobile and
 * password fields, and the login button is enabled only when both pass. The get-code button
 * depends on the phone result and on a 60-second CountDownTimer. The language radio buttons switch
 * between _zh and _en strings and also set the country code, which the country picker can replace
 * through onActivityResult. Requests go to LoginPresenter, whose LoginView callbacks report back;
 * on success the user info is saved, a LoginBusBean is posted on RxBus and the screen finishes
 * with result 16.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.UserInfo;
import com.dalmelor.exchanges.common.control.CustomTextWatcher;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.ValidatorUtil;
import com.dalmelor.exchanges.common.utils.country.CountryCodeActivity;
import com.dalmelor.exchanges.common.utils.huawei.KeyBoardListenerManager;
import com.dalmelor.exchanges.common.widgets.SoftKeyboardSizeWatchLayout;
import com.dalmelor.exchanges.presenter.LoginPresenter;
import com.dalmelor.exchanges.view.LoginView;

public class LoginV2Activity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.rb_en)
    RadioButton rbEn;
    @BindView(R.id.rb_china)
    RadioButton rbChina;
    @BindView(R.id.rg_layout)
    RadioGroup rgLayout;
    @BindView(R.id.login_sloan)
    ImageView loginSloan;
    @BindView(R.id.text_clean_iv)
    ImageView textCleanIv;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.login_mobil_line)
    View loginMobilLine;
    @BindView(R.id.txv_number)
    TextView txvNumber;
    @BindView(R.id.login_mobil_ll)
    LinearLayout loginMobilLl;
    @BindView(R.id.edt_code)
    EditText edtPassword;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.login_code_ll)
    LinearLayout loginCodeLl;
    @BindView(R.id.ll_editview_layout)
    LinearLayout llEditviewLayout;
    @BindView(R.id.rl_top_layout)
    SoftKeyboardSizeWatchLayout rlTopLayout;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.text_clean_code)
    ImageView textCleanCode;
    /**
     * Loaded in initView and played on the mobile or password row when validation fails, so it is
     * null until initView has run.
     */
    Animation shake;
    @BindView(R.id.tv_login_title)
    TextView lvLoginTitle;
    /**
     * True selects the _zh strings and false the _en ones; it starts true and is also passed to
     * the presenter's getCode and to CountryCodeActivity.
     */
    private boolean selectLuagFlag = true;
    /**
     * Kept with its leading plus; the plus is stripped before the value goes to the presenter or
     * to txvNumber.
     */
    private String contryNum = "+65";
    /**
     * Stays true until the first countdown ends, then picks the "get again" wording in setIsZhOrEn
     * and onFinish.
     */
    private boolean getCodeFlag = true;
    /**
     * True while a countdown runs; the phone watcher then leaves the get-code button alone, so
     * typing a valid number cannot re-enable it mid-countdown.
     */
    private boolean isSend = false;
    /**
     * 倒计时，更新验证码ui
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Integer division of the remaining time gives whole seconds, e.g. 42700 ms shows 42
        // followed by the seconds suffix.
        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the button is disabled again each second even if something
            // else enabled it.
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
            // From here on the idle label reads "get again" instead of "get code".
            getCodeFlag = false;
            isSend = false;

            // Re-enables get-code without checking whether the phone field currently validates.
            isCanGetCode(true);

            if (btnGetCode != null) {
                if (selectLuagFlag) {
                    btnGetCode.setText(getResources().getString(R.string.login_again_get_code_zh));
                } else {
                    btnGetCode.setText(getResources().getString(R.string.login_again_get_code_en));
                }
            }
            // Needed because sendCodeFail and onDestroy call onFinish directly; this is what
            // actually stops the running timer in those cases.
            countDownTimer.cancel();
        }
    };

    @Override
    public void initView() {
        enableSwipeFlag = true;
        shake = AnimationUtils.loadAnimation(this, R.anim.shake); //加载动画资源文件

        // Pushes the default code to the phone watcher and label; get-code stays disabled until
        // the phone watcher reports a valid number.
        showCountryCode(contryNum);
        isCanGetCode(false);

        setLoadingViewResId(R.drawable.mine_activity_loading_progress);
    }

    @Override
    public void initListener() {
        // The same watcher object serves as both the text and the focus listener, and
        // setEditTextView hands it the field it watches.
        edtMobile.addTextChangedListener(mPhoneWatcher);
        edtMobile.setOnFocusChangeListener(mPhoneWatcher);
        mPhoneWatcher.setEditTextView(edtMobile);

        // 验证码
        edtPassword.addTextChangedListener(mPasswordWatcher);
        edtPassword.setOnFocusChangeListener(mPasswordWatcher);

        textCleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtMobile.setText("");
            }
        });
        textCleanCode.setOnClickListener(v -> {
            edtPassword.setText("");
        });

        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        // 监听软键盘
        KeyBoardListenerManager manager = KeyBoardListenerManager.newInstance(this);
        manager.init();

    }

    @Override
    public void initData() {

    }

    /**
     * Strips spaces, then maps the length to a mode: 0 when empty, 1 at or above the threshold, 2
     * otherwise. The threshold is 11 for +86 and 7 for every other code, e.g. "138 0013" under +86
     * is 7 characters and gives mode 2.
     */
    private void checkLoginMobil() {
        String mobile = edtMobile.getText().toString().trim().replace(" ", "");
        if ("+86".equals(contryNum)) {
            if (mobile.length() >= 11) {
                loginMobilEdit(1);
            } else if (mobile.length() == 0) {
                loginMobilEdit(0);
            } else {
                loginMobilEdit(2);
            }
        } else {
            if (mobile.length() >= 7) {
                loginMobilEdit(1);
            } else if (mobile.length() == 0) {
                loginMobilEdit(0);
            } else {
                loginMobilEdit(2);
            }
        }
    }

    /**
     * Enables login only if the phone watcher also passes; a failure gives mode 0 for
     * RESULT_EMPTY, otherwise mode 2, and always disables login.
     */
    private CustomTextWatcher mPasswordWatcher = new CustomTextWatcher(CustomTextWatcher.TYPE_PASSWORD) {
        @Override
        public void onValidatorResult(boolean isValidator, int result) {
            super.onValidatorResult(isValidator, result);
            if (isValidator) {
                setLoginBtnEnable(mPhoneWatcher.isValidatorPass());
                loginCodeEdit(1);
            } else {
                if (result == CustomTextWatcher.RESULT_EMPTY) {
                    loginCodeEdit(0);
                } else {
                    loginCodeEdit(2);
                }
                setLoginBtnEnable(false);
            }
        }

        @Override
        public void onEditListener(boolean isFocus) {
            if (textCleanCode != null) {
                // The clear icon is visible only while the password field has focus.
                textCleanCode.setVisibility(isFocus ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * Sets clickability and text colour together so the button never looks enabled while ignoring
     * taps; guarded against an unbound btnGetCode.
     */
    private void isCanGetCode(boolean isCanGet) {
        if (btnGetCode != null) {
            if (isCanGet) {
                btnGetCode.setClickable(true);
                btnGetCode.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                btnGetCode.setClickable(false);
                btnGetCode.setTextColor(Color.parseColor("#9FAEB5"));
            }
        }
    }

    /**
     * Mirrors the password watcher for the mobile field and additionally drives the get-code
     * button, except while a countdown is running.
     */
    private CustomTextWatcher mPhoneWatcher = new CustomTextWatcher(CustomTextWatcher.TYPE_PHONE) {
        @Override
        public void onValidatorResult(boolean isValidator, int result) {
            if (isValidator) {
                loginMobilEdit(1);
                if (!isSend) {
                    isCanGetCode(true);
                }
                // Symmetric with the password watcher, so whichever field changes last decides the
                // login button from both results.
                setLoginBtnEnable(mPasswordWatcher.isValidatorPass());
            } else {
                if (!isSend) {
                    isCanGetCode(false);
                }

                if (result == CustomTextWatcher.RESULT_EMPTY) {
                    loginMobilEdit(0);
                } else {
                    loginMobilEdit(2);
                }
                setLoginBtnEnable(false);
            }
        }

        @Override
        public void onEditListener(boolean isFocus) {
            if (textCleanIv != null) {
                textCleanIv.setVisibility(isFocus ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * 点击登录
     */
    private void start() {
        // Spaces are removed so a formatted number such as "138 0013 8000" is sent as plain
        // digits.
        final String mobile = edtMobile.getText().toString().trim().replace(" ", "");
        if (mPhoneWatcher != null && !mPhoneWatcher.isValidatorPass()) {
            loginMobilLl.startAnimation(shake);
            loginMobilEdit(2);
            return;
        }

        // When the watcher is null both password checks are skipped; otherwise the text must pass
        // the watcher and also ValidatorUtil.isContainNumAndUpperCaseAndLowerCaseMust.
        if (mPasswordWatcher != null){
            if (!mPasswordWatcher.isValidatorPass() || !ValidatorUtil.isContainNumAndUpperCaseAndLowerCaseMust(mPasswordWatcher.getTextContent())) {
                ToastUtil.shortToast(R.string.password_unqualified_input_again);
                loginCodeLl.startAnimation(shake);
                loginCodeEdit(2);
                return;
            }
        }

        // Disables the button and shows the in-progress label before the request, which blocks
        // repeat taps; loginFail and onError restore it.
        showLoginBtnStatus(true);

        // The country code goes without its plus, e.g. "+86" becomes "86".
        mPresenter.loginV2(mobile, edtPassword.getText().toString().trim(), contryNum.replace("+", ""));
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String mobile = edtMobile.getText().toString().trim().replace(" ", "");
        // An invalid number shakes the row and keeps get-code disabled; the toast appears only in
        // _zh mode.
        if (mPhoneWatcher != null && !mPhoneWatcher.isValidatorPass()) {
            if (selectLuagFlag) {
                ToastUtil.shortToast(R.string.photo_number_verify_failed);
            }

            loginMobilLl.startAnimation(shake);
            loginMobilEdit(2);

            isCanGetCode(false);
            return;
        }

        // Checked before the timer starts, so no countdown begins while offline.
        if (!NetWorkUtils.isAvailable(this)) { //判断网络是否打开,没有网络就返回,提示
            if (selectLuagFlag) {
                ToastUtil.shortToast(R.string.login_not_network_zh);
            } else {
                ToastUtil.shortToast(R.string.login_not_network_en);
            }

            return;
        }

        // Moves focus to the password field and forces the keyboard so the user can type right
        // after requesting.
        edtPassword.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtPassword, InputMethodManager.SHOW_FORCED);

        mPresenter.getCode(contryNum.replace("+", ""), mobile, selectLuagFlag);
        // The countdown starts as soon as the request is sent rather than on sendCodeSuccess;
        // sendCodeFail ends it early through onFinish.
        countDownTimer.start();
    }

    @OnClick({R.id.btn_start, R.id.tv_forget_password, R.id.tv_goto_register, R.id.img_close,
            R.id.rb_china, R.id.rb_en, R.id.txv_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                start();
                break;
            case R.id.tv_forget_password:
                Bundle bundle = new Bundle();
                // The country code is passed with its plus sign.
                bundle.putString("countryCode", contryNum);
                openActivity(PasswordFindForLoginActivity.class, bundle);
                break;
            case R.id.tv_goto_register:
                openActivity(RegisterV2Activity.class);
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.rb_china:
                // Choosing a language also fixes the country code: _zh goes with +86 and _en with
                // +1.
                selectLuagFlag = true;

                rbChina.setChecked(true);
                // The unselected option is dimmed to half opacity.
                rbChina.setAlpha(1f);
                rbEn.setAlpha(0.5f);
                contryNum = "+86";
                showCountryCode(contryNum);

                setIsZhOrEn();
                break;
            case R.id.rb_en:
                selectLuagFlag = false;

                rbEn.setChecked(true);
                rbEn.setAlpha(1f);
                rbChina.setAlpha(0.5f);
                contryNum = "+1";
                showCountryCode(contryNum);

                setIsZhOrEn();
                break;
            case R.id.txv_number:
                Intent intent = new Intent(this, CountryCodeActivity.class);
                intent.putExtra("select_luag_flag", selectLuagFlag);
                // The picker reports back through onActivityResult, which branches on result code
                // 9999.
                startActivityForResult(intent, 9999);
                break;
        }
    }

    /**
     * 设置手机号和验证码输入框hint
     */
    private void setIsZhOrEn() {
        if (selectLuagFlag) {
            edtMobile.setHint(getString(R.string.login_mobile_hint_zh));
            edtPassword.setHint(getString(R.string.login_code_hint_zh));
            btnStart.setText(getString(R.string.login_start_zh));
        } else {
            edtMobile.setHint(getString(R.string.login_mobile_hint_en));
            edtPassword.setHint(getString(R.string.login_code_hint_en));
            btnStart.setText(getString(R.string.login_start_en));
        }

        // While a countdown runs the label is left alone, since onTick rewrites it each second in
        // the newly chosen language.
        if (!isSend) {
            if (getCodeFlag) {
                if (selectLuagFlag) {
                    btnGetCode.setText(getString(R.string.login_get_code_zh));
                } else {
                    btnGetCode.setText(getString(R.string.login_get_code_en));
                }
            } else {
                if (selectLuagFlag) {
                    btnGetCode.setText(getString(R.string.login_again_get_code_zh));
                } else {
                    btnGetCode.setText(getString(R.string.login_again_get_code_en));
                }
            }
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 so the int cast rounds, e.g. 33 dp at density 1.5
     * gives 49.5 + 0.5 = 50 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Animates a view's height by writing each animated value into its layout params.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                // Reassigning the params is what makes the view lay out again at the new height.
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Made visible first so the 300 ms expansion from 0 to 100 dp can be seen.
     */
    private void animateOPen(View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, dip2px(this, 100f));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(300).start();
    }

    private void animateClose(View view) {
        ValueAnimator animator = createDropAnimator(view, dip2px(this, 100f), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden only after the collapse finishes, so the shrink stays visible throughout.
                view.setVisibility(View.GONE);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300).start();
    }

    private void loginCodeEdit(int mode) {
    }

    private void loginMobilEdit(int mode) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_v2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only when the picker returns result code 9999; otherwise everything falls through
        // to super.
        if (resultCode == 9999) {
            Bundle bundle = data.getExtras();
            bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber").trim();
            // An empty picked number keeps the current country code.
            if (TextUtils.isEmpty(countryNumber)) {
                countryNumber = contryNum;
            }

            contryNum = countryNumber;

            showCountryCode(contryNum);

            if ("+86".equals(countryNumber)) {
                // +86 allows 13 characters and other codes 11; the text is cleared and set again
                // without spaces so the watchers re-validate it under the new code.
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

            // Classifies the re-set number against the length threshold for the new code.
            checkLoginMobil();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void sendCodeSuccess() {
        ToastUtil.shortToast(R.string.send_verify_code_success);
    }

    @Override
    public void sendCodeFail(int code, String message) {
        // Code 100001 also marks the phone row and returns focus to it; 200002 only shows the
        // message. Both end the countdown through onFinish so a new code can be requested, while
        // any other code leaves the timer running.
        if (code == 100001) {
            loginMobilLl.startAnimation(shake);
            loginMobilEdit(2);

            ToastUtil.shortToast(message);
            edtMobile.requestFocus();

            countDownTimer.onFinish();
        } else if (code == 200002) {
            ToastUtil.shortToast(message);
            countDownTimer.onFinish();
        }
    }

    @Override
    public void loginSuccess(UserInfo data) {

        // Stores the follows list under KEY_OPTIONAL_LIST before the user info is saved globally.
        ShareprefUtils.saveString(LoginV2Activity.this, "KEY_OPTIONAL_LIST",
                data.getInfo().getFollows());

        GlobalVariable.saveUserInfo(getApplicationContext(), data);//保存用户信息

        LoginBusBean loginBusBean = new LoginBusBean();
        loginBusBean.setLogin(true);
        loginBusBean.setUserInfo(data);
        // Posting the bean lets RxBus subscribers react to the login without a reference to this
        // screen.
        RxBus.getDefault().post(loginBusBean);

        hideSoftKeyboard();
        // Result 16 tells the launching activity that login succeeded.
        setResult(16);

        finish();
    }

    @Override
    public void loginFail(int code, String message) {
        ToastUtil.shortToast(message);

        // Restores the idle label and re-enables the button so the user can retry.
        showLoginBtnStatus(false);
    }

    @Override
    public void onError() {
        // Any error is reported with the no-network message in the current language.
        if (selectLuagFlag) {
            ToastUtil.shortToast(R.string.login_not_network_zh);
        } else {
            ToastUtil.shortToast(R.string.login_not_network_en);
        }

        showLoginBtnStatus(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Calling onFinish resets the flags and, through its cancel call, stops the timer so
            // no tick reaches the destroyed screen.
            countDownTimer.onFinish();
        }
        if (edtMobile != null) {
            edtMobile.removeTextChangedListener(mPhoneWatcher);
        }
        if (edtPassword != null) {
            edtPassword.removeTextChangedListener(mPasswordWatcher);
        }
        hideSoftKeyboard();
    }

    /**
     * True shows the in-progress label and disables the button; false shows the idle label in the
     * current language and enables it.
     */
    private void showLoginBtnStatus(boolean isLogin) {
        if (btnStart != null) {
            // The in-progress label always uses the _zh string; the idle label follows the selected language.
            btnStart.setText(isLogin ? R.string.login_loging_zh
                    : (selectLuagFlag ? R.string.login_start_zh : R.string.login_start_en));
        }
        setLoginBtnEnable(!isLogin);
    }

    /**
     * The watcher receives the code with its plus and the label without it, e.g. "+65" is shown as
     * "65".
     */
    private void showCountryCode(String code) {
        if (mPhoneWatcher != null) {
            mPhoneWatcher.setCountryCode(code);
        }
        if (txvNumber != null) {
            txvNumber.setText(code.replace("+", ""));
        }
    }

    /**
     * Guarded against an unbound btnStart.
     */
    private void setLoginBtnEnable(boolean enable) {
        if (btnStart != null) {
            btnStart.setEnabled(enable);
        }
    }
}

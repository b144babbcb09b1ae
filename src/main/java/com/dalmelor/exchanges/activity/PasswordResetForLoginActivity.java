/*
 * Drives the screen for resetting a login password for the phone number passed in the starting
 * Intent. Four CustomTextWatcher instances, built in the constructor and attached in initListener,
 * re-check the new password, its confirmation, the picture code and the SMS code on every edit,
 * and together decide whether the confirm button is enabled. Clicks go through onViewClick to the
 * presenter. The picture code is fetched in initData and again on tapping the image, the SMS
 * request needs a non-empty picture code, and the reset runs only after checkEditText passes.
 * Presenter results come back through the PasswordFindForLoginView callbacks, which start the
 * 60-second SMS countdown, refresh the picture code or open the login screen.
 */
package com.dalmelor.exchanges.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.control.CustomTextWatcher;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.ValidatorUtil;
import com.dalmelor.exchanges.common.utils.huawei.KeyBoardListenerManager;
import com.dalmelor.exchanges.common.widgets.GlideRoundTransform;
import com.dalmelor.exchanges.presenter.PasswordFindForLoginPresenter;
import com.dalmelor.exchanges.view.PasswordFindForLoginView;

/**
 * 重置登录密码
 */
public class PasswordResetForLoginActivity extends BaseActivity<PasswordFindForLoginPresenter>
        implements PasswordFindForLoginView {

    //1.输入区-密码输入框
    @BindView(R.id.et_password_new)
    EditText mPasswordNewEt;

    /**
     * Rule hint under the new password; setPasswordPromptStatus only recolors it and nothing here
     * hides it.
     */
    @BindView(R.id.tv_password_rule_prompt)
    TextView mPasswordRulePrompt;

    @BindView(R.id.et_password_confirm)
    EditText mPasswordConfirm;

    //2.输入区-两次输入密码提醒
    @BindView(R.id.tv_password_not_equal_prompt)
    TextView mPasswordNotEqualPrompt;

    //3.输入区-图形验证码
    @BindView(R.id.et_pic_code)
    EditText mPicCodeEt;
    @BindView(R.id.iv_pic_code)
    ImageView mPicCodeIv;

    //4.输入区-短信验证码
    @BindView(R.id.et_sms_code)
    EditText mSmsCodeEt;
    @BindView(R.id.btn_get_code)
    Button mGetSmsCodeBtn;

    //5.按钮-确认
    @BindView(R.id.btn_confirm)
    Button mConfirmBtn;

    //头部标题
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    //其余业务变量
    private String mPhone;
    private String mCountryCode;
    /**
     * Set while an image-code request is pending so httpGetImageCode drops repeat calls; only
     * onGetImageCodeResponse clears it.
     */
    private boolean isLoadPicCode;

    //CustomTextWatcher
    private CustomTextWatcher mPasswordNewWatcher;
    private CustomTextWatcher mPasswordConfirmWatcher;
    private CustomTextWatcher mPicCodeWatcher;
    private CustomTextWatcher mSmsCodeWatcher;

    /**
     * The watchers are built here, before any view is bound. This works because each callback
     * reads the bound fields and the other watchers only when text changes, which happens after
     * initListener has attached them.
     */
    public PasswordResetForLoginActivity() {
        mPasswordNewWatcher = new CustomTextWatcher(CustomTextWatcher.TYPE_PASSWORD) {
            @Override
            public void onValidatorResult(boolean isValid, int errorType, Editable editable) {
                if (isValid) {
                    // The hint color follows validatorPwdHighLevel, a second rule on top of the
                    // watcher's own TYPE_PASSWORD check.
                    setPasswordPromptStatus(validatorPwdHighLevel(mPasswordNewWatcher.getTextContent()));

                    //只有当确认密码正确时，才需要判断两次密码输入是否一致
                    if (mPasswordConfirmWatcher.isValidatorPass()) {
                        // Both sides are trimmed, so "Abc123 " and "Abc123" count as equal. Until
                        // the confirmation passes its own check, this branch leaves the mismatch
                        // hint and the button as they were.
                        boolean isTwoPwdEqual = editable.toString().trim()
                                .equals(mPasswordConfirm.getText().toString().trim());

                        if (mPasswordNotEqualPrompt != null) {
                            mPasswordNotEqualPrompt.setVisibility(isTwoPwdEqual ? View.GONE : View.VISIBLE);
                        }

                        //联动确定按钮
                        showConfirmBtnStatus(isTwoPwdEqual && mSmsCodeWatcher.isValidatorPass()
                                && mPicCodeWatcher.isValidatorPass());
                    }
                } else {
                    // An invalid new password hides the mismatch hint, since there is nothing
                    // valid to compare against, and forces the confirm button off.
                    if (mPasswordNotEqualPrompt != null) {
                        mPasswordNotEqualPrompt.setVisibility(View.GONE);
                    }

                    //联动确定按钮
                    showConfirmBtnStatus(false);
                }
            }
        };

        mPasswordConfirmWatcher = new CustomTextWatcher(CustomTextWatcher.TYPE_PASSWORD) {
            @Override
            public void onValidatorResult(boolean isValid, int errorType, Editable editable) {

                if (isValid) {
                    //判断两次密码输入是否一致
                    if (mPasswordNewWatcher.isValidatorPass()) {
                        // Mirrors the new-password watcher: the comparison runs only once the new
                        // password passes its own check.
                        boolean isTwoPwdEqual = mPasswordNewEt.getText().toString().trim()
                                .equals(editable.toString().trim());

                        if (mPasswordNotEqualPrompt != null) {
                            mPasswordNotEqualPrompt.setVisibility(isTwoPwdEqual ? View.GONE : View.VISIBLE);
                        }

                        //联动确定按钮
                        showConfirmBtnStatus(isTwoPwdEqual && mSmsCodeWatcher.isValidatorPass()
                                && mPicCodeWatcher.isValidatorPass());
                    }
                } else {
                    if (mPasswordNotEqualPrompt != null) {
                        mPasswordNotEqualPrompt.setVisibility(View.GONE);
                    }

                    //联动确定按钮
                    showConfirmBtnStatus(false);
                }
            }

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                super.onFocusChange(view, hasFocus);
                if (hasFocus) {
                    // Entering the confirmation while the new password fails either check sends
                    // the user back. The focus move is posted 100 ms later so it runs after this
                    // focus callback has returned, and the rule hint turns to the error color.
                    if (!mPasswordNewWatcher.isValidatorPass()
                            || !validatorPwdHighLevel(mPasswordNewWatcher.getTextContent())) {
                        mPasswordConfirm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPasswordConfirm.clearFocus();
                                mPasswordNewEt.requestFocus();
                            }
                        }, 100);
                        setPasswordPromptStatus(false);
                    }
                }
            }
        };

        mPicCodeWatcher = new CustomTextWatcher(CustomTextWatcher.TYPE_CODE) {
            @Override
            public void onValidatorResult(boolean isValid, int errorType) {

                //获得按钮状态联动
                if (!mIsSmsCodeCountingDown) {
                    showGetSmsCodeBtnStatus(isValid);
                }

                //确认按钮状态联动
                showConfirmBtnStatus(isValid && mSmsCodeWatcher.isValidatorPass()
                        && mPasswordConfirmWatcher.isValidatorPass()
                        && mPasswordNewWatcher.isValidatorPass()
                        && mPasswordConfirm.getText().toString().equals(mPasswordNewEt.getText().toString()));
            }
        };

        mSmsCodeWatcher = new CustomTextWatcher(CustomTextWatcher.TYPE_CODE) {
            @Override
            public void onValidatorResult(boolean isValid, int errorType, Editable editable) {
                //联动确定按钮
                showConfirmBtnStatus(isValid && mPicCodeWatcher.isValidatorPass()
                        && mPasswordConfirmWatcher.isValidatorPass()
                        && mPasswordNewWatcher.isValidatorPass()
                        && mPasswordConfirm.getText().toString().equals(
                        mPasswordNewEt.getText().toString()));
            }
        };
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_password_reset_for_login;
    }

    @Override
    public void initView() {

        enableSwipeFlag = true;

        txvTitleContent.setText(getResources().getString(R.string.find_password));

        mPhone = getIntent().getStringExtra("phone");
        mCountryCode = getIntent().getStringExtra("countryCode");
        // Without a phone number none of the requests can be made, so the screen closes at once.
        // finish() does not return from this method, so the remaining setup still runs.
        if (TextUtils.isEmpty(mPhone)){
            finish();
        }

        setLoadingViewResId(R.drawable.mine_activity_loading_progress);

        // The keyboard starts hidden even though the SMS field takes focus just below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mSmsCodeEt.requestFocus();
    }

    @Override
    public void initData() {
        // Loads the first picture code as soon as the screen opens.
        httpGetImageCode();
    }

    @Override
    public void initListener() {
        mPicCodeEt.addTextChangedListener(mPicCodeWatcher);
        mSmsCodeEt.addTextChangedListener(mSmsCodeWatcher);
        mPasswordNewEt.addTextChangedListener(mPasswordNewWatcher);
        // Both password watchers also serve as focus listeners; only the confirmation watcher adds
        // its own onFocusChange logic.
        mPasswordNewEt.setOnFocusChangeListener(mPasswordNewWatcher);
        mPasswordConfirm.addTextChangedListener(mPasswordConfirmWatcher);
        mPasswordConfirm.setOnFocusChangeListener(mPasswordConfirmWatcher);
        KeyBoardListenerManager.newInstance(this).init();
    }

    @OnClick({R.id.ll_back_layout, R.id.btn_confirm, R.id.btn_get_code, R.id.iv_pic_code})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //1.返回
            case R.id.ll_back_layout:
                finish();
                break;
            //2.确认重置密码
            case R.id.btn_confirm:
                // Runs the local checks first; the reset request is sent only if all of them pass.
                checkEditText();
                break;
            //3.获取短信验证码
            case R.id.btn_get_code:
                httpGetSmsCode();
                break;
            //4.获取图形验证码
            case R.id.iv_pic_code:
                httpGetImageCode();
                break;
            default:
                break;
        }
    }

    //5.本地校验
    private void checkEditText() {

        //1.输入区-密码输入框
        String password = mPasswordNewEt.getText().toString().trim();
        String smsCode = mSmsCodeEt.getText().toString().trim();
        // Checks run in screen order and stop at the first failure, showing one toast: new
        // password, confirmation, picture code (non-empty, letters or digits only), SMS code, then
        // equality of the two trimmed passwords.
        if (mPasswordNewWatcher.isValidatorPass() && validatorPwdHighLevel(password)) {
            if (mPasswordConfirmWatcher.isValidatorPass()
                    && validatorPwdHighLevel(mPasswordConfirmWatcher.getTextContent())) {
                //2.输入区-图形验证码
                if (mPicCodeEt.length() <= 0 || !validatorPicCodeHighLevel(mPicCodeEt.getText().toString().trim())) {
                    ToastUtil.shortToast(R.string.input_correct_graphic_code);
                    return;
                }
                //3.输入区-短信验证码
                if (mSmsCodeEt.length() <= 0) {
                    ToastUtil.shortToast(R.string.input_sms_code);
                    return;
                }
                //4.输入区-判断两次密码输入是否一致
                if (!password.equals(mPasswordConfirm.getText().toString().trim())) {
                    ToastUtil.shortToast(R.string.password_not_equal);
                    return;
                }
                hideSoftKeyboard();
                //请求期间禁用确认按钮，直到重置结果返回再恢复
                showConfirmBtnStatus(false);
                //重置密码
                httpChangePassword(password, smsCode);
            } else {
                ToastUtil.shortToast(R.string.password_unqualified_input_again);
            }
        } else {
            ToastUtil.shortToast(R.string.password_unqualified_input_again);
        }
    }

    //6.重置登录密码
    private void httpChangePassword(String password, String phoneCode) {
        if (mPresenter != null) {
            // Only the phone, the trimmed password and the trimmed SMS code are sent; the picture
            // code was needed only to obtain the SMS code.
            mPresenter.resetPassword(mPhone, password, phoneCode);
        }
    }

    @Override
    protected PasswordFindForLoginPresenter createPresenter() {
        return new PasswordFindForLoginPresenter(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides once per tap. The event is always
        // passed on to super, so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideSoftKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断触摸点是否落在当前获得焦点的输入框之外
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // No focus, or focus on something other than an EditText, returns false and leaves the
        // keyboard as it is.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // Example: a field at left 20, top 300, 200 wide and 50 high gives right 220 and
            // bottom 350. A tap at (100, 320) is inside and returns false; one at (100, 400)
            // returns true. The comparisons are strict, so a tap exactly on an edge counts as
            // outside.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击的是输入框区域，保留点击EditText的事件
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mGetSmsCodeBtn != null) {
            // Stops the countdown runnable, which otherwise keeps reposting itself every second
            // while the count is above zero.
            mGetSmsCodeBtn.removeCallbacks(mGetSmsCodeRunCount);
        }

        if (mPasswordNewEt != null) {
            mPasswordNewEt.removeTextChangedListener(mPasswordNewWatcher);
        }

        if (mPasswordConfirm != null) {
            mPasswordConfirm.removeTextChangedListener(mPasswordConfirmWatcher);
        }

        if (mPicCodeEt != null) {
            mPicCodeEt.removeTextChangedListener(mPicCodeWatcher);
        }

        if (mSmsCodeEt != null) {
            mSmsCodeEt.removeTextChangedListener(mSmsCodeWatcher);
        }
    }

    /*************************************************** 获取验证码相关 ******************************************************/
    private void httpGetImageCode() {
        // Blocks overlapping requests. The flag is set before the presenter and phone checks
        // below, and only onGetImageCodeResponse clears it.
        if (isLoadPicCode) {
            return;
        }
        isLoadPicCode = true;

        if (mPresenter == null) {
            return;
        }

        if (TextUtils.isEmpty(mPhone)) {
            return;
        }

        // The old answer is cleared because a new image is about to replace the one it was typed
        // for.
        mPicCodeEt.setText("");
        mPresenter.getImgCaptcha(mPhone, 0, 0);
    }

    private void httpGetSmsCode() {
        String picCode = mPicCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(picCode)) {
            return;
        }

        // The button is disabled at once to block repeat sends. onGetSmsCodeResponse later hides
        // the loading view and either starts the countdown or re-enables the button.
        showLoadingView();
        showGetSmsCodeBtnStatus(false);
        if (mPresenter != null) {
            mPresenter.getCode(mCountryCode, mPhone, picCode);
        }
    }

    //6.判断获取验证码后是否启动倒计时
    private void showGetSmsCodeResult(boolean success) {
        if (success) {
            //请求成功启动获取验证码按钮倒计时
            showGetSmsCodeBtnStatus(false);
            mIsSmsCodeCountingDown = true;
            // The first tick comes one second later and shows 60; after that the runnable reposts
            // itself once per second.
            mGetSmsCodeBtn.postDelayed(mGetSmsCodeRunCount, 1000);
        } else {
            //请求失败恢复获取验证码到可点击状态
            showGetSmsCodeBtnStatus(true);
        }
    }

    //7.更新图形验证码
    private void showPicCode(String encodeByte) {
        if (mPicCodeIv != null) {
            // The picture arrives as an encoded string from onGetImageCodeResponse and ImageUtils
            // turns it into a bitmap. Glide rounds the corners with radius 4 and shows the
            // placeholder while loading or on error.
            Glide.with(this).load(ImageUtils.stringToBitmap(encodeByte))
                    .apply(new RequestOptions().transforms(new GlideRoundTransform(this, 4))
                            .error(R.mipmap.ic_image_place_holder)
                            .placeholder(R.mipmap.ic_image_place_holder))
                    .into(mPicCodeIv);
        }
    }

    /**************************************************** 提示消息相关 *******************************************************/
    //1.发送短信验证码
    private int mGetSmsCodeCount = 60;
    private final int GET_SMS_CODE_MAX_COUNT = 60;
    private boolean mIsSmsCodeCountingDown;
    /**
     * Trace: with the count at 60 it shows "60" and drops to 59, and so on until it shows "1" and
     * drops to 0. The next tick, about 61 seconds after the send, shows the retry text, enables
     * the button and clears mIsSmsCodeCountingDown.
     */
    private Runnable mGetSmsCodeRunCount = new Runnable() {
        @Override
        public void run() {
            if (mGetSmsCodeBtn != null) {
                if (mGetSmsCodeCount > 0) {
                    mGetSmsCodeBtn.setText(mGetSmsCodeCount + "");
                    mGetSmsCodeCount--;

                    mGetSmsCodeBtn.postDelayed(this, 1000);
                } else {
                    mGetSmsCodeBtn.setText(R.string.get_code_again);
                    mGetSmsCodeBtn.setEnabled(true);
                    mIsSmsCodeCountingDown = false;
                }
            }
        }
    };

    /************************************************* PasswordFindForLoginView *********************************************/
    @Override
    public void onIsUserRegisterResponse(boolean success, String msg) {

    }

    @Override
    public void onGetSmsCodeResponse(boolean success, int code, String msg) {
        hintLoadingView();
        if (success) {
            //1.启动60秒倒计时，再次获取验证码
            showGetSmsCodeResult(true);

            ToastUtil.shortToast(R.string.code_send_success);
        } else {
            showGetSmsCodeResult(false);

            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.shortToast(msg);
            }
            //刷新图形验证码
            if (code == 200102) {
                httpGetImageCode();
            }
        }
    }

    @Override
    public void onServerError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.shortToast(msg);
        }
    }

    @Override
    public void onGetImageCodeResponse(boolean success, String data) {
        if (success) {
            showPicCode(data);
        } else {
            if (!TextUtils.isEmpty(data)) {
                ToastUtil.shortToast(data);
            }
        }

        // Cleared on both success and failure, so the next tap on the image can request again.
        isLoadPicCode = false;
    }

    @Override
    public void onResetPasswordResponse(boolean success, String msg) {
        // Re-enables the button that checkEditText turned off, whatever the result.
        showConfirmBtnStatus(true);
        if (success) {
            //手动登录页面
            openActivity(LoginV2Activity.class);
            ToastUtil.shortToast(R.string.password_reset_suc);
        } else {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.shortToast(msg);
            }
        }
    }

    /**
     * Posted through runOnUiThread so the enabled state changes on the UI thread whichever thread
     * calls it. The null check covers calls made after the views have been unbound.
     */
    private void showConfirmBtnStatus(final boolean isEnable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mConfirmBtn != null) {
                    mConfirmBtn.setEnabled(isEnable);
                }
            }
        });
    }

    private void showGetSmsCodeBtnStatus(final boolean isEnable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mGetSmsCodeBtn != null) {
                    // Every call also resets the countdown to 60, so the next countdown starts
                    // full.
                    mGetSmsCodeCount = GET_SMS_CODE_MAX_COUNT;
                    mGetSmsCodeBtn.setEnabled(isEnable);
                }
            }
        });
    }

    /*校验登录密码是否符合高级规则*/
    private boolean validatorPwdHighLevel(String pwd) {
        // A second rule on top of the watchers' own check, used both for the hint color and in
        // checkEditText.
        return ValidatorUtil.isContainNumAndUpperCaseAndLowerCaseMust(pwd);
    }

    /*校验图形验证码是否只包含数字或字母*/
    private boolean validatorPicCodeHighLevel(String picCode) {
        return ValidatorUtil.isContainNumOrLetterOnly(picCode);
    }

    /*设置密码提示状态的显示与样式 #FFBAC6CE*/
    private void setPasswordPromptStatus(boolean valid) {
        if (mPasswordRulePrompt != null) {
            // Error color when the password fails the second rule, the normal hint color
            // otherwise.
            mPasswordRulePrompt.setTextColor(Color.parseColor(
                    valid ? "#FFBAC6CE" : "#FFFF5A33"));
        }
    }
}

/*
 * Shows the user's security settings: a buy-again toggle kept in shared preferences, fund-password
 * and Google-authenticator status labels read from the global user info, and a flow for turning
 * Google authentication off. All clicks go through onViewClick. When authentication is on, a
 * reused dialog collects an SMS code, and its send-SMS callback starts a 60-second countdown that
 * locks the resend button while the presenter requests the code. Presenter callbacks either
 * restore the button (on failure or error) or, after a successful removal, set the cached status
 * to 0 and save the user info.
 */
package com.dalmelor.exchanges.ui.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.MineSafetyPresenter;
import com.dalmelor.exchanges.ui.mine.password.MoneyPasswordActivity;
import com.dalmelor.exchanges.ui.view.CancelGoogleAuthDialog;
import com.dalmelor.exchanges.view.MineSafetyView;

public class MineSafetyActivity extends BaseActivity<MineSafetyPresenter> implements MineSafetyView, CancelGoogleAuthDialog.OnCancelGoogleAuthListener {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.img_buy_again_on)
    ImageView imgBuyAgainOn;
    @BindView(R.id.tv_fund_password_status)
    TextView txvFundPasswordStatus;
    @BindView(R.id.tv_google_verifier_status)
    TextView tvGoogleVerifierStatus;

    /**
     * Mirrors the stored buy-again preference. initView reloads it from shared preferences, so
     * this default of true only applies before that.
     */
    private boolean isBuyAgainFlag = true;
    /**
     * Created on the first Google-verifier click and reused afterwards. The countdown checks it
     * for null because it may never have been created.
     */
    private CancelGoogleAuthDialog mCancelGoogleAuthDialog;
    /**
     * Counts down 60 seconds in 1-second ticks to throttle SMS resends from the cancel dialog.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != mCancelGoogleAuthDialog) {
                mCancelGoogleAuthDialog.setTvSendSmsEnable(false);
                // Integer division truncates, so with 41,999 ms left the label shows 41 followed
                // by the seconds suffix.
                mCancelGoogleAuthDialog.setTimeCount((millisUntilFinished / 1000 + getResources().getString(R.string.login_second_zh)));
            }
        }
        @Override
        public void onFinish() {
            if (null != mCancelGoogleAuthDialog) {
                mCancelGoogleAuthDialog.setTvSendSmsEnable(true);
                mCancelGoogleAuthDialog.setTimeCount(getResources().getString(R.string.login_again_get_code_zh));
            }
            // This method is also called directly by the failure handlers and onDestroy, where
            // this cancel is what actually stops a running countdown.
            countDownTimer.cancel();
        }
    };

    @Override
    protected void onResume() {
        // Re-reads both statuses on every resume, so changes made to the shared user info while
        // another screen was in front show up here.
        super.onResume();
        setMoneyPassword();
        setGoogleAuthStatus();
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.security_center));

        // Defaults to on when the preference has never been saved.
        isBuyAgainFlag = ShareprefUtils.getBoolean(this, HttpAddress.DEAL_BUY_AGAIN, true);
        setMoneyPassword();
        setBuyAgain();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * A status of 0 shows as not set and any other value as set. If no user info is cached, the
     * label keeps its layout text.
     */
    private void setMoneyPassword() {
        if (null != GlobalVariable.getUserInfo() && null != GlobalVariable.getUserInfo().getInfo()) {
            if (GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus() == 0) {
                txvFundPasswordStatus.setText(getString(R.string.status_open_not));
            } else {
                txvFundPasswordStatus.setText(getString(R.string.status_open_already));
            }
        }
    }

    /**
     * Same rule as the fund-password label: 0 is off and any other value is on.
     */
    private void setGoogleAuthStatus() {
        if (null != GlobalVariable.getUserInfo() && null != GlobalVariable.getUserInfo().getInfo()) {
            if (GlobalVariable.getUserInfo().getInfo().getGoogleAuthStatus() == 0) {
                tvGoogleVerifierStatus.setText(getString(R.string.status_open_not));
            } else {
                tvGoogleVerifierStatus.setText(getString(R.string.status_open_already));
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_salety;
    }

    @Override
    protected MineSafetyPresenter createPresenter() {
        return new MineSafetyPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Calling onFinish rather than cancel also restores the dialog's button, and the
            // cancel at the end of onFinish stops any pending ticks.
            countDownTimer.onFinish();
        }
    }

    @OnClick({R.id.ll_back_layout, R.id.img_buy_again_on, R.id.ll_fund_password, R.id.ll_google_verifier})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.img_buy_again_on:
                // Flips the flag and saves it at once, so the next initView reads the same value,
                // then redraws the icon.
                isBuyAgainFlag = !isBuyAgainFlag;
                ShareprefUtils.saveBoolea(this, HttpAddress.DEAL_BUY_AGAIN, isBuyAgainFlag);
                setBuyAgain();
                break;
            case R.id.ll_fund_password:
                openActivity(MoneyPasswordActivity.class);
                break;
            case R.id.ll_google_verifier:
                if (null != GlobalVariable.getUserInfo() && null != GlobalVariable.getUserInfo().getInfo()) {
                    // Only statuses 0 and 1 are handled. Any other value, or missing user info,
                    // makes this click do nothing.
                    switch (GlobalVariable.getUserInfo().getInfo().getGoogleAuthStatus()) {
                        case 0:
                            openActivity(SetGoogleAuthActivity.class);
                            break;
                        case 1:
                            if (null == mCancelGoogleAuthDialog) {
                                mCancelGoogleAuthDialog = CancelGoogleAuthDialog.createDialog(this);
                            }
                            // Called on every open because the same dialog instance is reused
                            // across opens.
                            mCancelGoogleAuthDialog.resetSms();
                            // Points the dialog's send-SMS and confirm callbacks at this activity.
                            mCancelGoogleAuthDialog.setOnCancelGoogleAuthListener(this);
                            mCancelGoogleAuthDialog.show();
                            break;
                    }
                }
                break;
        }
    }

    private void setBuyAgain() {
        if (isBuyAgainFlag) {
            imgBuyAgainOn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_on));
        } else {
            imgBuyAgainOn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_off));
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void OnSendSms() {
        // The countdown starts before the request so the button locks at once. The failure and
        // error callbacks undo it through onFinish.
        countDownTimer.start();
        mPresenter.removeGoogleAuthSendSms();
    }

    @Override
    public void removeGoogleAuthSendSmsFail(int code) {
        countDownTimer.onFinish();
    }

    @Override
    public void removeGoogleAuthSendSmsSuccess() {

    }

    @Override
    public void removeGoogleAuthSendSmsError() {
        countDownTimer.onFinish();
        ToastUtil.shortToast(R.string.login_not_network_zh);
    }

    @Override
    public void OnCancelGoogleAuth(String verifyCode) {
        // The result arrives in removeGoogleAuthSuccess or removeGoogleAuthFail.
        mPresenter.removeGoogleAuth(verifyCode);
    }

    @Override
    public void removeGoogleAuthSuccess() {
        ToastUtil.shortToast(R.string.already_cancel_google_auth);

        // The label is updated directly rather than waiting for the next onResume.
        tvGoogleVerifierStatus.setText(getString(R.string.status_open_not));

        if (null != GlobalVariable.getUserInfo() && null != GlobalVariable.getUserInfo().getInfo()) {
            // Setting the cached status to 0 and saving it means later status reads show it as
            // off, and the verifier click then opens SetGoogleAuthActivity instead of the dialog.
            GlobalVariable.getUserInfo().getInfo().setGoogleAuthStatus(0);
            GlobalVariable.saveUserInfo(this, GlobalVariable.getUserInfo());
        }
    }

    @Override
    public void removeGoogleAuthFail(int code) {

    }
}

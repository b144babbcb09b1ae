/*
 * Walks the user through binding an authenticator in two steps on one screen: step 0 shows a QR
 * image and secret text fetched through the presenter, and step 1 shows a code input card.
 * initData asks the presenter for the data, and getGoogleAuthSuccess draws the QR bitmap and
 * stores the secret in mGoogleSecret; the next-step button needs that secret before it switches to
 * step 1. When code entry finishes, the stored secret and the entered code go back to the
 * presenter. On success, setGoogleAuthSuccess marks the cached user info as enabled, saves it and
 * closes. mCurrentStep is shared by switchContent and onBackPressed, so back returns from step 1
 * to step 0 before the screen closes.
 */
package com.dalmelor.exchanges.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.GoogleAuthBean;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.ZXingUtil;
import com.dalmelor.exchanges.common.widgets.PwdEditText;
import com.dalmelor.exchanges.presenter.SetGoogleAuthPresenter;
import com.dalmelor.exchanges.view.SetGoogleAuthView;

public class SetGoogleAuthActivity extends BaseActivity<SetGoogleAuthPresenter> implements SetGoogleAuthView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.sv_google_info)
    ScrollView	svGoogleInfo;
    @BindView(R.id.cv_google_code)
    CardView	cvGoogleCode;
    @BindView(R.id.iv_qr_code)
    ImageView	ivQrCode;
    @BindView(R.id.tv_secret)
    TextView	tvSecret;
    @BindView(R.id.et_google_code)
    PwdEditText etGoogleCode;

    //Current operation step
    private int						mCurrentStep;
    //google secret, used to set google auth
    private String					mGoogleSecret;
    //Clipboard manager
    private ClipboardManager		cm;
    //clip data
    private ClipData				mClipData;

    @Override
    public void initView() {
        // Starts on the info step, so the code card stays hidden and the keyboard closed until the
        // user moves on.
        switchContent(0);
        //Initialize clipboard
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void initData() {
        //get google auth
        mPresenter.getGoogleAuth();
    }

    @Override
    public void initListener() {
        //Long press copy secret key
        tvSecret.setOnLongClickListener(view -> {
            // The empty check skips copying before getGoogleAuthSuccess has filled in the secret;
            // returning true in both cases consumes the long press, so no normal click follows it.
            if (!TextUtils.isEmpty(tvSecret.getText())) {
                mClipData = ClipData.newPlainText("Label", tvSecret.getText());
                cm.setPrimaryClip(mClipData);
                ToastUtil.shortToast(R.string.copy_success);
            }
            return true;
        });
        //password input completion callback
        etGoogleCode.setOnInputFinishListener(sixNumber -> mPresenter.setGoogleAuth(mGoogleSecret, sixNumber));
    }

    @Override
    protected SetGoogleAuthPresenter createPresenter() {
        return new SetGoogleAuthPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                onBackPressed();
                break;
            case R.id.btn_next_step:
                // Stays on step 0 until a non-empty secret has been stored, so the code card
                // cannot open before there is a secret to confirm.
                if (!TextUtils.isEmpty(mGoogleSecret)) {
                    switchContent(1);
                }
                break;
            default:
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_set_google_auth;
    }

    @Override
    public void onError() {

    }

    @Override
    public void getGoogleAuthSuccess(GoogleAuthBean bean) {
        // Renders the QR content into a square bitmap whose side is 150 dp converted to pixels, so
        // the image keeps the same physical size on any screen density.
        ivQrCode.setImageBitmap(ZXingUtil.createQRImage(bean.getQrCode(), ScreenUtils.dip2px(this, 150.0F), ScreenUtils.dip2px(this, 150.0F)));
        tvSecret.setText(bean.getSecret());
        // The secret is kept in this field rather than read back from the view, because both the
        // next-step check and the submit call use the field.
        mGoogleSecret = bean.getSecret();
    }

    @Override
    public void getGoogleAuthFail(int netCode) {

    }

    @Override
    public void setGoogleAuthSuccess() {
        //notify enable google authentication
        ToastUtil.shortToast(R.string.already_start_google_auth);
        //save userInfo
        if (GlobalVariable.getUserInfo() != null
            && GlobalVariable.getUserInfo().getInfo() != null) {
            // Sets the cached status to 1 and persists it, so later reads through GlobalVariable
            // see the new status.
            GlobalVariable.getUserInfo().getInfo().setGoogleAuthStatus(1);
            GlobalVariable.saveUserInfo(this, GlobalVariable.getUserInfo());
        }
        //go back
        finish();
    }

    @Override
    public void setGoogleAuthFail(int netCode) {

    }

    /**
     * Return key has different meanings
     */
    @Override
    public void onBackPressed() {
        // Back from step 1 only returns to step 0 and keeps the activity; the activity closes only
        // from step 0.
        if (mCurrentStep == 0) {
            finish();
        } else {
            switchContent(0);
        }
    }

    /**
     * switch display content and parameter
     * @param setp {@link #mCurrentStep} The current operation
     */
    private void switchContent(int setp) {
        //save current operation
        mCurrentStep = setp;
        //show google auth info
        svGoogleInfo.setVisibility(mCurrentStep == 0 ? View.VISIBLE : View.GONE);
        //show verification code input
        cvGoogleCode.setVisibility(mCurrentStep == 1 ? View.VISIBLE : View.GONE);
        //title content
        txvTitleContent.setText(mCurrentStep == 0 ? R.string.bind_google_auth : R.string.google_verification_code);
        //Adjust the keyboard
        if (mCurrentStep == 1) {
            // Clears any earlier entry each time step 1 opens, so a code typed before going back
            // is not shown again.
            etGoogleCode.setText("");
            // The field is made focusable and focused before showSoftInput is called, because the
            // input method shows only for the view that holds focus.
            etGoogleCode.setFocusable(true);
            etGoogleCode.setFocusableInTouchMode(true);
            etGoogleCode.requestFocus();
            //show keyboard
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etGoogleCode, 0);
        } else {
            //hide keyboard
            hideSoftKeyboard();
        }
    }
}

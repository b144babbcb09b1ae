/*
 * Runs the screen for adding or editing an Alipay receiving account, made up of a real name, an
 * account number, an SMS code and a payment-code image. The intent extra "type" picks the mode: 0
 * starts with an empty form, and 1 asks the presenter for the saved record, which arrives in
 * getBankBeanSuccess and fills the form. bind() checks the fields and hands them to the presenter
 * as an add or an update, with the image turned into bytes from compressPath. compressPath is
 * shared state, written by the loaded record and by the gallery result, then read by bind and by
 * the image tap. Sending an SMS code starts a 60-second countdown that keeps the code button
 * disabled; presenter callbacks show toasts or close the screen.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RecervinAlipayBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.LegalReceivinAlipayPresenter;
import com.dalmelor.exchanges.view.LegalReceivinAlipayView;

import java.util.List;

public class ReceivinAlipayActivity extends BaseActivity<LegalReceivinAlipayPresenter> implements LegalReceivinAlipayView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_unbind)
    TextView txvUnbind;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.txv_code)
    TextView txvCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.ll_loading_info_layout)
    LinearLayout llLoadingInfoLayout;
    /**
     * Mode flag: 0 adds a new account, 1 edits an existing one. initView sets it, and initData and
     * bind branch on it.
     */
    int type = 0;
    /**
     * Set only by getBankBeanSuccess. While it is null, update and unbind requests are not sent.
     */
    private RecervinAlipayBean mRecervinAlipayBean;
    /**
     * Holds a local picker path, or the record's image value after a load. bind compares it with
     * the record to see whether the image changed.
     */
    private String compressPath;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // With no extra the value is 0, so the screen opens in add mode.
        type = getIntent().getIntExtra("type", 0);
        txvTitleContent.setText(getResources().getString(R.string.binding_alipay));
        // Add mode hides the image-upload layout; edit mode shows it so the saved image can be
        // replaced.
        if (type == 0) {
            txvUnbind.setVisibility(View.GONE);
            llLoadingInfoLayout.setVisibility(View.GONE);
        } else {
            txvUnbind.setVisibility(View.GONE);
            llLoadingInfoLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void initData() {
        // Only edit mode loads the existing record; the result comes back through
        // getBankBeanSuccess.
        if (type == 1) {
            mPresenter.getAliPayment();
        }
    }

    @Override
    public void initListener() {
        // Each of the three fields turns bold once it has text and goes back to normal when it is
        // emptied.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())){
                    etUserName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else {
                    etUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置加粗
                }
            }
        });

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())){
                    etAccount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else {
                    etAccount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置加粗
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The hint view is looked up on each change and skipped if the layout lacks it. It
                // shows only while the code field is empty.
                if (findViewById(R.id.tv_sms_hint) != null) {
                    findViewById(R.id.tv_sms_hint).setVisibility(TextUtils.isEmpty(editable.toString()) ? View.VISIBLE : View.GONE);
                }
                if (TextUtils.isEmpty(editable.toString())){
                    etCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else {
                    etCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置加粗
                }
            }
        });
    }

    @Override
    protected LegalReceivinAlipayPresenter createPresenter() {
        return new LegalReceivinAlipayPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_bind, R.id.txv_code, R.id.img_code, R.id.txv_unbind, R.id.ll_loading_info_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_bind:
                bind();
                break;
            case R.id.txv_code://获取验证码
                getBankCode();
                break;
            case R.id.img_code:
                // With no image yet, a tap opens the picker. Otherwise the current path or image
                // value is passed as "url" to the full-size viewer.
                if (TextUtils.isEmpty(compressPath)) {
                    onChosePhoto();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", compressPath);
                    openActivity(ReceivinBigImgActivity.class, bundle);
                }
                break;
            case R.id.ll_loading_info_layout:
                onChosePhoto();
                break;
            case R.id.txv_unbind:
                if (mRecervinAlipayBean != null) {
                    mPresenter.untieAliPayment(mRecervinAlipayBean.getId());
                }
                break;
        }
    }

    /**
     * Fields are checked in the order name, account, code, and the first empty one shows its toast
     * and stops. In edit mode with an unchanged image, null is sent in place of image bytes. For
     * example, if the record's image is "p" and nothing new was picked, compressPath is still "p",
     * so the update goes out without bytes.
     */
    private void bind() {
        String userName = etUserName.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.shortToast(R.string.input_real_name);
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.shortToast(R.string.input_alipay_account);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.shortToast(R.string.input_sms_code);
            return;
        }
        if (type == 0) {
            mPresenter.addAlipayPayment(userName, account, ImageUtils.bitmapToByte(compressPath), code);
        } else {
            if (mRecervinAlipayBean != null) {
                // TextUtils.equals also counts two nulls as equal, so a record with no image plus
                // no pick also sends null.
                if (TextUtils.equals(mRecervinAlipayBean.getImg(), compressPath)) {
                    mPresenter.updateAliPayment(mRecervinAlipayBean.getId(), userName, account, null, code);
                } else {
                    mPresenter.updateAliPayment(mRecervinAlipayBean.getId(), userName, account, ImageUtils.bitmapToByte(compressPath), code);
                }
            }
        }
    }

    @Override
    public void getBankBeanSuccess(RecervinAlipayBean recervinAlipayBean) {
        // A null result is ignored and the form stays empty.
        if (recervinAlipayBean != null) {
            mRecervinAlipayBean = recervinAlipayBean;
            setBindData();
        }
    }

    private void setBindData() {
        if (mRecervinAlipayBean != null) {
            etAccount.setText(mRecervinAlipayBean.getAccountNo());
            etUserName.setText(mRecervinAlipayBean.getName());
            // Copying the record's image here is what lets bind detect an unchanged image, and
            // lets the image tap open the viewer instead of the picker.
            compressPath = mRecervinAlipayBean.getImg();
            GlideUtils.getInstance(this).load(mRecervinAlipayBean.getImg(), imgCode);
        }
    }

    @Override
    public void getBankBeanStatusFail(int code, String msg) {

    }

    /**
     * This parameter hides the mode field. It is the presenter's result kind: 0 add, 1 modify, 2
     * unbind. Each of these closes the screen, and any other value does nothing.
     */
    @Override
    public void success(int type) {
        if (type == 0) {//添加成功
            ToastUtil.shortToast(R.string.bind_success);
            finish();
        } else if (1 == type) {//修改成功
            ToastUtil.shortToast(R.string.modify_success);
            finish();
        } else if (2 == type) {//解绑成功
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
        // Without a network only a toast is shown, so no request goes out and the countdown does
        // not start.
        if (!NetWorkUtils.isAvailable(this)) {
            ToastUtil.shortToast(R.string.login_not_network_zh);
            return;
        }
        // The code field gets focus and the keyboard before the request, so the user can type the
        // code as soon as it arrives.
        etCode.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etCode, InputMethodManager.SHOW_FORCED);
        mPresenter.getAlipayCode();
    }

    /**
     * Switches the code button between its clickable and disabled backgrounds; the text colour is
     * the same in both states.
     */
    private void isCanGetCode(boolean isCan) {
        if (txvCode != null) {
            if (isCan) {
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

    /**
     * 发送验证码成功
     */
    @Override
    public void sendCodeSuccess() {
        ToastUtil.shortToast(R.string.send_verify_code_success);
        // The countdown starts only after the presenter reports a successful send.
        countDownTimer.start();
    }

    /**
     * 发送验证码失败
     */
    @Override
    public void sendCodeFail(int code, String msg) {
        ToastUtil.shortToast(msg);
        // For codes 100001 and 200002, onFinish is called directly to re-enable the button at
        // once. Other codes leave the button as it is.
        if (code == 100001) {
            etCode.requestFocus();
            countDownTimer.onFinish();
        } else if (code == 200002) {
            countDownTimer.onFinish();
        }
    }

    /**
     * 验证码倒计时
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled again on every tick, so it stays locked for the whole
            // countdown.
            isCanGetCode(false);
            if (txvCode != null) {
                txvCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.login_second_zh));
            }
        }

        @Override
        public void onFinish() {
            isCanGetCode(true);
            if (txvCode != null) {
                txvCode.setText(getResources().getString(R.string.login_again_get_code_zh));
            }
            // cancel also stops a timer that is still running when onFinish was called by hand
            // from sendCodeFail.
            countDownTimer.cancel();
        }
    };


    /**
     * Opens a gallery-only picker for one image, with no camera option. It is reached from the
     * upload layout and from the image when none is set.
     */
    private void onChosePhoto() {
        // single selection, result delivered with request code CHOOSE_REQUEST
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // The chosen path prefers the compressed file, then the cropped file, then the
                // original.
                if (media.isCompressed()) {
                    compressPath = media.getCompressPath();
                } else {
                    if (media.isCut()) {
                        compressPath = media.getCutPath();
                    } else {
                        compressPath = media.getPath();
                    }
                }
                // Only a non-empty path updates compressPath's preview; the existing image
                // otherwise stays.
                if (!TextUtils.isEmpty(compressPath)) {
                    showUserAvatar(compressPath);
                }
            }
        }

    }

    /**
     * 设置支付宝付款码头像
     */
    private void showUserAvatar(String iconPath) {
        // imgCode is null once the bindings are cleared, so nothing is loaded then.
        if (imgCode == null) {
            return;
        }
        // A non-null path shows the layout and loads that image. A null path shows a placeholder
        // when a record is loaded, or else the user's icon as a grey circle.
        if (iconPath != null) {
            llLoadingInfoLayout.setVisibility(View.VISIBLE);
            GlideUtils.getInstance(this).load(iconPath, imgCode);
        } else {
            if (mRecervinAlipayBean != null) {
                GlideUtils.getInstance(this).load(getResources().getDrawable(R.mipmap.ic_loading_code), imgCode);
            } else {
                GlideUtils.getInstance(this).loadCircleViewGray(GlobalVariable.getUserInfo().getInfo().getIconUrl(), null, imgCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so no tick or finish runs against a destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_receivin_alipay;
    }


}

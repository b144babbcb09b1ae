/*
 * Runs a screen for binding or editing a WeChat Pay collection account made of a name, an account,
 * an SMS code and a QR-code image picked from the gallery. The "type" intent extra picks the mode.
 * In edit mode (1), initData asks the presenter for the saved record, and getBankBeanSuccess fills
 * the fields and keeps the record for later updates. Presenter callbacks (success, fail,
 * sendCodeSuccess, sendCodeFail) drive the toasts, closing of the screen and the 60-second resend
 * countdown on the code button. compressPath is shared state: it holds either the saved image URL
 * or a newly picked local file, and bind compares it with the saved URL to decide whether to send
 * image bytes.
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
import com.dalmelor.exchanges.presenter.LegalReceivinWxpayPresenter;
import com.dalmelor.exchanges.view.LegalReceivinWxpayView;

import java.util.List;

/**
 * 微信收款码
 */
public class ReceivinWxpayActivity extends BaseActivity<LegalReceivinWxpayPresenter> implements LegalReceivinWxpayView {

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
     * Read from the intent in initView before initData and bind use it. bind treats any value
     * other than 0 as edit mode, but only exactly 1 makes initData fetch the saved record.
     */
    int type = 0;// 0 为绑定 1为修改信息
    /**
     * Set to the saved URL by setBindData or to a local gallery file by onActivityResult. While it
     * is empty, a tap on img_code opens the picker instead of the full-size viewer.
     */
    private String compressPath;
    /**
     * Holds the saved record from the server. It stays null in bind mode and until
     * getBankBeanSuccess runs. While it is null, the unbind click and the edit-mode branch of bind
     * do nothing.
     */
    private RecervinAlipayBean mRecervinAlipayBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_receivin_wxpay;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // Defaults to 0 (bind mode) when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        txvTitleContent.setText(getResources().getString(R.string.binding_wxpay));
        // The picker row is visible from the start only in edit mode. In bind mode, showUserAvatar
        // makes it visible once an image has been picked.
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
        if (type == 1) {
            // The result arrives later through getBankBeanSuccess or getBankBeanStatusFail.
            mPresenter.getWxPayment();
        }
    }

    @Override
    public void initListener() {

        // Each of the three watchers makes its field bold while it holds text and switches it back
        // to normal weight once it is emptied.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mString = editable.toString();
                if (TextUtils.isEmpty(mString)) {
                    etUserName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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
                String mString = editable.toString();
                if (TextUtils.isEmpty(mString)) {
                    etAccount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etAccount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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
                String mString = editable.toString();
                // The hint view is looked up by id on every change and may be absent from the
                // layout, hence the null check. It shows only while the code field is empty.
                if (findViewById(R.id.tv_sms_hint) != null) {
                    findViewById(R.id.tv_sms_hint).setVisibility(TextUtils.isEmpty(editable.toString()) ? View.VISIBLE : View.GONE);
                }

                if (TextUtils.isEmpty(mString)) {
                    etCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    etCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });
    }


    /**
     * All six clickable views share this handler, and the binding class attaches each one to it
     * through a debouncing listener.
     */
    @OnClick({R.id.txv_unbind, R.id.txv_code, R.id.img_code, R.id.ll_back_layout, R.id.ll_loading_info_layout, R.id.txv_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_bind:
                bind();
                break;
            case R.id.txv_unbind:
                if (mRecervinAlipayBean != null) {
                    mPresenter.untieWxPayment(mRecervinAlipayBean.getId());
                }
                break;
            case R.id.img_code:
                // A first tap with no image opens the gallery. Once a path exists, the tap opens
                // it full size, and the loading-info row becomes the way to pick a replacement.
                if (TextUtils.isEmpty(compressPath)) {
                    onChosePhoto();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", compressPath);
                    openActivity(ReceivinBigImgActivity.class, bundle);
                }

                break;
            case R.id.txv_code:
                getBankCode();
                break;
            case R.id.ll_loading_info_layout:
                onChosePhoto();
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the name, then the account, then the code, and stops with a toast at the first empty
     * one. The image path is not checked here.
     */
    private void bind() {
        String mUserName = etUserName.getText().toString().trim();
        String mAlipayAccount = etAccount.getText().toString().trim();
        String mCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(mUserName)) {
            ToastUtil.shortToast(R.string.input_wechat_nickname);
            return;
        }
        if (TextUtils.isEmpty(mAlipayAccount)) {
            ToastUtil.shortToast(R.string.input_wechat_account);
            return;
        }
        if (TextUtils.isEmpty(mCode)) {
            ToastUtil.shortToast(R.string.input_sms_code);
            return;
        }
        // Bind mode always sends image bytes. Edit mode sends bytes only when compressPath differs
        // from the saved URL: if the image was not changed, compressPath still equals getImg(), so
        // null is passed in place of the bytes.
        if (type == 0) {
            mPresenter.addWxpayPayment(mUserName, mAlipayAccount, ImageUtils.bitmapToByte(compressPath), mCode);
        } else {
            if (mRecervinAlipayBean != null) {
                if (TextUtils.equals(mRecervinAlipayBean.getImg(), compressPath)) {
                    mPresenter.updateWxPayment(mRecervinAlipayBean.getId(), mUserName, mAlipayAccount, null, mCode);
                } else {
                    mPresenter.updateWxPayment(mRecervinAlipayBean.getId(), mUserName, mAlipayAccount, ImageUtils.bitmapToByte(compressPath), mCode);
                }
            }
        }
    }


    @Override
    protected LegalReceivinWxpayPresenter createPresenter() {
        return new LegalReceivinWxpayPresenter(this);
    }

    /**
     * Statuses 0, 1 and 2 show the bind, modify and unbind success toasts and close the screen.
     * Any other value does nothing.
     */
    @Override
    public void success(int status) {
        if (status == 0) {
            ToastUtil.shortToast(R.string.bind_success);
            finish();
        } else if (1 == status) {
            ToastUtil.shortToast(R.string.modify_success);
            finish();
        } else if (2 == status) {
            //解绑
            ToastUtil.shortToast(R.string.unbind_success);
            finish();
        }
    }

    @Override
    public void fail(int status, String reason) {
        // Shows the reason text and keeps the screen open so the input can be corrected.
        ToastUtil.shortToast(reason);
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
     * Checks connectivity first, so no request is sent while offline. It then focuses the code
     * field and forces the keyboard open before asking for the code. The countdown starts only in
     * sendCodeSuccess, not here.
     */
    private void getBankCode() {
        if (!NetWorkUtils.isAvailable(this)) {
            ToastUtil.shortToast(R.string.login_not_network_zh);
            return;
        }
        etCode.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etCode, InputMethodManager.SHOW_FORCED);
        mPresenter.getWxCode();
    }

    /**
     * 是否可以获取验证码了
     *
     * @param can
     */
    private void isCanGetCode(boolean can) {
        // Skips the update when txvCode is null, which it becomes after the view binding is
        // cleared.
        if (txvCode != null) {
            if (can) {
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
        // Starts the 60 s countdown. Each tick disables the button, so further requests are
        // blocked until onFinish enables it again.
        countDownTimer.start();
    }

    @Override
    public void sendCodeFail(int code, String msg) {
        ToastUtil.shortToast(msg);
        // For codes 100001 and 200002, onFinish is called directly to re-enable the button and
        // restore its label. Other failure codes leave the button state as it is.
        if (code == 100001) {
            etCode.requestFocus();
            countDownTimer.onFinish();
        } else if (code == 200002) {
            countDownTimer.onFinish();
        }
    }

    /**
     * Runs 60 000 ms in total with a tick every 1 000 ms. Integer division truncates, so with 42
     * 500 ms left the label shows 42 followed by the seconds suffix.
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
            isCanGetCode(true);
            if (txvCode != null) {
                txvCode.setText(getResources().getString(R.string.login_again_get_code_zh));
            }
            // Cancelling here means the direct onFinish calls from sendCodeFail also stop a
            // countdown that is still running.
            countDownTimer.cancel();
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before super so the timer delivers no further callbacks once the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 从图库选择收款码图片
     */
    private void onChosePhoto() {
        // Request code CHOOSE_REQUEST must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result for CHOOSE_REQUEST is handled. The first selected item supplies
        // the path, taking the compressed file first, then the cropped file, then the original. An
        // empty selection leaves compressPath unchanged.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (PictureConfig.CHOOSE_REQUEST == requestCode) {
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(intent);
                if (mSelectList != null && mSelectList.size() > 0) {
                    LocalMedia media = mSelectList.get(0);
                    if (media.isCompressed()) {
                        compressPath = media.getCompressPath();
                    } else if (media.isCut()) {
                        compressPath = media.getCutPath();
                    } else {
                        compressPath = media.getPath();
                    }
                    // An empty path keeps the previous preview, but compressPath has already been
                    // overwritten with it.
                    if (!TextUtils.isEmpty(compressPath)) {
                        showUserAvatar(compressPath);
                    }
                }
            }
        }
    }

    /**
     * 显示收款码图片
     *
     * @param path
     */
    private void showUserAvatar(String path) {
        // Returns early once the views are unbound. onActivityResult passes only non-empty paths,
        // so there the non-null branch runs. For null, a placeholder loads when a saved record
        // exists; otherwise the user's icon URL from GlobalVariable loads in gray circular form.
        if (imgCode == null) {
            return;
        }
        if (path != null) {
            llLoadingInfoLayout.setVisibility(View.VISIBLE);
            GlideUtils.getInstance(this).load(path, imgCode);
        } else {
            if (mRecervinAlipayBean != null) {
                GlideUtils.getInstance(this).load(getResources().getDrawable(R.mipmap.ic_loading_code), imgCode);
            } else {
                GlideUtils.getInstance(this).loadCircleViewGray(GlobalVariable.getUserInfo().getInfo().getIconUrl(), null, imgCode);
            }
        }
    }

    /**
     * Fetch failures are ignored, so the fields stay empty and mRecervinAlipayBean stays null.
     */
    @Override
    public void getBankBeanStatusFail(int status, String reason) {

    }

    @Override
    public void getBankBeanSuccess(RecervinAlipayBean mRecervinAlipayBean) {
        // A null result is ignored, and any earlier record is kept.
        if (mRecervinAlipayBean != null) {
            this.mRecervinAlipayBean = mRecervinAlipayBean;
            setBindData();
        }
    }

    /**
     * Setting the text fires the watchers, so the filled fields turn bold. The code field is not
     * filled, so each edit needs a fresh SMS code.
     */
    private void setBindData() {
        if (mRecervinAlipayBean != null) {
            etAccount.setText(mRecervinAlipayBean.getAccountNo());
            etUserName.setText(mRecervinAlipayBean.getName());
            // Storing the saved URL here is what lets bind detect an unchanged image and send null
            // in place of bytes.
            compressPath = mRecervinAlipayBean.getImg();
            GlideUtils.getInstance(ReceivinWxpayActivity.this).load(mRecervinAlipayBean.getImg(), imgCode);
        }
    }
}

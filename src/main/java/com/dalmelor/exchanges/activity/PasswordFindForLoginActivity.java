/*
 * Runs the first step of recovering a login password: the user picks a country code and types a
 * phone number, and the presenter checks whether that number has an account. Each change to the
 * phone field enables or disables the next-step button. Tapping the button sends the number to the
 * presenter, whose answer arrives in onIsUserRegisterResponse. That answer either opens
 * PasswordResetForLoginActivity with the phone and country code or shows a toast. The country code
 * comes from the launching intent and can be replaced by a pick from CountryCodeActivity.
 */
package com.dalmelor.exchanges.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.country.CountryCodeActivity;
import com.dalmelor.exchanges.presenter.PasswordFindForLoginPresenter;
import com.dalmelor.exchanges.view.PasswordFindForLoginView;

public class PasswordFindForLoginActivity extends BaseActivity<PasswordFindForLoginPresenter> implements PasswordFindForLoginView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.btn_next_step)
    Button mNextStepBtn;

    @BindView(R.id.et_phone_num)
    EditText mPhoneNumEt;

    @BindView(R.id.txv_number)
    TextView txvNumber;

    /**
     * Country code as received, possibly with a leading plus, passed on unchanged to the reset
     * screen. It stays null if neither the intent nor a country pick supplies one.
     */
    private String mCountryCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_password_find_for_login;
    }

    @Override
    public void initData() {
        mCountryCode = this.getIntent().getStringExtra("countryCode");
        // A missing or empty extra leaves the number view showing its layout text.
        if(!TextUtils.isEmpty(mCountryCode)){
            // Only the displayed text drops the plus, for example +44 shows as 44, while
            // mCountryCode keeps it.
            txvNumber.setText(mCountryCode.replace("+",""));
        }
    }

    @Override
    public void initListener() {
        mPhoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button needs at least six characters: a five-character entry keeps it
                // disabled and a sixth enables it. No other format check is made here.
                if (s.toString().length() > 5) {
                    setBtnNextStepStatus(true);
                } else {
                    setBtnNextStepStatus(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.find_password));
        setLoadingViewResId(R.drawable.mine_activity_loading_progress);
    }

    @OnClick({R.id.ll_back_layout,R.id.btn_next_step,R.id.txv_number})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_back_layout) {// 返回键
            finish();
        } else if(id ==  R.id.btn_next_step){
            // The number is sent exactly as typed, without the country code.
            isUserRegister(mPhoneNumEt.getText().toString());
        }else if(id == R.id.txv_number){
            Intent countryIntent = new Intent(this, CountryCodeActivity.class);
            countryIntent.putExtra("select_luag_flag", true);
            // The picked country comes back through onActivityResult.
            startActivityForResult(countryIntent, 9999);
        }
    }

    private void isUserRegister(String phone) {
        // With no presenter, the tap does nothing.
        if (mPresenter != null) {
            mPresenter.isUserRegister(phone);
        }
    }


    @Override
    protected PasswordFindForLoginPresenter createPresenter() {
        return new PasswordFindForLoginPresenter(this);
    }

    @Override
    public void onIsUserRegisterResponse(boolean success, String msg) {
        if (success) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", mPhoneNumEt.getText().toString());
            bundle.putString("countryCode",mCountryCode);
            // The reset screen receives the phone as typed and the stored country code, which may
            // be null.
            openActivity(PasswordResetForLoginActivity.class, bundle);
        } else {
            // The server's message takes priority; an empty one falls back to the account_on_exist
            // string.
            ToastUtil.shortToast(TextUtils.isEmpty(msg) ? getString(R.string.account_on_exist) : msg);
        }
    }

    @Override
    public void onServerError(String msg) {
        // An empty server message produces no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.shortToast(msg);
        }
    }
    /**
     * This screen has no use for these callbacks of the view interface, so they are empty.
     */
    @Override
    public void onGetImageCodeResponse(boolean success, String base64Image) {

    }

    @Override
    public void onGetSmsCodeResponse(boolean success, int second, String msg) {

    }
    @Override
    public void onResetPasswordResponse(boolean success, String msg) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
    }

    private void setBtnNextStepStatus(boolean enable) {
        // Guards against the field being null, which it is after the binding's unbind.
        if (mNextStepBtn != null) {
            mNextStepBtn.setEnabled(enable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 9999) {
            Bundle bundle = data.getExtras();
            bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");
            countryNumber = countryNumber.trim();
            // A blank country number leaves both the stored code and the display as they were.
            if (!TextUtils.isEmpty(countryNumber)) {
                mCountryCode = countryNumber;
                if (txvNumber != null) {
                    txvNumber.setText(mCountryCode.replace("+",""));
                }
            }
        }
        // The base class still handles every result, whichever branch ran above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Sets the fund password for the first time. ok reads both password fields and checks that each is
 * filled and that they match, then asks MoneyPasswordPresenter to set the password. On success it
 * marks the cached user info as having a password, saves it and posts a string event on RxBus. It
 * then closes the host activity. A failure shows the server message, and a request error goes to
 * the base class handler.
 */
package com.dalmelor.exchanges.ui.mine.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.MoneyPasswordPresenter;
import com.dalmelor.exchanges.view.MoneyPasswordView;

public class MoneyPasswrodSettingFragment extends BaseFragment<MoneyPasswordPresenter> implements MoneyPasswordView {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.txv_ok)
    TextView txvOk;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_money_passwrod_setting;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected MoneyPasswordPresenter createPresenter() {
        return new MoneyPasswordPresenter(this);
    }

    @Override
    public void moneyPasswordSuccess() {
        if(GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null){
            // Status 1 means the next time MoneyPasswordActivity opens, type is nonzero and the
            // update fragment is shown instead.
            GlobalVariable.getUserInfo().getInfo().setAssetPasswordStatus(1);
            GlobalVariable.saveUserInfo(getActivity(), GlobalVariable.getUserInfo());
        }
        ToastUtil.shortToast(R.string.set_fund_password_success);
        // Plain string event for any RxBus subscriber listening for "SettingPassSuccess".
        RxBus.getDefault().post("SettingPassSuccess");
        // Finishing the activity closes the whole password screen, not just this fragment.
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

    /**
     * This flow requests no SMS code, so the callback is left empty.
     */
    @Override
    public void onGetSmsCodeResponse(boolean isSuccess, String msg) {

    }

    @OnClick({R.id.txv_ok})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.txv_ok:
                ok();
                break;
        }
    }

    /**
     * Values are trimmed before the checks, so "  abc " and "abc" count as equal. The checks run
     * in order and the first failure shows its toast and returns.
     */
    private void ok() {
        String password = etPassword.getText().toString().trim();
        String passwordConfirm = etPasswordConfirm.getText().toString().trim();
        if(TextUtils.isEmpty(password)){
            ToastUtil.shortToast(R.string.please_input_password);
            return;
        }
        if(TextUtils.isEmpty(passwordConfirm)){
            ToastUtil.shortToast(R.string.please_input_password_again);
            return;
        }
        if(!password.equals(passwordConfirm)){
            ToastUtil.shortToast(R.string.error_password_different);
            return;
        }
        // Both the password and its confirmation are passed on, even though they are already known
        // to be equal.
        mPresenter.setMoneyPassword(password, passwordConfirm);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}

/*
 * Lets the user enter or edit a residential address made of country, optional state or province,
 * street and zip code, and saves it through the presenter. initView loads country and state data
 * from the bundled global_countries.json asset. When the intent carries a LIVE_ADDRESS_BEAN, it
 * switches to edit mode and prefills the form. Country and state are picked in two popups that
 * call back into this activity, which keeps the chosen names in mCountyStr and mStateStr. Each
 * field change re-runs setCommitEnable to decide whether save is enabled, and a successful edit
 * returns the updated bean as the activity result.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.GlobalCountryBean;
import com.dalmelor.exchanges.bean.LiveAddressBean;
import com.dalmelor.exchanges.common.utils.Constant;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.ResidentialAddressPresenter;
import com.dalmelor.exchanges.view.ResidentialAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭住址页
 */
public class ResidentialAddressActivity extends BaseActivity<ResidentialAddressPresenter> implements ResidentialAddressView, PwSelectCountry.OnCountrySelectListener, PwKycStateSelectState.OnStateSelectListener {
    @BindView(R.id.txv_title_content)
    TextView      txvTitleContent;
    @BindView(R.id.tv_save)
    TextView      tvSave;
    @BindView(R.id.tv_country)
    TextView      tvCountry;
    @BindView(R.id.tv_state_province)
    TextView      tvStateProvince;
    @BindView(R.id.et_detail_address)
    EditText      etDetailAddress;
    @BindView(R.id.et_zip_code)
    EditText      etZipCode;

    private PwSelectCountry       mPwSelectCountry;
    private PwKycStateSelectState mPwKycStateSelectState;
    /**
     * The same list object is handed to PwSelectCountry, and the same mStateList object is handed
     * to PwKycStateSelectState.
     */
    private List<GlobalCountryBean> mCountryList = new ArrayList<>();
    private List<GlobalCountryBean.StateBean> mStateList = new ArrayList<>();
    private String mCountyStr;//用户key中选择的国家名称
    private String mStateStr;//用户key中选择的州名称
    private boolean mIsEdit = false;//是否是编辑状态，默认新增
    /**
     * Non-null only when the page is opened with an address to edit. editLiveAddressSuccess writes
     * the saved values back into it.
     */
    private LiveAddressBean mLiveAddressBean;
    private boolean mHaveState;//是否有州、省选项

    @Override
    protected int provideContentViewId() {
        return R.layout.act_residential_address;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.residential_address);
        mLiveAddressBean = (LiveAddressBean) getIntent().getSerializableExtra("LIVE_ADDRESS_BEAN");
        //获取国家、州数据源
        initCountryList();
        // initCountryList has to run first, because initStateList looks the country up in
        // mCountryList. fillAddressInfo runs before initStateList, so its setCommitEnable call
        // still sees mHaveState at its default of false and checks only country, street and zip
        // code.
        if (mLiveAddressBean != null) {//编辑状态下，填充数据
            mIsEdit = true;
            fillAddressInfo(mLiveAddressBean);
            initStateList(mLiveAddressBean.getNationality());
        }
    }

    /**
     * 根据选中的国家，获取对应的省、州列表
     */
    private void initStateList(String country) {
        // Each bean whose name equals the country replaces mStateList with its states and shows or
        // hides the state view. If no name matches, mStateList, mHaveState and the state view stay
        // as they were.
        for (GlobalCountryBean bean : mCountryList) {
            if (country.equals(bean.getName())) {
                mStateList.clear();
                if (bean.getState() != null && bean.getState().size() > 0) {
                    mStateList.addAll(bean.getState());
                    tvStateProvince.setVisibility(View.VISIBLE);
                    mHaveState = true;
                } else {
                    tvStateProvince.setVisibility(View.GONE);
                    mStateStr = "";
                    mHaveState = false;
                }
            }
        }
    }

    /**
     * 填充地址信息
     *
     * @param bean 数据来源
     */
    private void fillAddressInfo(LiveAddressBean bean) {
        mCountyStr = bean.getNationality();
        mStateStr = bean.getState();
        tvCountry.setText(bean.getNationality());
        tvStateProvince.setText(bean.getState());
        etDetailAddress.setText(bean.getStreet());
        etZipCode.setText(bean.getPostCode());
        setCommitEnable();
    }

    /**
     * 获取数据源
     */
    private void initCountryList() {
        // Clearing first keeps repeated calls from duplicating countries. The list becomes
        // whatever GsonUtils parses from the asset text.
        mCountryList.clear();
        mCountryList.addAll(GsonUtils.changeGsonToList(Tools.getJson(this, "global_countries.json"), GlobalCountryBean.class));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        etDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setCommitEnable();
            }
        });
        etZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setCommitEnable();
            }
        });
    }

    @Override
    protected ResidentialAddressPresenter createPresenter() {
        return new ResidentialAddressPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.tv_country, R.id.tv_state_province, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                //保存
                if (mIsEdit) {//编辑状态
                    // Both branches send country, state, an empty string, street and zip code in
                    // that order. Only the presenter method differs between the edit and add
                    // modes.
                    mPresenter.editLiveAddress(mCountyStr,
                            mStateStr,
                            "",
                            etDetailAddress.getText().toString(),
                            etZipCode.getText().toString());
                } else {//新增状态
                    mPresenter.addLiveAddress(mCountyStr, mStateStr, "", etDetailAddress.getText().toString(), etZipCode.getText().toString());
                }
                break;
            case R.id.tv_country:
                //选择国籍
                if (mPwSelectCountry == null) {
                    mPwSelectCountry = new PwSelectCountry(this, mCountryList);
                    mPwSelectCountry.setOnCountrySelectListener(this);
                }
                // The isShowing check stops a second tap from showing the popup again while it is
                // open.
                if (!mPwSelectCountry.isShowing()) {
                    mPwSelectCountry.showAsDropDown(txvTitleContent);
                }
                break;
            case R.id.tv_state_province: {
                //选择州或者国家
                if (mStateList == null || mStateList.size() == 0) {
                    ToastUtil.shortToast(getString(R.string.please_select_country_fist));
                    return;
                }
                if (mPwKycStateSelectState == null) {
                    mPwKycStateSelectState = new PwKycStateSelectState(this, mStateList);
                    mPwKycStateSelectState.setOnStateSelectListener(this);
                }
                if (!mPwKycStateSelectState.isShowing()) {
                    // The list is pushed again before each show, because a later country choice
                    // refills mStateList with different states.
                    mPwKycStateSelectState.setStateList(mStateList);
                    mPwKycStateSelectState.showAsDropDown(txvTitleContent);
                }
                break;
            }
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    public void OnCountrySelect(GlobalCountryBean bean) {
        // Picking a country replaces the state list and preselects its first state. For example, a
        // country with states [A, B] sets mStateStr to A and shows A. A country with no states
        // hides the state view and clears mStateStr. Street and zip code are then cleared, so save
        // stays disabled until they are typed again.
        if (bean != null) {
            mStateList.clear();
            mCountyStr = bean.getName();
            tvCountry.setText(bean.getName());
            if (bean.getState() != null && bean.getState().size() > 0) {
                mStateList.addAll(bean.getState());
                tvStateProvince.setVisibility(View.VISIBLE);
                mStateStr = bean.getState().get(0).getName();
                tvStateProvince.setText(mStateStr);
                mHaveState = true;
            } else {
                tvStateProvince.setVisibility(View.GONE);
                mStateStr = "";
                mHaveState = false;
            }
            resetInput();
            setCommitEnable();
        }
    }

    @Override
    public void OnStateSelect(GlobalCountryBean.StateBean bean) {
        // Changing the state also clears street and zip code, as changing the country does.
        mStateStr = bean.getName();
        tvStateProvince.setText(mStateStr);
        resetInput();
        setCommitEnable();
    }

    private void resetInput() {
        etDetailAddress.setText("");
        etZipCode.setText("");
    }

    /**
     * 设置提交按钮是否能点击
     */
    private void setCommitEnable() {
        // Save is enabled only when country, street and zip code are all non-empty and, if the
        // chosen country has states, a state is set too. For example, a country, street '5 Main
        // St' and an empty zip code leave it disabled. All three filled with mHaveState true but
        // mStateStr empty also leave it disabled.
        if (!TextUtils.isEmpty(mCountyStr)
                && !TextUtils.isEmpty(etDetailAddress.getText().toString())
                && !TextUtils.isEmpty(etZipCode.getText().toString())) {
            //所在县/市和州/省都必选
            if (mHaveState) {
                if (!TextUtils.isEmpty(mStateStr)) {
                    tvSave.setEnabled(true);
                } else {
                    tvSave.setEnabled(false);
                }
            } else {
                tvSave.setEnabled(true);
            }
        } else {
            tvSave.setEnabled(false);
        }
    }

    @Override
    public void addLiveAddressSuccess(Object object) {
        // A new address closes the page without setting a result.
        ToastUtil.shortToast(getString(R.string.save_success));
        finish();
    }

    @Override
    public void addLiveAddressFail(String errorMsg) {
        ToastUtil.shortToast(errorMsg);
    }

    @Override
    public void onError() {
        // Request errors are passed on to the base class's requstOnErr handling.
        requstOnErr();
    }

    @Override
    public void editLiveAddressSuccess(Object object, String country, String state, String county, String street, String zipCode) {
        ToastUtil.shortToast(getString(R.string.save_success));
        //修改成功后，回传修改后的键、值
        mLiveAddressBean.setNationality(country);
        mLiveAddressBean.setState(state);
        mLiveAddressBean.setCity(county);
        mLiveAddressBean.setStreet(street);
        mLiveAddressBean.setPostCode(zipCode);
        Intent intent = new Intent();
        intent.putExtra("EDIT_LIVE_ADDRESS_BEAN", mLiveAddressBean);
        // This is the result code ResidentialAddressShowActivity checks together with request
        // code REQ_EDIT_RESIDENTIAL_ADDRESS.
        setResult(Constant.RES_EDIT_RESIDENTIAL_ADDRESS, intent);
        finish();
    }

    @Override
    public void editLiveAddressFail(String errorMsg) {
        ToastUtil.shortToast(errorMsg);
    }
}

/*
 * Collects a user's career details (an employer name, or an entity name with business nature, plus
 * a tax residence and one or more fund sources) and submits them through CareerInfoPresenter. It
 * creates a new record, or edits an existing one when a ProfessionalInfoBean arrives in the
 * intent, in which case the form is prefilled from that bean. Text watchers, checkbox listeners
 * and the two selection popups each copy their value into a string field and then recompute
 * isFillComplete, which alone decides whether save is enabled. The presenter answers through the
 * CareerInfoView callbacks, and a successful edit returns the updated bean as the activity result.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.GlobalCountryBean;
import com.dalmelor.exchanges.bean.ProfessionalInfoBean;
import com.dalmelor.exchanges.common.utils.Constant;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.CareerInfoPresenter;
import com.dalmelor.exchanges.view.CareerInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业信息
 */
public class CareerInfoActivity extends BaseActivity<CareerInfoPresenter> implements CareerInfoView, PwSelectCountry.OnCountrySelectListener, PwSelectBusinessNature.OnBusinessNatureSelectListener {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_employer_name)
    EditText etEmployerName;
    @BindView(R.id.et_entity_name)
    EditText etEntityName;
    @BindView(R.id.tv_business_nature)
    TextView tvBusinessNature;
    @BindView(R.id.tv_tax_residence)
    TextView tvTaxResidence;
    @BindView(R.id.et_other_source)
    EditText etOtherSource;
    @BindView(R.id.cb_salary)
    CheckBox cbSalary;
    @BindView(R.id.cb_cash_reserve)
    CheckBox cbCashReserve;
    @BindView(R.id.cb_investment_profit)
    CheckBox cbInvestmentProfit;
    @BindView(R.id.cb_inheritance)
    CheckBox cbInheritance;
    @BindView(R.id.cb_gift)
    CheckBox cbGift;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.cv_other_source)
    CardView cvOtherSource;

    /**
     * Current form values, kept in sync by the listeners and by initCareerInfo; isFillComplete and
     * the save call read these fields, not the views.
     */
    private String mEmployerNameStr;
    private String mEntityNameStr;
    private String mBusinessNatureStr;
    private String mTaxResidenceStr;
    private String mOtherSourceStr;
    /**
     * Built on the first tap of the tax residence field and reused afterwards.
     */
    private PwSelectCountry mPwSelectCountry;
    /**
     * Filled by initCountryList; this same list object is handed to the country popup when it is
     * built.
     */
    private List<GlobalCountryBean> mCountryList = new ArrayList<>();

    private PwSelectBusinessNature mPwSelectBusinessNature;
    /**
     * Non-null only in edit mode; editCareerInfoSuccess writes the saved values into it before
     * returning it.
     */
    private ProfessionalInfoBean mProfessionalInfoBean;
    /**
     * Decides whether save calls editCareerInfo or addCareerInfo.
     */
    private boolean mIsEdit = false;

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.career_info);
        // A bean under this key switches the screen into edit mode and prefills it; without one
        // the form starts empty and save adds a new record.
        mProfessionalInfoBean = (ProfessionalInfoBean) getIntent().getSerializableExtra("PROFESSIONAL_INFO_BEAN");
        if (mProfessionalInfoBean != null) {
            mIsEdit = true;
            initCareerInfo(mProfessionalInfoBean);
        }
    }

    @Override
    public void initData() {
        initCountryList();
    }

    private void initCountryList() {
        // Cleared first so that a repeated call does not duplicate the countries.
        mCountryList.clear();
        String json = Tools.getJson(this, "global_countries.json");
        mCountryList.addAll(GsonUtils.changeGsonToList(json, GlobalCountryBean.class));
    }

    @Override
    public void initListener() {
        etEmployerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher stores the new text and re-evaluates the save button after every
                // edit, so clearing a required field disables saving again.
                mEmployerNameStr = s.toString();
                tvSave.setEnabled(isFillComplete());
            }
        });
        etEntityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mEntityNameStr = s.toString();
                tvSave.setEnabled(isFillComplete());
            }
        });
        etOtherSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mOtherSourceStr = s.toString();
                tvSave.setEnabled(isFillComplete());
            }
        });
        // Any box change can satisfy or break the at-least-one-source rule, so each box
        // re-evaluates the save button.
        cbSalary.setOnCheckedChangeListener((buttonView, isChecked) -> tvSave.setEnabled(isFillComplete()));
        cbCashReserve.setOnCheckedChangeListener((buttonView, isChecked) -> tvSave.setEnabled(isFillComplete()));
        cbInvestmentProfit.setOnCheckedChangeListener((buttonView, isChecked) -> tvSave.setEnabled(isFillComplete()));
        cbInheritance.setOnCheckedChangeListener((buttonView, isChecked) -> tvSave.setEnabled(isFillComplete()));
        cbGift.setOnCheckedChangeListener((buttonView, isChecked) -> tvSave.setEnabled(isFillComplete()));
        cbOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The free-text card shows only while Other is checked, and only then does
            // isFillComplete require its text.
            cvOtherSource.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            tvSave.setEnabled(isFillComplete());
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_career_info;
    }

    @Override
    protected CareerInfoPresenter createPresenter() {
        return new CareerInfoPresenter(this);
    }


    @OnClick({R.id.ll_back_layout, R.id.tv_save, R.id.tv_tax_residence, R.id.tv_business_nature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.tv_business_nature:
                // The popup is built once and reused; the isShowing check stops a second tap from
                // showing it again while it is open. Both popups drop down under the title.
                if (null == mPwSelectBusinessNature) {
                    mPwSelectBusinessNature = new PwSelectBusinessNature(this);
                    mPwSelectBusinessNature.setOnBusinessNatureSelectListener(this);
                }
                if (!mPwSelectBusinessNature.isShowing()) {
                    mPwSelectBusinessNature.showAsDropDown(txvTitleContent);
                }
                break;
            case R.id.tv_tax_residence:
                if (null == mPwSelectCountry) {
                    mPwSelectCountry = new PwSelectCountry(CareerInfoActivity.this, mCountryList);
                    mPwSelectCountry.setOnCountrySelectListener(this);
                }
                if (!mPwSelectCountry.isShowing()) {
                    mPwSelectCountry.showAsDropDown(txvTitleContent);
                }
                break;
            case R.id.tv_save:
                if (mIsEdit) {
                    // The other-source text is sent only while Other is checked, otherwise an
                    // empty string, so text typed before unchecking Other is dropped.
                    mPresenter.editCareerInfo(mEmployerNameStr, mEntityNameStr, mBusinessNatureStr, mTaxResidenceStr, getFundSourceStr(), cbOther.isChecked() ? mOtherSourceStr : "");
                } else {
                    mPresenter.addCareerInfo(mEmployerNameStr, mEntityNameStr, mBusinessNatureStr, mTaxResidenceStr, getFundSourceStr(), cbOther.isChecked() ? mOtherSourceStr : "");
                }
                break;
            default:
        }
    }


    @Override
    public void OnBusinessNatureSelect(String businessNatureStr) {
        // A selection updates the field, the label and the save button state together.
        mBusinessNatureStr = businessNatureStr;
        tvBusinessNature.setText(mBusinessNatureStr);
        tvSave.setEnabled(isFillComplete());
    }

    @Override
    public void OnCountrySelect(GlobalCountryBean countryBean) {
        // Only the country's name is kept and submitted.
        mTaxResidenceStr = countryBean.getName();
        tvTaxResidence.setText(mTaxResidenceStr);
        tvSave.setEnabled(isFillComplete());
    }

    @Override
    public void addCareerInfoSuccess(Object data) {
        // A new record closes the screen without setting a result.
        ToastUtil.shortToast(R.string.save_success);
        finish();
    }

    @Override
    public void addCareerInfoFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * The local bean is updated with the submitted values and returned. CareerInfoShowActivity
     * accepts result RES_EDIT_PROFESSIONAL_INFO only for request REQ_EDIT_PROFESSIONAL_INFO.
     */
    @Override
    public void editCareerInfoSuccess(Object data, String employerNameStr, String entityNameStr, String businessNatureStr, String taxResidenceStr, String fundSourceStr, String otherSourceStr) {
        ToastUtil.shortToast(getString(R.string.save_success));
        mProfessionalInfoBean.setEmployerName(employerNameStr);
        mProfessionalInfoBean.setEnterpriseName(entityNameStr);
        mProfessionalInfoBean.setProfessionalNature(businessNatureStr);
        mProfessionalInfoBean.setTaxPlace(taxResidenceStr);
        mProfessionalInfoBean.setFundingSource(fundSourceStr);
        // Uses the same rule as the save call: other-source text is stored as empty when Other is
        // unchecked.
        mProfessionalInfoBean.setFundingSourceOther(!cbOther.isChecked()?"":otherSourceStr);
        Intent intent=new Intent();
        intent.putExtra("EDIT_PROFESSIONAL_INFO_BEAN",mProfessionalInfoBean);
        setResult(Constant.RES_EDIT_PROFESSIONAL_INFO,intent);
        finish();
    }

    @Override
    public void editCareerInfoFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    private void initCareerInfo(ProfessionalInfoBean professionalInfoBean) {
        // The fields are set directly rather than through the text watchers, so the isFillComplete
        // call at the end sees the loaded values.
        mEmployerNameStr = professionalInfoBean.getEmployerName();
        mEntityNameStr = professionalInfoBean.getEnterpriseName();
        mBusinessNatureStr = professionalInfoBean.getProfessionalNature();
        mTaxResidenceStr = professionalInfoBean.getTaxPlace();
        mOtherSourceStr = professionalInfoBean.getFundingSourceOther();
        etEmployerName.setText(professionalInfoBean.getEmployerName());
        etEntityName.setText(professionalInfoBean.getEnterpriseName());
        tvBusinessNature.setText(professionalInfoBean.getProfessionalNature());
        tvTaxResidence.setText(professionalInfoBean.getTaxPlace());
        etOtherSource.setText(professionalInfoBean.getFundingSourceOther());
        // The Other card is shown only when the bean has other-source text.
        cvOtherSource.setVisibility(TextUtils.isEmpty(professionalInfoBean.getFundingSourceOther()) ? View.GONE : View.VISIBLE);
        // The stored fund source is a comma-separated list, as built by getFundSourceStr. A box is
        // checked only when its displayed label equals one piece exactly; for example, "A,C"
        // checks the boxes labelled A and C. Other is not matched here but is derived from the
        // other-source text below.
        String[] strings = professionalInfoBean.getFundingSource().split(",");
        for (int i = 0; i < strings.length; i++) {
            if (cbSalary.getText().toString().equals(strings[i])) {
                cbSalary.setChecked(true);
            }
            if (cbCashReserve.getText().toString().equals(strings[i])) {
                cbCashReserve.setChecked(true);
            }
            if (cbInvestmentProfit.getText().toString().equals(strings[i])) {
                cbInvestmentProfit.setChecked(true);
            }
            if (cbInheritance.getText().toString().equals(strings[i])) {
                cbInheritance.setChecked(true);
            }
            if (cbGift.getText().toString().equals(strings[i])) {
                cbGift.setChecked(true);
            }
        }
        cbOther.setChecked(!TextUtils.isEmpty(professionalInfoBean.getFundingSourceOther()));

        tvSave.setEnabled(isFillComplete());
    }

    /**
     * Passes when either the employer name is set, or both the entity name and the business nature
     * are set, and there is a tax residence, at least one checked source, and other-source text if
     * Other is checked. For example, employer empty, entity "X" and nature empty returns false;
     * employer "Y" with a residence and Salary checked returns true.
     */
    private boolean isFillComplete() {
        if (TextUtils.isEmpty(mEmployerNameStr) && (TextUtils.isEmpty(mEntityNameStr) || TextUtils.isEmpty(mBusinessNatureStr))) {
            return false;
        } else if (TextUtils.isEmpty(mTaxResidenceStr)) {
            return false;
        } else if (!cbSalary.isChecked() && !cbCashReserve.isChecked() && !cbInvestmentProfit.isChecked() && !cbInheritance.isChecked() && !cbGift.isChecked() && !cbOther.isChecked()) {
            return false;
        } else if (cbOther.isChecked() && TextUtils.isEmpty(mOtherSourceStr)) {
            return false;
        }
        return true;
    }

    /**
     * Joins the labels of the checked boxes in the fixed order salary, cash reserve, investment
     * profit, inheritance, gift, adding a comma only when something already precedes. For example,
     * Salary and Gift checked give the salary string, a comma, then the gift string. Other is left
     * out because its text is passed as a separate argument, and no checked box yields an empty
     * string.
     */
    private String getFundSourceStr() {
        String sourceStr = "";
        if (cbSalary.isChecked()) {
            if (TextUtils.isEmpty(sourceStr)) {
                sourceStr += getString(R.string.salary);
            } else {
                sourceStr += "," + getString(R.string.salary);
            }
        }
        if (cbCashReserve.isChecked()) {
            if (TextUtils.isEmpty(sourceStr)) {
                sourceStr += getString(R.string.cash_reserve);
            } else {
                sourceStr += "," + getString(R.string.cash_reserve);
            }
        }
        if (cbInvestmentProfit.isChecked()) {
            if (TextUtils.isEmpty(sourceStr)) {
                sourceStr += getString(R.string.investment_profit);
            } else {
                sourceStr += "," + getString(R.string.investment_profit);
            }
        }
        if (cbInheritance.isChecked()) {
            if (TextUtils.isEmpty(sourceStr)) {
                sourceStr += getString(R.string.inheritance);
            } else {
                sourceStr += "," + getString(R.string.inheritance);
            }
        }
        if (cbGift.isChecked()) {
            if (TextUtils.isEmpty(sourceStr)) {
                sourceStr += getString(R.string.gift);
            } else {
                sourceStr += "," + getString(R.string.gift);
            }
        }
        return sourceStr;
    }
}

/*
 * Shows a saved ProfessionalInfoBean read-only and opens CareerInfoActivity to edit it. The bean
 * comes from the launching intent and is shown by fillCareerInfo. When the edit screen returns an
 * updated bean, this screen replaces its copy and shows it again.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ProfessionalInfoBean;
import com.dalmelor.exchanges.common.utils.Constant;

/**
 * 查看职业信息
 */
public class CareerInfoShowActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_employer_title)
    TextView tvEmployerTitle;
    @BindView(R.id.tv_employer_content)
    TextView tvEmployerContent;
    @BindView(R.id.tv_enterprise_title)
    TextView tvEnterpriseTitle;
    @BindView(R.id.tv_enterprise_content)
    TextView tvEnterpriseContent;
    @BindView(R.id.tv_business_nature_title)
    TextView tvBusinessNatureTitle;
    @BindView(R.id.tv_business_nature_content)
    TextView tvBusinessNatureContent;
    @BindView(R.id.tv_tax_residence)
    TextView tvTaxResidence;
    @BindView(R.id.tv_fund_source)
    TextView tvFundSource;
    @BindView(R.id.tv_fund_other_source)
    TextView tvFundOtherSource;

    /**
     * Kept so the edit button can pass it on and so it can be swapped for the edited copy.
     */
    private ProfessionalInfoBean mProfessionalInfoBean;

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.career_info);
        mProfessionalInfoBean = (ProfessionalInfoBean) getIntent().getSerializableExtra("PROFESSIONAL_INFO_BEAN");
        // A null bean leaves the views as laid out, and the edit button then does nothing because
        // its case checks for null.
        fillCareerInfo(mProfessionalInfoBean);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_career_info_show;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this screen makes no requests of its own.
        return null;
    }

    @OnClick({R.id.ll_back_layout, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.tv_edit:
                if (null != mProfessionalInfoBean) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PROFESSIONAL_INFO_BEAN", mProfessionalInfoBean);
                    // Request code REQ_EDIT_PROFESSIONAL_INFO must match the check in
                    // onActivityResult. The key must match what CareerInfoActivity reads.
                    openActivity(CareerInfoActivity.class, Constant.REQ_EDIT_PROFESSIONAL_INFO, bundle);
                }
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result RES_EDIT_PROFESSIONAL_INFO, set by CareerInfoActivity after a successful edit,
        // refreshes the screen. Backing out leaves the shown data unchanged.
        if (requestCode == Constant.REQ_EDIT_PROFESSIONAL_INFO && resultCode == Constant.RES_EDIT_PROFESSIONAL_INFO) {
            // data is non-null here because CareerInfoActivity sets this result code together with
            // an intent.
            mProfessionalInfoBean= (ProfessionalInfoBean) data.getSerializableExtra("EDIT_PROFESSIONAL_INFO_BEAN");
            fillCareerInfo(mProfessionalInfoBean);
        }
    }

    private void fillCareerInfo(ProfessionalInfoBean professionalInfoBean) {
        if (null != professionalInfoBean) {
            // Each title and value pair is hidden when its value is empty, so employer, enterprise
            // and business nature appear only when filled.
            tvEmployerTitle.setVisibility(TextUtils.isEmpty(professionalInfoBean.getEmployerName()) ? View.GONE : View.VISIBLE);
            tvEmployerContent.setVisibility(TextUtils.isEmpty(professionalInfoBean.getEmployerName()) ? View.GONE : View.VISIBLE);
            tvEmployerContent.setText(professionalInfoBean.getEmployerName());

            tvEnterpriseTitle.setVisibility(TextUtils.isEmpty(professionalInfoBean.getEnterpriseName()) ? View.GONE : View.VISIBLE);
            tvEnterpriseContent.setVisibility(TextUtils.isEmpty(professionalInfoBean.getEnterpriseName()) ? View.GONE : View.VISIBLE);
            tvEnterpriseContent.setText(professionalInfoBean.getEnterpriseName());

            tvBusinessNatureTitle.setVisibility(TextUtils.isEmpty(professionalInfoBean.getProfessionalNature()) ? View.GONE : View.VISIBLE);
            tvBusinessNatureContent.setVisibility(TextUtils.isEmpty(professionalInfoBean.getProfessionalNature()) ? View.GONE : View.VISIBLE);
            tvBusinessNatureContent.setText(professionalInfoBean.getProfessionalNature());

            // Tax residence is always shown, since the edit form cannot be saved without it.
            tvTaxResidence.setText(professionalInfoBean.getTaxPlace());

            // When the fund source is empty the view is hidden and its previous text is left in
            // place.
            tvFundSource.setVisibility(TextUtils.isEmpty(professionalInfoBean.getFundingSource()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(professionalInfoBean.getFundingSource())) {
                // Commas in the stored list become four spaces; for example, "A,B" displays as "A
                // B".
                tvFundSource.setText(professionalInfoBean.getFundingSource().replace(",", "    "));
            }


            // Other-source text appears only when present, which matches when the edit form had
            // Other checked.
            tvFundOtherSource.setVisibility(TextUtils.isEmpty(professionalInfoBean.getFundingSourceOther()) ? View.GONE : View.VISIBLE);
            tvFundOtherSource.setText(professionalInfoBean.getFundingSourceOther());
        }
    }
}

/*
 * Shows a saved residential address read-only and offers an edit button that opens
 * ResidentialAddressActivity with the same bean. The bean comes from the LIVE_ADDRESS_BEAN extra
 * on start. It is replaced by the EDIT_LIVE_ADDRESS_BEAN extra when the edit page returns a
 * successful result, and the views are refilled from it each time. No presenter is used.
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
import com.dalmelor.exchanges.bean.LiveAddressBean;
import com.dalmelor.exchanges.common.utils.Constant;

/**
 * 家庭住址页
 */
public class ResidentialAddressShowActivity extends BaseActivity {
    @BindView(R.id.txv_title_content)
    TextView      txvTitleContent;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.tv_zip_code)
    TextView tvZipCode;

    private LiveAddressBean mLiveAddressBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_residential_address_show;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.residential_address);
        mLiveAddressBean = (LiveAddressBean) getIntent().getSerializableExtra("LIVE_ADDRESS_BEAN");
        fillAddressInfo(mLiveAddressBean);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this page has no presenter.
        return null;
    }

    @OnClick({R.id.ll_back_layout, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // With no bean there is nothing to edit, so the tap is ignored.
                if (mLiveAddressBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("LIVE_ADDRESS_BEAN", mLiveAddressBean);
                // REQ_EDIT_RESIDENTIAL_ADDRESS must match the request code checked in onActivityResult.
                openActivity(ResidentialAddressActivity.class, Constant.REQ_EDIT_RESIDENTIAL_ADDRESS, bundle);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit returns RES_EDIT_RESIDENTIAL_ADDRESS, and it always carries
        // data. Going back from the edit page leaves this page unchanged.
        if (requestCode == Constant.REQ_EDIT_RESIDENTIAL_ADDRESS
                && resultCode == Constant.RES_EDIT_RESIDENTIAL_ADDRESS) {
            // The returned bean replaces the current one, so a later edit starts from the updated
            // values.
            mLiveAddressBean = (LiveAddressBean) data.getSerializableExtra("EDIT_LIVE_ADDRESS_BEAN");
            fillAddressInfo(mLiveAddressBean);
        }
    }

    private void fillAddressInfo(LiveAddressBean liveAddressBean) {
        // A null bean leaves every view as it is. The zip code is shown through the
        // zip_code_detail format string instead of being set directly. The state view is hidden
        // when the state is null or empty.
        if (liveAddressBean != null) {
            tvCountry.setText(liveAddressBean.getNationality());
            tvState.setText(liveAddressBean.getState());
            tvStreet.setText(liveAddressBean.getStreet());
            tvZipCode.setText(getString(R.string.zip_code_detail, liveAddressBean.getPostCode()));
            tvState.setVisibility(TextUtils.isEmpty(liveAddressBean.getState()) ? View.GONE : View.VISIBLE);
        }
    }

}

/*
 * Lets the user pick identity verification by NRIC or passport, and opens the matching screen. It
 * registers itself on the default RxBus in initView and unregisters in onDestroy. While it is
 * registered, a "KYC_AUTH_COMMIT_SUCCESS" event, which KycNricActivity posts after a successful
 * submission, closes this screen too.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;

public class KycModeActivity extends BaseActivity {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.unique_authentication);
        RxBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_kyc_mode;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.ll_back_layout, R.id.iv_nric, R.id.iv_passport})
    public void onViewClicked(View view) {
        // Only the three ids named in the @OnClick annotation are routed here, so any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.iv_nric:
                openActivity(KycNricActivity.class);
                break;
            case R.id.iv_passport:
                openActivity(KycPassportActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object streamUrl) {
        if (streamUrl == null) return;
        if ("KYC_AUTH_COMMIT_SUCCESS".equals(streamUrl.toString())){
            finish();
        }
    }
}

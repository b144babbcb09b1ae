/*
 * Shows one withdraw record passed in the launching intent, and lets the user copy its hash and
 * address or cancel it. initView reads the record and the clipboard service, and initData fills
 * the text views and picks which rows to show from the status code. Tapping the status row of a
 * record whose status is -1 opens a DelDialog whose callback asks RecordWithdrawDetailPresenter to
 * cancel the order. On success the activity posts two RxBus events and closes; on failure it only
 * shows a toast.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RecordWithdrawItemBean;
import com.dalmelor.exchanges.bean.WithdrawSucessBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.RecordWithdrawDetailPresenter;
import com.dalmelor.exchanges.ui.view.DelDialog;
import com.dalmelor.exchanges.view.RecordWithdrawDetailView;

public class RecordWithdrawDetailActivity extends BaseActivity<RecordWithdrawDetailPresenter> implements RecordWithdrawDetailView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_detail_id)
    TextView tvDetailId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.tv_time_data)
    TextView tvTimeData;
    @BindView(R.id.ll_time_layout)
    LinearLayout llTimeLayout;
    @BindView(R.id.tv_exchange_hash)
    TextView tvExchangeHash;
    @BindView(R.id.ll_hash_layout)
    LinearLayout llHashLayout;
    @BindView(R.id.tv_recharge_adds)
    TextView tvRechargeAdds;
    /**
     * mClipData holds the last copied clip; cm is set in initView and used by both copy handlers.
     */
    private ClipData mClipData;
    private ClipboardManager cm;
    RecordWithdrawItemBean mListBean;
    /**
     * Created on first use by showDialog and reused afterwards.
     */
    private DelDialog mDelDialog = null;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getString(R.string.withdraw_detail));
        // Read from the "item" extra. When it is absent, initData leaves every field as the layout
        // defines it and a tap on the status row does nothing.
        mListBean = (RecordWithdrawItemBean) getIntent().getSerializableExtra("item");
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    public void initData() {
        if (mListBean != null) {
            tvDetailId.setText(mListBean.getOrderNo());
            tvStatus.setText(mListBean.getStatusName());
            tvFee.setText(mListBean.getFee());
            tvAccountNum.setText(mListBean.getAmount());
            tvGetTime.setText(mListBean.getCreateTime());
            tvExchangeHash.setText(mListBean.getTxid());
            tvRechargeAdds.setText(mListBean.getAddr());
            tvTimeData.setText(mListBean.getUpdateTime());
            tvRemark.setText(mListBean.getRemark());
            // Status -1 hides both the time and hash rows. For 0 and 5 the hash row is shown only
            // when txid is non-empty. 10 and -10 show both rows, while -20 and -21 show only the
            // time row, each with its own time label. Any other code leaves both rows as the
            // layout sets them.
            if (-1 == mListBean.getStatusCode()) {
                llTimeLayout.setVisibility(View.GONE);
                llHashLayout.setVisibility(View.GONE);
            } else if (0 == mListBean.getStatusCode() || 5 == mListBean.getStatusCode()) {
                llTimeLayout.setVisibility(View.VISIBLE);
                // An empty txid leaves the hash row's visibility unchanged rather than hiding it.
                if (!TextUtils.isEmpty(mListBean.getTxid())) {
                    llHashLayout.setVisibility(View.VISIBLE);
                }
                tvTimeName.setText(getString(R.string.time_passed));
            } else if (10 == mListBean.getStatusCode()) {
                llTimeLayout.setVisibility(View.VISIBLE);
                llHashLayout.setVisibility(View.VISIBLE);
                tvTimeName.setText(getString(R.string.time_payment));
            } else if (-10 == mListBean.getStatusCode()) {
                llTimeLayout.setVisibility(View.VISIBLE);
                llHashLayout.setVisibility(View.VISIBLE);
                tvTimeName.setText(getString(R.string.time_failure));
            } else if (-20 == mListBean.getStatusCode()) {
                llTimeLayout.setVisibility(View.VISIBLE);
                llHashLayout.setVisibility(View.GONE);
                tvTimeName.setText(getString(R.string.time_cancel));
            } else if (-21 == mListBean.getStatusCode()) {
                llTimeLayout.setVisibility(View.VISIBLE);
                llHashLayout.setVisibility(View.GONE);
                tvTimeName.setText(getString(R.string.time_unpassed));
            }
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onError() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_withdraw_detail;
    }

    @Override
    protected RecordWithdrawDetailPresenter createPresenter() {
        return new RecordWithdrawDetailPresenter(this);
    }

    /**
     * One handler for the four clickable rows, chosen by view id.
     */
    @OnClick({R.id.ll_back_layout, R.id.ll_hash_layout, R.id.ll_adds_layout, R.id.ll_record_detail_status_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:

                finish();
                break;
            case R.id.ll_hash_layout:
                // Copies the shown text, trimmed, as plain text; blank text copies nothing and
                // shows the failure toast instead.
                String hashText = tvExchangeHash.getText().toString().trim();
                if (!TextUtils.isEmpty(hashText)) {
                    mClipData = ClipData.newPlainText("Label", hashText);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.shortToast(getString(R.string.copy_success));
                } else {
                    ToastUtil.shortToast(getString(R.string.copy_failed));
                }
                break;
            case R.id.ll_adds_layout:
                String addsText = tvRechargeAdds.getText().toString().trim();
                if (!TextUtils.isEmpty(addsText)) {
                    mClipData = ClipData.newPlainText("Label", addsText);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.shortToast(getString(R.string.copy_success));
                } else {
                    ToastUtil.shortToast(getString(R.string.copy_failed));
                }
                break;
            case R.id.ll_record_detail_status_layout:
                // Only a status of -1 allows cancelling; taps on other records are ignored.
                if (mListBean != null && -1 == mListBean.getStatusCode()) {

                    showDialog();
                }
                break;
        }
    }


    /**
     * Passed to the dialog as its callback; it runs deleteData, which sends the cancel request for
     * this record.
     */
    OptionalDelFace mOptionalDelFace = this::deleteData;

    private void showDialog() {
        if (mDelDialog == null) {
            mDelDialog = DelDialog.createDialog(this);
        }
        // The callback, title and content are set again on every show, so a reused dialog always
        // carries this activity's texts.
        mDelDialog.setmOptionalDelFace(mOptionalDelFace);
        mDelDialog.setTitle(getResources().getString(R.string.withdraw_del_title));
        mDelDialog.setContent(getResources().getString(R.string.withdraw_del_content));
        mDelDialog.show();
    }


    private void deleteData() {
        // Without a record there is no order number to cancel, so nothing is sent.
        if (mListBean != null) {
            mPresenter.cancelOrder(mListBean.getOrderNo());
        }
    }

    @Override
    public void cancelOrderSuccess(String result) {
        ToastUtil.shortToast(getString(R.string.cancel_success));
        // RecordWithdrawFragment listens for this string on the main thread and reloads its first
        // page when it arrives. The WithdrawSucessBean event that follows carries a true flag for
        // other subscribers.
        RxBus.getDefault().post(getString(R.string.cancel));
        WithdrawSucessBean withdrawSucessBean = new WithdrawSucessBean();
        withdrawSucessBean.setWithdrawSucessFlag(true);
        RxBus.getDefault().post(withdrawSucessBean);
        finish();
    }

    @Override
    public void cancelOrderAddsFail(int code) {
        // The activity stays open, so the user can tap the status row again to retry.
        ToastUtil.shortToast(getString(R.string.cancel_failed_and_retry));
    }
}

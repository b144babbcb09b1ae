/*
 * Activity that shows one recharge record, passed as the Serializable extra "item", in read-only
 * text views. Tapping the address or hash row copies that text to the clipboard. initView reads
 * the extra and the clipboard service, and initData copies the record's fields into the views. It
 * uses no presenter.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RecordRechargeItemBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;

public class RecordDetailActivity extends BaseActivity {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_detail_id)
    TextView tvDetailId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_exchange_time)
    TextView tvExchangeTime;
    @BindView(R.id.tv_exchange_hash)
    TextView tvExchangeHash;
    @BindView(R.id.tv_recharge_adds)
    TextView tvRechargeAdds;
    /**
     * Null when the intent carries no "item" extra; the views then keep their layout defaults.
     */
    RecordRechargeItemBean mListBean;
    private ClipboardManager cm;
    private ClipData mClipData;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getString(R.string.recharge_detail));
        // initData reads this field, so initView must run before initData.
        mListBean = (RecordRechargeItemBean) getIntent().getSerializableExtra("item");
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if (mListBean != null) {
            tvDetailId.setText(mListBean.getOrderNo());
            tvStatus.setText(mListBean.getStatusName());
            tvAccountNum.setText(mListBean.getChangeAmount());
            tvExchangeTime.setText(mListBean.getUpdateTime());
            tvExchangeHash.setText(mListBean.getHash());
            tvRechargeAdds.setText(mListBean.getAddr());
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all data comes from the intent extra.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_detail;
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_adds_layout, R.id.ll_hash_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_adds_layout:
                // Copies what is displayed, trimmed, rather than reading the record again. Empty
                // text shows copy_failed and leaves the clipboard unchanged.
                String adds = tvRechargeAdds.getText().toString().trim();
                if (!TextUtils.isEmpty(adds)) {
                    // "Label" is only the clip description. mClipData is replaced on every copy.
                    mClipData = ClipData.newPlainText("Label", adds);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.shortToast(getString(R.string.copy_success));
                } else {
                    ToastUtil.shortToast(getString(R.string.copy_failed));
                }
                break;
            case R.id.ll_hash_layout:
                String hash = tvExchangeHash.getText().toString().trim();
                if (!TextUtils.isEmpty(hash)) {
                    mClipData = ClipData.newPlainText("Label", hash);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.shortToast(getString(R.string.copy_success));
                } else {
                    ToastUtil.shortToast(getString(R.string.copy_failed));
                }
                break;
        }
    }
}

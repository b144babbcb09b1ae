/*
 * Screen for adding a withdrawal address. The user types a description and an address, or fills
 * the address by scanning a QR code, and must keep a confirmation checkbox ticked before saving.
 * saveAdds checks the inputs in a fixed order and hands them, with the symbol read from the
 * starting intent, to WithdrawAddAddsPresenter. getAddAddsSuccess then posts an event on RxBus,
 * returns RESULT_OK and closes the screen, while getAddAddsFail shows the message and leaves the
 * screen open. The isSelectFlag state is shared by select and saveAdds.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.DelAddsBean;
import com.dalmelor.exchanges.common.utils.Constant;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.WithdrawAddAddsPresenter;
import com.dalmelor.exchanges.view.WithdrawAddAddsView;

public class WithDrawAddAddsActivity extends BaseActivity<WithdrawAddAddsPresenter> implements WithdrawAddAddsView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.et_adds)
    EditText etAdds;

    @BindView(R.id.txv_ok)
    TextView txvOk;

    @BindView(R.id.img_select)
    ImageView imgSelect;

    //判断是否选中
    private boolean isSelectFlag = true;

    //特殊逻辑使用
    String symbol;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.adds_title_add));
        // Read without a default, so symbol is null when the caller omits the extra, and that null
        // reaches the presenter unchanged on save.
        symbol = getIntent().getStringExtra("symbol");
        // Puts the cursor in the description field first, matching the order saveAdds validates.
        etRemark.requestFocus();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_with_draw_add_adds;
    }

    @Override
    protected WithdrawAddAddsPresenter createPresenter() {
        return new WithdrawAddAddsPresenter(this);
    }

    @OnClick({R.id.img_code, R.id.ll_back_layout, R.id.ll_select_layout, R.id.txv_ok})
    public void onClick(View view) {
        // Ids not listed in the case labels do nothing; the four cases match the ids in @OnClick
        // above.
        switch (view.getId()) {
            case R.id.img_code:
                qcCode();
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_select_layout:
                select();
                break;
            case R.id.txv_ok:
                saveAdds();
                break;
        }
    }

    /**
     * 选择,是否确认地址是正确的
     */
    private void select() {
        // The flag starts true, so the box begins ticked. The first tap sets false and shows the
        // unchecked image, and a second tap restores true and the checked image.
        isSelectFlag = !isSelectFlag;
        if (!isSelectFlag) {
            imgSelect.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck));
        } else {
            imgSelect.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check));
        }
    }

    /**
     * 保存地址操作,对每个输入框或操作进行验证
     */
    private void saveAdds() {
        // Both inputs are trimmed, so a field holding only spaces, such as "   ", becomes "" and
        // is rejected as empty below.
        String inputName = etRemark.getText().toString().trim();
        String inputAdds = etAdds.getText().toString().trim();
        // Checks stop at the first failure, in the order confirmation, description, address, so
        // each tap shows at most one toast.
        if (!isSelectFlag) {
            ToastUtil.shortToast(getString(R.string.please_agree_withdraw_address_right));
            return;
        }
        if (TextUtils.isEmpty(inputName)) {
            ToastUtil.shortToast(getString(R.string.please_input_address_description));
            return;
        }
        if (TextUtils.isEmpty(inputAdds)) {
            ToastUtil.shortToast(getString(R.string.please_input_withdraw_address));
            return;
        }
        // Argument order is address first, then description, then symbol.
        mPresenter.getAddAdds(inputAdds, inputName, symbol);
    }

    @Override
    public void getAddAddsSuccess(String msg) {
        ToastUtil.shortToast(getString(R.string.add_success));
        DelAddsBean dataSave = new DelAddsBean();
        // Posted on the default RxBus with delFlag set to true, so subscribers to that bean type
        // on that bus are notified.
        dataSave.setDelFlag(true);
        RxBus.getDefault().post(dataSave);
        Intent returnIntent = new Intent();
        // The result intent carries no extras, so the caller gets only RESULT_OK.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void getAddAddsFail(int code, String msg) {
        // The message is shown as is, and the error code is not used.
        ToastUtil.shortToast(msg);

    }

    @Override
    public void onError() {

    }

    /**
     * 二维码
     */
    private void qcCode() {
        // Camera access is requested at runtime only on API 23 and higher, where Android grants
        // dangerous permissions at runtime; older versions grant it at install, so the scanner
        // opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // The callback receives whether the user granted the permission.
            new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(b -> {
                if (b) {
                    // REQ_QR_CODE must match the request code checked in onActivityResult.
                    openActivity(CaptureActivity.class, Constant.REQ_QR_CODE);
                } else {
                    ToastUtil.shortToast(getString(R.string.access_failed_and_open_manually));
                }
            });
        } else {
            openActivity(CaptureActivity.class, Constant.REQ_QR_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the superclass handling above. A scan that ends with any
        // result other than RESULT_OK leaves the address field untouched.
        if (requestCode == Constant.REQ_QR_CODE) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                //显示扫描到的内容
                String result = bundle.getString("qr_scan_result");
                // The raw scan text passes through Tools.addsChange, and its return value, not the
                // raw text, replaces whatever address was typed.
                result = Tools.addsChange(result);
                etAdds.setText(result);
            }
        }
    }
}

/*
 * Offers a screen of separate actions that needs no presenter: opening a typed address in
 * FlightWebAcitvity, scanning a QR code, drawing a QR image of a string resource and starting an
 * APK download. Each button routes through onClick to exactly one action. The scan path requests
 * camera permission on API 23 and above and starts CaptureActivity for a result under
 * REQ_OPEN_SCAN_CODE. onActivityResult then writes the returned text into txv2. DownloadUtils is
 * created in initView, so it exists before any click can reach the download button.
 */
package com.dalmelor.exchanges.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.utils.DownloadUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.ZXingUtil;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;

public class SetH5Activity extends BaseActivity {

    //request code of the QR code scanner
    private static final int REQ_OPEN_SCAN_CODE = 11002;

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.edt_ip)
    EditText edtIp;
    @BindView(R.id.img_save_code)
    ImageView imgSaveCode;
    @BindView(R.id.txv_2)
    TextView txv2;

    DownloadUtils mDownloadUtils;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_set_h5;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        //header display content
        txvTitleContent.setText(R.string.set_h5_domain);
        // Created once per activity, so every press of the download button reuses the same helper.
        mDownloadUtils=new DownloadUtils(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.btn_save,R.id.btn_save1,R.id.btn_save2,R.id.btn_save3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_save1:
                qcCode();
                break;
            case R.id.btn_save2:
                // Sizes the bitmap from the image view's laid-out dimensions, which are known by
                // the time a click can reach this case.
                imgSaveCode.setImageBitmap(ZXingUtil.createQRImage(getString(R.string.go_away), imgSaveCode.getHeight(), imgSaveCode.getWidth()));
                break;
            case R.id.btn_save3:
                // Starts the download through the helper built in initView; the download address
                // is fixed in code.
                mDownloadUtils.downloadAPK("https://download.example/app.apk");
                break;
            default:
        }
    }

    private void qcCode() {
        // Open the QR code scanner
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            openActivity(CaptureActivity.class, REQ_OPEN_SCAN_CODE);
                        } else {
                            ToastUtil.shortToast(R.string.access_failed_and_open_manually);
                        }
                    });
        } else {
            openActivity(CaptureActivity.class, REQ_OPEN_SCAN_CODE);
        }
    }

    private void save(){
        // Leading and trailing spaces are removed before the text is handed to the web screen as
        // the url extra.
        String ip = edtIp.getText().toString().trim();

        Intent intent = new Intent(this, FlightWebAcitvity.class);
        intent.putExtra("url", ip);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the scan request is read; a cancelled scan leaves txv2
        // unchanged.
        if (requestCode == REQ_OPEN_SCAN_CODE && resultCode==Activity.RESULT_OK){
            Bundle bundle = data.getExtras();
            // The scanner returns its text under the qr_scan_result key of the result extras.
            String code = bundle.getString("qr_scan_result");
            txv2.setText(code);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, and nothing in this class uses one.
        return null;
    }

}

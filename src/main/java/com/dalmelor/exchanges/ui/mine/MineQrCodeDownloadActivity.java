/*
 * Static screen that shows a download QR image under a title and closes from the back row. It has
 * no presenter, and its data and listener hooks are empty. Its only logic swaps the image resource
 * when the app's package name equals one fixed value; otherwise the layout's own image stays.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;

/**
 * 扫描下载、二维码
 */

public class MineQrCodeDownloadActivity extends BaseActivity {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;//标题

    @BindView(R.id.img_download)
    ImageView imgDownload;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_qrcode_download;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.scan_qr_code_download_title);

        // Comparing the constant first keeps the check from depending on the package name being
        // non-null.
        if("com.sg9e9.bitone.pro".equals(getPackageName())){
            if(imgDownload!=null){
                imgDownload.setImageResource(R.mipmap.ic_share_download_pro);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        // Only the back row is bound to this handler, so it has a single case.
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }
}

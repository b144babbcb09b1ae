/*
 * Full-screen viewer for an image whose address comes from the "url" intent extra; the image is
 * loaded into a PhotoView through GlideUtils without cropping. The back icon closes the screen,
 * and there is no presenter or other setup.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.photoview.PhotoView;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.utils.GlideUtils;

public class ReceivinBigImgActivity extends BaseActivity {
    String url;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.set_info_avatar_iv)
    PhotoView setInfoAvatarIv;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        url = getIntent().getStringExtra("url");
        // An empty or absent url skips loading and leaves the view blank.
        if (!TextUtils.isEmpty(url)){
            GlideUtils.getInstance(this).loadNoCrop(url,setInfoAvatarIv);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter because the screen makes no requests.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_receivin_big_img;
    }

    @OnClick(R.id.title_left_img)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_img:
                finish();
                break;
        }
    }
}

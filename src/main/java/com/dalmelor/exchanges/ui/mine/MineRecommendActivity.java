/*
 * Static recommendation screen that sets its title and closes from the back row, with no
 * presenter, data loading or listeners. imgDownload is bound but never changed here, so the image
 * shown comes from the layout.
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
 * APP推荐
 */

public class MineRecommendActivity extends BaseActivity {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;//标题

    @BindView(R.id.img_download)
    ImageView imgDownload;// 扫码下载

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_recommend;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.recommend);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        // The back row is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }
}

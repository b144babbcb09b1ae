/*
 * Shows a swipeable gallery of image URLs with a "current/total" title. previewPhotos puts the URL
 * list and start index into an intent. initView reads them back, builds one PhotoView per URL into
 * a ViewPager and jumps to the start index. A page listener keeps the title in step as the user
 * swipes. No presenter is used.
 */
package com.dalmelor.exchanges.ui.community;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.photoview.PhotoView;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.ui.adpter.SharePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.vp_photo)
    ViewPager vpPhoto;

    private List<View> mViewPagerList = new ArrayList<>();
    private SharePagerAdapter mPhotoAdapter;

    private int mInitPos = 0;
    private ArrayList<String> mPhotos = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.act_photo_preview;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The extra keys must match those written by previewPhotos.
        mPhotos = getIntent().getStringArrayListExtra("PHOTOS");
        mInitPos = getIntent().getIntExtra("INIT_POSITION", 0);
        initPhotos(mPhotos);
        // The title is one-based: start index 0 with 5 photos shows "1/5".
        txvTitleContent.setText((mInitPos + 1) + "/" + mPhotos.size());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        vpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page of 8 reads "3/8".
                txvTitleContent.setText((position + 1) + "/" + mPhotos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }


    private void initPhotos(List<String> mUrls) {
        // Clearing first stops a repeated call from stacking extra pages.
        mViewPagerList.clear();
        for (int i = 0; i < mUrls.size(); i++) {
            PhotoView photoView = new PhotoView(this);
            // Every page view is built up front, one per URL, and GlideUtils loads each image into
            // its view.
            GlideUtils.getInstance(this).loadNoCrop(mUrls.get(i), photoView);
            mViewPagerList.add(photoView);
        }
        mPhotoAdapter = new SharePagerAdapter(this, mViewPagerList);
        vpPhoto.setAdapter(mPhotoAdapter);
        // The jump comes after setAdapter, because a ViewPager with no adapter has no pages to
        // move to.
        vpPhoto.setCurrentItem(mInitPos);
    }

    /**
     * Entry point for the preview. currentPos is the zero-based index of the photo shown first and
     * should fall within mPhotoUrls.
     */
    public static void previewPhotos(Context mContext, int currentPos, ArrayList<String> mPhotoUrls) {
        Intent mIntent = new Intent(mContext, PhotoPreviewActivity.class);
        mIntent.putExtra("INIT_POSITION", currentPos);
        mIntent.putStringArrayListExtra("PHOTOS", mPhotoUrls);
        mContext.startActivity(mIntent);
    }
}

/*
 * Hosts three message tabs, the flash, bitcoin and chain fragments, in a ViewPager driven by a
 * sliding tab strip. initFragment creates the fragments once and passes them in that order to a
 * pager adapter. The only other state is the index of the selected page. No presenter is used, so
 * createPresenter returns null.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.ui.adpter.MessagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */

public class MessageActivity extends BaseActivity {
    @BindView(R.id.tab_title_layout)
    SlidingTabLayout tabTitleLayout;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    FlashFragment mFlashFragment;
    BitCoinFragment mBitCoinFragment;
    ChainFragment mChainFragment;

    /**
     * Index of the selected page, updated on each page change; it stays 0 until the user switches
     * tabs.
     */
    int viewPageNum = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        initFragment();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPageNum = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        mFlashFragment = new FlashFragment();
        mBitCoinFragment = new BitCoinFragment();
        mChainFragment = new ChainFragment();
        // The order of insertion sets the tab order: flash at 0, bitcoin at 1 and chain at 2.
        fragmentList.add(mFlashFragment);
        fragmentList.add(mBitCoinFragment);
        fragmentList.add(mChainFragment);

        MessagePagerAdapter mAdapter = new MessagePagerAdapter(getSupportFragmentManager(), fragmentList);
        // The adapter is set before the tab strip is attached because the strip builds its tabs
        // from the pager's adapter.
        vpMessage.setAdapter(mAdapter);
        tabTitleLayout.setViewPager(vpMessage);
    }

    @OnClick(R.id.ll_back_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            default:
                break;
        }
    }


}

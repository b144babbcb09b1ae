package com.dalmelor.exchanges.ui.entrust;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.ui.adpter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的委托
 * The user's orders on two pages, current (CurrentEntrustFragment) and history
 * (HistoryEntrustFragment), switched by two tab labels or by swiping. The filter opens
 * EntrustFiltrateActivity, which posts its choice to both pages over RxBus. IS_QUANTIZATION, as the
 * opener passes it, lets the filter offer the market row (orders or grid strategies).
 */
public class MyEntrustActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_current_entrust)
    TextView txvCurrentEntrust;
    @BindView(R.id.txv_history_entrust)
    TextView txvHistoryEntrust;

    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    private boolean mIsQuantization = false;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        mIsQuantization = getIntent().getBooleanExtra("IS_QUANTIZATION", false);
    }

    @Override
    public void initData() {
        txvTitleContent.setText(getResources().getString(R.string.trade_my_entrust));
        initFragment();
        setTabSelect(0);
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // Page order fixes the tab indices: 0 is the current entrusts and 1 is the history.
        fragments.add(new CurrentEntrustFragment());
        fragments.add(new HistoryEntrustFragment());
        ViewPagerFragmentAdapter mTabPageFragment = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        vpMessage.setAdapter(mTabPageFragment);
        vpMessage.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab look in step when the user swipes instead of tapping a tab.
                setTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; each page has its own.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_entrust;
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_current_entrust, R.id.txv_history_entrust, R.id.txv_filtrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_filtrate:
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_QUANTIZATION", mIsQuantization);
                openActivity(EntrustFiltrateActivity.class, bundle);
                break;
            case R.id.txv_current_entrust:
                setTabSelect(0);
                vpMessage.setCurrentItem(0);
                break;
            case R.id.txv_history_entrust:
                setTabSelect(1);
                vpMessage.setCurrentItem(1);
                break;
        }
    }

    /**
     * The selected tab is filled with the focus colour and white text, the other one the reverse.
     */
    private void setTabSelect(int position) {
        TextView selected = position == 0 ? txvCurrentEntrust : txvHistoryEntrust;
        TextView other = position == 0 ? txvHistoryEntrust : txvCurrentEntrust;
        selected.setBackgroundColor(getResources().getColor(R.color.theme_focus));
        selected.setTextColor(getResources().getColor(R.color.theme_white));
        other.setBackgroundColor(getResources().getColor(R.color.theme_white));
        other.setTextColor(getResources().getColor(R.color.theme_focus));
    }
}

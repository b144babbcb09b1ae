/*
 * Shows the practice orders as two ViewPager pages: current orders on page 0 and past orders on
 * page 1. Two tab TextViews stay in step with the pager. A tab click styles the tab and moves the
 * pager, and a swipe reaches the same styling through onPageSelected. No presenter is used, and
 * the filter button opens ExerciseEntrustFiltrateActivity.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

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

public class ExerciseMyEntrustActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_record_withdraw)
    TextView txvRecordWithdraw;
    @BindView(R.id.txv_record_recharge)
    TextView txvRecordRecharge;

    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    @Override
    public void initView() {
        // Only the swipe flag is set here. The title and pages are set up in initData.
        enableSwipeFlag = true;
    }

    @Override
    public void initData() {
        enableSwipeFlag = true;
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));
        // The title joins two string resources with no separator.
        txvTitleContent.setText(getResources().getString(R.string.entrust) + getResources().getString(R.string.exercise_add_name));
        initFragment();
    }

    private void initFragment() {
        // The order in which fragments are added fixes the page index: 0 for current and 1 for
        // history, matching setTabSelect and the tab clicks.
        List<Fragment> fragments = new ArrayList<>();
        ExerciseCurrentEntrustFragment currentFragment = new ExerciseCurrentEntrustFragment();
        ExerciseHistoryEntrustFragment historyFragment = new ExerciseHistoryEntrustFragment();
        fragments.add(currentFragment);
        fragments.add(historyFragment);
        ViewPagerFragmentAdapter mTabPageFragment = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        vpMessage.setAdapter(mTabPageFragment);
        // The first page, current orders, is opened at start.
        vpMessage.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        vpMessage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 change nothing, and only two pages exist.
                if (position == 0)
                    setTabSelect(0);
                else if (position == 1)
                    setTabSelect(1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, since this screen only hosts the two fragments.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_my_entrust;
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_record_withdraw, R.id.txv_record_recharge, R.id.txv_filtrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_filtrate:
                openActivity(ExerciseEntrustFiltrateActivity.class);
                break;
            // txv_record_withdraw selects page 0 and txv_record_recharge selects page 1.
            case R.id.txv_record_withdraw:
                setTabSelect(0);
                // If the page changes, onPageSelected applies the same styling again, which leaves
                // the tabs as they are.
                vpMessage.setCurrentItem(0);
                break;
            case R.id.txv_record_recharge:
                setTabSelect(1);
                vpMessage.setCurrentItem(1);
                break;
        }
    }

    /**
     * The selected tab gets the clicked drawable and white text, and the other gets its default
     * drawable and the focus colour. The left and right drawables match each tab's side.
     */
    private void setTabSelect(int position) {
        if (position == 0) {
            txvRecordWithdraw.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_left));
            txvRecordWithdraw.setTextColor(getResources().getColor(R.color.theme_white));
            txvRecordRecharge.setBackground(getResources().getDrawable(R.drawable.bt_exercise_record_tab_default_right));
            txvRecordRecharge.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (1 == position) {
            txvRecordWithdraw.setBackground(getResources().getDrawable(R.drawable.bt_exercise_record_tab_default_left));
            txvRecordWithdraw.setTextColor(getResources().getColor(R.color.theme_focus));
            txvRecordRecharge.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_right));
            txvRecordRecharge.setTextColor(getResources().getColor(R.color.theme_white));
        }
    }
}

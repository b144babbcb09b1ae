/*
 * Hosts three RegularPlanFragment pages in a ViewPager, each made with a different first argument
 * and the same mSelectId from the intent. The header tabs and the pager stay in sync in both
 * directions: a tab tap sets the pager's current item, and a page change restyles the tabs through
 * setTabSelect. The right-hand action opens the add page with request code 1, and a RESULT_OK
 * return re-runs initData on all three fragments. createPresenter returns null, so this screen
 * does no loading of its own.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.content.Intent;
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

public class RegularInvestmentMineActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_executing)
    TextView tvExecuting;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.vp_regular_plan)
    ViewPager vpRegularPlan;
    /**
     * Right-hand header action that opens the add page.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Read from the intent under ARG_SELECT_ID and passed unchanged to every fragment; it is null
     * if the extra is absent.
     */
    private String mSelectId;
    private final static String ARG_SELECT_ID = "arg_select_id";

    /**
     * These fragment references are kept so onActivityResult can reload each page directly.
     */
    private RegularPlanFragment mRegularPlanFragmentAll;
    private RegularPlanFragment mRegularPlanFragmentExecuting;
    private RegularPlanFragment mRegularPlanFragmentCanceled;

    @Override
    public void initView() {
        //开启侧滑
        enableSwipeFlag = true;
        txvTitleContent.setText(getString(R.string.regular_mine));
        mSelectId = getIntent().getStringExtra(ARG_SELECT_ID);

        initFragment();
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // The order in which the fragments are added fixes pager positions 0, 1 and 2, which
        // onClick and setTabSelect rely on.
        mRegularPlanFragmentAll = RegularPlanFragment.newInstance("", mSelectId);
        mRegularPlanFragmentExecuting = RegularPlanFragment.newInstance("0", mSelectId);
        mRegularPlanFragmentCanceled = RegularPlanFragment.newInstance("1", mSelectId);

        fragments.add(mRegularPlanFragmentAll);
        fragments.add(mRegularPlanFragmentExecuting);
        fragments.add(mRegularPlanFragmentCanceled);

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        vpRegularPlan.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page created, so the fragments reloaded
        // in onActivityResult are not destroyed while off screen.
        vpRegularPlan.setOffscreenPageLimit(3);
        vpRegularPlan.setCurrentItem(0);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Only onPageSelected does anything, so both swipes and tab taps end in the same
        // restyling.
        vpRegularPlan.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @OnClick({R.id.ll_back_layout, R.id.tv_all, R.id.tv_executing, R.id.tv_completed, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.tv_right:
                // Request code 1 is the one onActivityResult checks before reloading the pages.
                openActivity(AddRegularInvestmentActivity.class, 1);
                break;
            case R.id.tv_all:
                vpRegularPlan.setCurrentItem(0);
                break;
            case R.id.tv_executing:
                vpRegularPlan.setCurrentItem(1);
                break;
            case R.id.tv_completed:
                vpRegularPlan.setCurrentItem(2);
                break;
        }
    }

    /**
     * Each branch gives the chosen tab its clicked drawable with white text and the other two
     * their default drawables with the focus color; an index outside 0 to 2 leaves the styles as
     * they are.
     */
    private void setTabSelect(int index) {
        if (index == 0) {
            tvAll.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_left));
            tvAll.setTextColor(getResources().getColor(R.color.theme_white));
            tvExecuting.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            tvExecuting.setTextColor(getResources().getColor(R.color.theme_focus));
            tvCompleted.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            tvCompleted.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (1 == index) {
            tvAll.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            tvAll.setTextColor(getResources().getColor(R.color.theme_focus));
            tvExecuting.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_center));
            tvExecuting.setTextColor(getResources().getColor(R.color.theme_white));
            tvCompleted.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            tvCompleted.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (2 == index) {
            tvAll.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            tvAll.setTextColor(getResources().getColor(R.color.theme_focus));
            tvExecuting.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            tvExecuting.setTextColor(getResources().getColor(R.color.theme_focus));
            tvCompleted.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_right));
            tvCompleted.setTextColor(getResources().getColor(R.color.theme_white));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // All three lists are reloaded, not just the visible page.
            mRegularPlanFragmentAll.initData();
            mRegularPlanFragmentExecuting.initData();
            mRegularPlanFragmentCanceled.initData();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_regular_investment_mine;
    }
}

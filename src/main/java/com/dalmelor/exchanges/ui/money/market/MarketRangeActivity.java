/*
 * Shows the market ranking lists in a swipeable pager with a sliding tab strip: rise, fall,
 * continuous rise and super rise, one fragment each. initView sets the title, and initData builds
 * the four fragments, hands them to the inner pager adapter, links the tab strip to the pager and
 * opens the page chosen by the "TYPE" intent extra. Tab titles come from the market_range_list
 * string array, indexed by page position. Tapping the back image closes the activity.
 */
package com.dalmelor.exchanges.ui.money.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情，涨幅榜、跌幅榜、连续上涨等榜单
 */

public class MarketRangeActivity extends BaseActivity {
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.tab_title)
    SlidingTabLayout tabTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    /**
     * Created in initData; it shares the fragments list below.
     */
    private MarketRangeAdapter mAdapter;

    /**
     * Page order here is the tab order and the index space for "TYPE".
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Index of the page to open first, read from the intent.
     */
    private int type;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // Sets the shared title bar text.
        txvTitleContent.setText(R.string.market);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_market_range;
    }

    @Override
    public void initData() {
        // With no extra the default 0 opens the first page, the rise list.
        type = getIntent().getIntExtra("TYPE", 0);

        // Clearing first keeps the list at four pages if initData runs again.
        fragments.clear();
        fragments.add(new MarketRiseListFragment());
        fragments.add(new MarketFallListFragment());
        fragments.add(new MarketContinuousRiseFragment());
        fragments.add(new MarketSuperRiseListFragment());
        mAdapter = new MarketRangeAdapter(getSupportFragmentManager(), fragments);
        mAdapter.notifyDataSetChanged();
        vpContent.setAdapter(mAdapter); //给ViewPager设置适配器
        // A limit of 4 with four pages keeps every fragment alive, so swiping never destroys a
        // list or its timer refresh state.
        vpContent.setOffscreenPageLimit(4); //设置缓存数量
        // The tab strip reads the pager's adapter, so it must be linked after setAdapter.
        tabTitle.setViewPager(vpContent);
        // ViewPager clamps the index to the adapter's range, so a "TYPE" above 3 lands on the last
        // page.
        vpContent.setCurrentItem(type);
    }

    @Override
    public void initListener() {
    }

    /**
     * Non-static so the constructor can reach the activity's resources for the titles.
     */
    public class MarketRangeAdapter extends FragmentPagerAdapter {
        private String[] titles;
        private List<BaseFragment> fragments;

        public MarketRangeAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            titles = getResources().getStringArray(R.array.market_range_list);
            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            this.fragments = fragments == null ? new ArrayList<BaseFragment>() : fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return  fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // 设置Tab的标题
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The title array needs at least as many entries as there are fragments, or this index
            // goes out of bounds.
            return titles[position];
        }
    }

    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        // Only the back image is bound to this handler, but the id check keeps other views from
        // closing the screen.
        if (view.getId() == R.id.image_back) {
            finish();
        }
    }
}

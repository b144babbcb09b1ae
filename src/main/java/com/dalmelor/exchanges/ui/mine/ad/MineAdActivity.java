/*
 * Shows the user's ads in a ViewPager with three MineAdAllFragment pages: all, online and offline.
 * The page swipe listener and the tab clicks both call setTabSelect, which keeps the tab highlight
 * matched to the current page. The activity registers itself on RxBus when its layout is provided
 * and unregisters in onDestroy. While registered, ON_SUCCESS and OFF_SUCCESS string events jump to
 * the online and offline pages. No presenter is used.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.ui.adpter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineAdActivity extends BaseActivity {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_send_ad)
    TextView txvSendAd;
    @BindView(R.id.txv_mine_ad_all)
    TextView txvMineAdAll;
    @BindView(R.id.txv_mine_ad_online)
    TextView txvMineAdOnline;
    @BindView(R.id.txv_mine_ad_offline)
    TextView txvMineAdOffline;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    /**
     * The three fields hold one page each, in pager order: index 0, 1 and 2.
     */
    MineAdAllFragment mMineAdAllFragment;
    MineAdAllFragment mMineAdAllFragment1;
    MineAdAllFragment mMineAdAllFragment2;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.ad_name));
        initFragment();
    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each page gets a different argument: "" for all, "1" for the online tab and "0" for the
        // offline tab. List order must match the tab indices used in setTabSelect.
        mMineAdAllFragment = MineAdAllFragment.newInstance("");
        mMineAdAllFragment1 = MineAdAllFragment.newInstance("1");
        mMineAdAllFragment2 = MineAdAllFragment.newInstance("0");
        fragmentList.add(mMineAdAllFragment);
        fragmentList.add(mMineAdAllFragment1);
        fragmentList.add(mMineAdAllFragment2);
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpMessage.setAdapter(adapter);
        vpMessage.setCurrentItem(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Swiping fires onPageSelected, which restyles the tabs so the highlight follows the page.
        vpMessage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_send_ad, R.id.txv_mine_ad_all, R.id.txv_mine_ad_online, R.id.txv_mine_ad_offline})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;

            case R.id.txv_send_ad:
                openActivity(SendAdActivity.class);
                break;
            // The tab is restyled directly, and setCurrentItem also fires onPageSelected when the
            // page changes, so setTabSelect may run twice with the same index.
            case R.id.txv_mine_ad_all:
                setTabSelect(0);
                vpMessage.setCurrentItem(0);
                break;
            case R.id.txv_mine_ad_online:
                setTabSelect(1);
                vpMessage.setCurrentItem(1);
                break;
            case R.id.txv_mine_ad_offline:
                setTabSelect(2);
                vpMessage.setCurrentItem(2);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in provideContentViewId, so events stop arriving after the
        // activity is destroyed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Gives the selected tab its "click" drawable and white text, and the other two their default
     * drawable and focus color. A position outside 0 to 2 changes nothing.
     */
    private void setTabSelect(int position) {
        if (position == 0) {
            txvMineAdAll.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_left));
            txvMineAdAll.setTextColor(getResources().getColor(R.color.theme_white));
            txvMineAdOnline.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            txvMineAdOnline.setTextColor(getResources().getColor(R.color.theme_focus));
            txvMineAdOffline.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            txvMineAdOffline.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (1 == position) {
            txvMineAdAll.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            txvMineAdAll.setTextColor(getResources().getColor(R.color.theme_focus));
            txvMineAdOnline.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_center));
            txvMineAdOnline.setTextColor(getResources().getColor(R.color.theme_white));
            txvMineAdOffline.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            txvMineAdOffline.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (2 == position) {
            txvMineAdAll.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            txvMineAdAll.setTextColor(getResources().getColor(R.color.theme_focus));
            txvMineAdOnline.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            txvMineAdOnline.setTextColor(getResources().getColor(R.color.theme_focus));
            txvMineAdOffline.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_right));
            txvMineAdOffline.setTextColor(getResources().getColor(R.color.theme_white));
        }
    }

    @Override
    protected int provideContentViewId() {
        // Registration happens here, when the base class asks for the layout id, so the RxBus
        // subscription starts as soon as the layout is requested.
        RxBus.getDefault().register(this);
        return R.layout.activity_mine_ad;
    }

    /**
     * Events arrive on the main thread, so the tab and pager updates below can touch views
     * directly.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        if (event == null) {
            return;
        }
        // Only String events are handled, and only the two exact values below; any other event is
        // ignored.
        if (event instanceof String) {
            if ("ON_SUCCESS".equals(event.toString())) {
                setTabSelect(1);
                vpMessage.setCurrentItem(1);
            }
            if ("OFF_SUCCESS".equals(event.toString())) {
                setTabSelect(2);
                vpMessage.setCurrentItem(2);
            }
        }
    }
}

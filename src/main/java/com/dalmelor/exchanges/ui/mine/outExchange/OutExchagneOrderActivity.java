/*
 * Shows the user's orders on three pages of OutExchangeOrderFragment, created with the keys "0",
 * "1" and "2". The three tab texts select a pager page. The pager's page-selected callback,
 * registered in initListener, restyles the tabs and calls initData on the fragment now shown.
 * Swiping is allowed and goes through the same callback. No presenter is created, and initData
 * here is empty.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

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
 * 场外交易 订单页
 */

public class OutExchagneOrderActivity extends BaseActivity{

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_out_exchagne_buy)
    TextView txvOutExchagneBuy;
    @BindView(R.id.txv_out_exchagne_sell)
    TextView txvOutExchagneSell;
    @BindView(R.id.txv_out_exchagne_order)
    TextView txvOutExchagneOrder;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    /**
     * Kept so updateData can reach each page's fragment; the number suffix matches pager position
     * plus one.
     */
    private OutExchangeOrderFragment mOutExchangeOrderFragment1;
    private OutExchangeOrderFragment mOutExchangeOrderFragment2;
    private OutExchangeOrderFragment mOutExchangeOrderFragment3;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.legal_order);
        initFragment();
    }

    @Override
    public void initData() {
    }

    private void initFragment(){
        List<Fragment> mFragmentList = new ArrayList<>();
        mOutExchangeOrderFragment1 = OutExchangeOrderFragment.newInstance("0");
        mOutExchangeOrderFragment2 = OutExchangeOrderFragment.newInstance("1");
        mOutExchangeOrderFragment3 = OutExchangeOrderFragment.newInstance("2");
        mFragmentList.add(mOutExchangeOrderFragment1);
        mFragmentList.add(mOutExchangeOrderFragment2);
        mFragmentList.add(mOutExchangeOrderFragment3);
        ViewPagerFragmentAdapter fm = new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        vpMessage.setAdapter(fm);
        // Page 0 is shown first. Its tab look comes from the layout, because setTabSelect runs
        // only when the page changes.
        vpMessage.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        // The pager position also serves as the tab index. Both setCurrentItem from onClick and a
        // swipe reach onPageSelected. Selecting the page already shown does not, so tapping the
        // active tab neither restyles nor reloads.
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

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_out_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this activity must not use mPresenter.
        return null;
    }

    /**
     * The tabs only move the pager; styling and reloading follow from the page-change listener.
     */
    @OnClick({R.id.ll_back_layout, R.id.txv_out_exchagne_buy, R.id.txv_out_exchagne_sell, R.id.txv_out_exchagne_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_out_exchagne_buy:
                vpMessage.setCurrentItem(0);
                break;
            case R.id.txv_out_exchagne_sell:
                vpMessage.setCurrentItem(1);
                break;
            case R.id.txv_out_exchagne_order:
                vpMessage.setCurrentItem(2);
                break;
        }
    }

    /**
     * Styles the tab at this position as selected: left, center or right shape with white text.
     * The other two get the plain shape and focus-color text. A position outside 0 to 2 changes no
     * styling.
     */
    private void setTabSelect(int position){
        if (position == 0) {
            txvOutExchagneBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_left));
            txvOutExchagneBuy.setTextColor(getResources().getColor(R.color.theme_white));
            txvOutExchagneSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            txvOutExchagneSell.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneOrder.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            txvOutExchagneOrder.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (1 == position) {
            txvOutExchagneBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            txvOutExchagneBuy.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_center));
            txvOutExchagneSell.setTextColor(getResources().getColor(R.color.theme_white));
            txvOutExchagneOrder.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            txvOutExchagneOrder.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (2 == position) {
            txvOutExchagneBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            txvOutExchagneBuy.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            txvOutExchagneSell.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneOrder.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_right));
            txvOutExchagneOrder.setTextColor(getResources().getColor(R.color.theme_white));
        }
        // Runs on every page change, so going back to a page reloads it. For example, moving 0 to
        // 1 to 0 calls initData on the first fragment twice.
        updateData(position);
    }

    /**
     * Maps pager position to fragment: 0 to the first, 1 to the second, 2 to the third; any other
     * value calls nothing.
     */
    private void updateData(int position){
        if (position == 0) {
            mOutExchangeOrderFragment1.initData();
        } else if (1 == position) {
            mOutExchangeOrderFragment2.initData();
        } else if (2 == position) {
            mOutExchangeOrderFragment3.initData();
        }
    }
}

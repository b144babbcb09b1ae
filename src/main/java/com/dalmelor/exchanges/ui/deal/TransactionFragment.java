/*
 * Shows the trading screen as a tab strip over a pager with two pages: DealFragment at index 0 and
 * QuantizedTransactionFragment at index 1. Supplying the content view id also registers this
 * fragment with RxBus, and onDestroy unregisters it. Between those two calls, string events posted
 * on the bus can switch the page. Selecting a tab toggles the filter icon and hides the soft
 * keyboard.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;
import com.dalmelor.exchanges.ui.adpter.TransactionPagerAdapter;
import com.dalmelor.exchanges.ui.deal.outExchange.OutExchangeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易
 */
public class TransactionFragment extends BaseFragment {
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.tab_transaction_title)
    SlidingTabLayout tabTransactionTitle;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.vp_transaction_content)
    NoTouchScrollViewpager vpTransactionContent;
    private TransactionPagerAdapter mAdapter;
    /**
     * Page fragments are created with the host, and their order in fragmentList sets the indices
     * that onRxBusMainEventThread selects.
     */
    private DealFragment mDealFragment = new DealFragment();
    private QuantizedTransactionFragment mQuantizedTransactionFragment = new QuantizedTransactionFragment();
    private OutExchangeFragment mOutExchangeFragment= new OutExchangeFragment();
    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        initFragment();
    }

    /**
     * 初始化ViewPager和标签页
     */
    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mDealFragment);
        fragmentList.add(mQuantizedTransactionFragment);
        // The child fragment manager keeps the pages nested under this fragment rather than its
        // activity.
        mAdapter = new TransactionPagerAdapter(getChildFragmentManager(), fragmentList);
        vpTransactionContent.setAdapter(mAdapter);
        vpTransactionContent.setOffscreenPageLimit(3);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tabTransactionTitle.setViewPager(vpTransactionContent);
    }

    @Override
    public void initListener() {
        tabTransactionTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                    case 1:
                        // INVISIBLE keeps the icon's space in the top bar, so the tab strip does
                        // not shift when the icon is hidden.
                        ivScreen.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        ivScreen.setVisibility(View.VISIBLE);
                        break;
                }
                // Hiding the keyboard is posted on the tab strip to run 150 ms after the
                // selection, not inside this callback.
                tabTransactionTitle.postDelayed(() -> hideSoftKeyboard() ,150);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        // The matching unregister is in onDestroy, so events can arrive while vpTransactionContent
        // is null, which the handler checks for.
        RxBus.getDefault().register(this);
        return R.layout.fragment_transaction;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_screen})
    public void onclick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_screen){
            if (mOutExchangeFragment != null){
                mOutExchangeFragment.openOutExchangeFiltrateActivity();
            }
        }
    }

    /**
     * 在主线程接收RxBus事件，切换到对应页面
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object data) {
        // Events are matched by their toString value, so any object whose text equals one of the
        // two keys switches pages; null and every other event are ignored.
        if (data == null) {
            return;
        }
        // "DEAL_SELECT_APPOINT_PAIRS" shows page 0 (DealFragment), and
        // "APPOINT_TO_QUANTIZED_TRANSACTION" below shows page 1 (QuantizedTransactionFragment).
        if ("DEAL_SELECT_APPOINT_PAIRS".equals(data.toString())) {
            if (vpTransactionContent!=null)
            vpTransactionContent.setCurrentItem(0);
        }
        if ("APPOINT_TO_QUANTIZED_TRANSACTION".equals(data.toString())) {
            if (vpTransactionContent!=null)
            vpTransactionContent.setCurrentItem(1);
        }
    }
}

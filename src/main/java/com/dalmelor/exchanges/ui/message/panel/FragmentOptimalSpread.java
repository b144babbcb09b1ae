/*
 * Rotates a ViewPager of optimal spread entries, moving one page every five seconds and wrapping
 * to the first page after the last. Unlike the other panels, the entries are kept as a flat list
 * parsed from JSON cached in shared preferences, and the adapter builds its pages from that list
 * directly. The list is loaded in initView and reloaded on the matching RxBus refresh event; start
 * and stop events pause or resume the rotation. The handler keeps the loop going by posting its
 * next message on each tick, and onDestroy removes it and unregisters from the bus.
 */
package com.dalmelor.exchanges.ui.message.panel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.ui.adpter.OptimalSpreadAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentOptimalSpread extends BaseFragment {

    @BindView(R.id.vp_optimal_spread)
    ViewPager vpOptimalSpread;
    private OptimalSpreadAdapter mOptimalAdapter;
    /**
     * Flat list handed to the adapter at construction and reloaded in place by later loads.
     */
    private List<OptimalSpreadBean> mOptimalSpreadList = new ArrayList<>();
    /**
     * True by default, so pages can advance before any visibility hint arrives.
     */
    private boolean mIsVisibleToUser = true;
    private static final int PANEL_PLAY = 1;
    private static final int PANEL_PLAY_TIME = 5000;
    /**
     * A tick advances only with two or more pages and while visible, then reschedules regardless.
     * With 4 pages the pager goes 0, 1, 2, 3, 0.
     */
    private Handler optimalSpreadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PANEL_PLAY) {
                if (mOptimalAdapter.getCount() > 1 && mIsVisibleToUser) {
                    vpOptimalSpread.setCurrentItem(vpOptimalSpread.getCurrentItem() < mOptimalAdapter.getCount() - 1 ? vpOptimalSpread.getCurrentItem() + 1 : 0);
                }
                startAutoScroll();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setShowRetryFlag(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        mOptimalAdapter = new OptimalSpreadAdapter(getContext(), mOptimalSpreadList);
        vpOptimalSpread.setAdapter(mOptimalAdapter);
        if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_PANEL_OPTIMAL_SPREAD"))) {
            // Parsed entries are added as they are, with no null filtering or regrouping.
            mOptimalSpreadList.addAll(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_PANEL_OPTIMAL_SPREAD"), OptimalSpreadBean.class));
            mOptimalAdapter.notifyDataSetChanged();
        }
        // Started even with an empty list; ticks do nothing until two pages exist.
        startAutoScroll();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int provideContentViewId() {
        // Bus subscription begins when the base class requests the layout id; onDestroy holds the
        // matching unregister.
        RxBus.getDefault().register(this);
        return R.layout.fragment_optimal_spread;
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (optimalSpreadHandler != null) {
            // Removes the pending tick before the handler reference is dropped, so no tick touches
            // the destroyed fragment's pager.
            stopAutoScroll();
            optimalSpreadHandler = null;
        }
    }

    /**
     * Events are matched by toString, and each check runs independently of the others.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if ("REFRESH_PANEL_OPTIMAL_SPREAD".equals(object.toString())) {
            if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_PANEL_OPTIMAL_SPREAD"))) {
                mOptimalSpreadList.clear();
                mOptimalSpreadList.addAll(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_PANEL_OPTIMAL_SPREAD"), OptimalSpreadBean.class));
                // Re-setting the adapter after the reload makes the pager rebuild its pages from
                // the new list.
                vpOptimalSpread.setAdapter(mOptimalAdapter);
            }
        }
        if ("PANEL_OPTIMAL_SPREAD_STOP_SCROLL".equals(object.toString())) {
            stopAutoScroll();
        }
        if ("PANEL_OPTIMAL_SPREAD_START_SCROLL".equals(object.toString())) {
            startAutoScroll();
        }
    }

    /* 停止自动滚动 */
    private void stopAutoScroll() {
        // Since only a tick reschedules, removing the pending one stops the rotation until it is
        // started again.
        optimalSpreadHandler.removeMessages(PANEL_PLAY);
    }

    /* 开始自动滚动 */
    private void startAutoScroll() {
        // Clearing before posting keeps exactly one tick pending, so repeated starts never stack
        // up.
        optimalSpreadHandler.removeMessages(PANEL_PLAY);
        optimalSpreadHandler.sendEmptyMessageDelayed(PANEL_PLAY, PANEL_PLAY_TIME);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Gates page movement in the handler only; ticks keep arriving while hidden.
        mIsVisibleToUser = isVisibleToUser;
    }

}

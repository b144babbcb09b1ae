/*
 * Rotates a ViewPager of hot symbol entries, moving one page every five seconds and wrapping to
 * the first page after the last. Entries are parsed from JSON cached in shared preferences and
 * regrouped into pages. They are loaded in initView and reloaded when the matching refresh event
 * arrives on RxBus, whose start and stop events also control the rotation. The handler keeps the
 * loop alive by scheduling its next message on each tick. onDestroy cancels the pending tick and
 * unregisters from the bus.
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
import com.dalmelor.exchanges.bean.PanelHotSymbolBean;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.ui.adpter.PanelHotSymbolAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentHotSymbol extends BaseFragment {

    @BindView(R.id.vp_hot_symbol)
    ViewPager vpHotSymbol;
    private PanelHotSymbolAdapter mSymbolAdapter;
    /**
     * Each inner list is one pager page; this list object is handed to the adapter and filled in
     * place.
     */
    private List<List<PanelHotSymbolBean>> mSymbolWrapperList = new ArrayList<>();
    /**
     * True by default, so rotation can move pages before the first visibility hint.
     */
    private boolean mIsVisibleToUser = true;
    private static final int PANEL_PLAY = 1;
    private static final int PANEL_PLAY_TIME = 5000;
    /**
     * A tick moves one page only when at least two pages exist and the fragment is visible, then
     * always reschedules. With 2 pages the pager alternates 0, 1, 0; with fewer it stays put.
     */
    private Handler hotSymbolHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PANEL_PLAY) {
                if (mSymbolAdapter.getCount() > 1 && mIsVisibleToUser) {
                    vpHotSymbol.setCurrentItem(vpHotSymbol.getCurrentItem() < mSymbolAdapter.getCount() - 1 ? vpHotSymbol.getCurrentItem() + 1 : 0);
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
        mSymbolAdapter = new PanelHotSymbolAdapter(getContext(), mSymbolWrapperList);
        vpHotSymbol.setAdapter(mSymbolAdapter);
        if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_PANEL_HOT_SYMBOL"))) {
            // Parsed entries go to Tools.getPagerData with 2 as the size argument, with no null
            // filtering beforehand.
            mSymbolWrapperList.addAll(Tools.getPagerData(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_PANEL_HOT_SYMBOL"), PanelHotSymbolBean.class), 2));
            mSymbolAdapter.notifyDataSetChanged();
        }
        // Started even with no data; ticks are harmless until there are two pages.
        startAutoScroll();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int provideContentViewId() {
        // Registering with the bus is tied to the layout-id request; onDestroy unregisters.
        RxBus.getDefault().register(this);
        return R.layout.fragment_hot_symbol;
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
        if (hotSymbolHandler != null) {
            // Drops the pending tick before nulling the handler, so nothing scrolls the pager
            // after destruction.
            stopAutoScroll();
            hotSymbolHandler = null;
        }
    }

    /**
     * Events are compared by toString, and the three checks are independent rather than exclusive.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if ("REFRESH_PANEL_HOT_SYMBOL".equals(object.toString())) {
            if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_PANEL_HOT_SYMBOL"))) {
                mSymbolWrapperList.clear();
                mSymbolWrapperList.addAll(Tools.getPagerData(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_PANEL_HOT_SYMBOL"), PanelHotSymbolBean.class), 2));
                // Re-setting the adapter after the in-place reload makes the pager rebuild its
                // pages from the new data.
                vpHotSymbol.setAdapter(mSymbolAdapter);
            }
        }
        if ("PANEL_HOT_SYMBOL_STOP_SCROLL".equals(object.toString())) {
            stopAutoScroll();
        }
        if ("PANEL_HOT_SYMBOL_START_SCROLL".equals(object.toString())) {
            startAutoScroll();
        }
    }

    /* 停止自动滚动 */
    private void stopAutoScroll() {
        // With no tick pending, nothing reschedules, so rotation halts until a start.
        hotSymbolHandler.removeMessages(PANEL_PLAY);
    }

    /* 开始自动滚动 */
    private void startAutoScroll() {
        // Clearing first guarantees a single pending tick, so repeated starts do not multiply the
        // rotation speed.
        hotSymbolHandler.removeMessages(PANEL_PLAY);
        hotSymbolHandler.sendEmptyMessageDelayed(PANEL_PLAY, PANEL_PLAY_TIME);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Affects only whether a tick moves the page; ticks continue while hidden.
        mIsVisibleToUser = isVisibleToUser;
    }

}

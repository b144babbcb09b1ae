/*
 * Shows global index entries in a ViewPager that moves to the next page every five seconds and
 * wraps to the first page after the last. Entries come from a JSON string cached in shared
 * preferences; they are stripped of nulls and regrouped into pages before the adapter sees them.
 * The same load runs at view setup and again when a refresh event arrives on RxBus. The handler
 * drives the rotation by rescheduling its own message on every tick, while bus events and the
 * visibility hint pause or gate it. Bus registration happens when the layout id is requested and
 * is undone in onDestroy.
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
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.ui.adpter.GlobalIndexPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentGlobalIndex extends BaseFragment {

    @BindView(R.id.vp_global_index)
    ViewPager vpGlobalIndex;
    private GlobalIndexPagerAdapter mIndexAdapter;
    /**
     * Read from shared preferences in initView, falling back to the app default when nothing is
     * stored, and passed to the adapter.
     */
    private int priceType = 1;
    /**
     * Each inner list is one pager page; this list object is given to the adapter and later
     * reloaded in place rather than replaced.
     */
    private List<List<ExponentListBean>> mIndexList = new ArrayList<>();
    /**
     * Starts true so that ticks can advance pages before any visibility hint arrives.
     */
    private boolean mIsVisibleToUser = true;
    private static final int PANEL_PLAY = 1;
    /**
     * Delay in milliseconds between ticks.
     */
    private static final int PANEL_PLAY_TIME = 5000;
    /**
     * A tick advances one page only when there are at least two pages and the fragment is visible,
     * then schedules the next tick either way, so the loop keeps running while hidden. With 3
     * pages, page 0 goes to 1, 1 goes to 2, and 2 wraps to 0; with 0 or 1 page nothing moves.
     */
    private Handler globalIndexHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PANEL_PLAY) {
                if (mIndexAdapter.getCount() > 1 && mIsVisibleToUser) {
                    vpGlobalIndex.setCurrentItem(vpGlobalIndex.getCurrentItem() < mIndexAdapter.getCount() - 1 ? vpGlobalIndex.getCurrentItem() + 1 : 0);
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
        priceType = ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        mIndexAdapter = new GlobalIndexPagerAdapter(getContext(), mIndexList);
        mIndexAdapter.setPriceType(priceType);
        vpGlobalIndex.setAdapter(mIndexAdapter);
        // TextUtils.isEmpty is true for both null and "", so with nothing cached the list stays
        // empty and the pager blank until a refresh event.
        if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_PANEL_GLOBAL_INDEX"))) {
            mIndexList.clear();
            // Nulls are removed before paging, so no page holds a null entry; 6 is the size
            // argument Tools.getPagerData receives.
            mIndexList.addAll(Tools.getPagerData(filter(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_PANEL_GLOBAL_INDEX"), ExponentListBean.class)), 6));
            mIndexAdapter.notifyDataSetChanged();
        }
        // Scheduling starts even without data; ticks do nothing until two or more pages exist.
        startAutoScroll();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int provideContentViewId() {
        // Subscription is tied to the moment the base class asks for the layout id; onDestroy
        // holds the matching unregister.
        RxBus.getDefault().register(this);
        return R.layout.fragmet_global_index;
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
        // The pending tick is removed before the handler reference is dropped, so no later tick
        // touches the pager of a destroyed fragment.
        RxBus.getDefault().unregister(this);
        if (globalIndexHandler != null) {
            stopAutoScroll();
            globalIndexHandler = null;
        }
    }

    /**
     * Events are matched by their toString value, and each check is independent, so a single
     * object can trigger more than one branch.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if ("REFRESH_PANEL_GLOBAL_INDEX".equals(object.toString())) {
            if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_PANEL_GLOBAL_INDEX"))) {
                mIndexList.clear();
                mIndexList.addAll(Tools.getPagerData(filter(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_PANEL_GLOBAL_INDEX"), ExponentListBean.class)), 6));
                // Setting the adapter again, instead of notifying it, makes the pager discard and
                // rebuild its pages from the reloaded list.
                vpGlobalIndex.setAdapter(mIndexAdapter);
            }
        }
        if (object instanceof MinePriceShowBean) {
            MinePriceShowBean priceShowBean = (MinePriceShowBean) object;
            // The new price type goes to the adapter, and re-setting the adapter redraws the
            // existing pages with it.
            mIndexAdapter.setPriceType(priceShowBean.getType());
            vpGlobalIndex.setAdapter(mIndexAdapter);
        }
        if ("PANEL_GLOBAL_INDEX_STOP_SCROLL".equals(object.toString())) {
            stopAutoScroll();
        }
        if ("PANEL_GLOBAL_INDEX_START_SCROLL".equals(object.toString())) {
            startAutoScroll();
        }
    }

    /* 停止自动滚动 */
    private void stopAutoScroll() {
        // Only handleMessage reschedules, so once no tick is pending the rotation stays stopped
        // until startAutoScroll runs again.
        globalIndexHandler.removeMessages(PANEL_PLAY);
    }

    /* 开始自动滚动 */
    private void startAutoScroll() {
        // Removing first keeps at most one tick pending, so repeated start events do not stack up
        // and speed up the rotation.
        globalIndexHandler.removeMessages(PANEL_PLAY);
        globalIndexHandler.sendEmptyMessageDelayed(PANEL_PLAY, PANEL_PLAY_TIME);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only gates page changes inside the handler; the timer keeps ticking while hidden.
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * Returns a new list with null entries dropped and order kept; for example, [a, null, b]
     * becomes [a, b].
     */
    private List<ExponentListBean> filter(List<ExponentListBean> list) {
        List<ExponentListBean> filterList = new ArrayList<>();
        for (ExponentListBean indexListBean : list) {
            if (indexListBean != null) {
                filterList.add(indexListBean);
            }
        }
        return filterList;
    }

}

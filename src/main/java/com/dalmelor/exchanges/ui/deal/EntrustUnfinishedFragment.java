/*
 * Shows a paged list of UnfinishedEntrustOrderBean rows for the exchange, symbol, reference and id
 * passed in as fragment arguments. initView reads the arguments, registers on RxBus and binds the
 * RecyclerView to an adapter over mWaitList. initData requests page 1, and the adapter's load-more
 * callback requests each next page. Replies reach getUnfinishedEntrustOrderListSuccess, which
 * replaces or appends rows. Each TimerBean on the bus refetches every loaded row at once, while
 * pageIndex and mLoadingMore track paging.
 */
package com.dalmelor.exchanges.ui.deal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.bean.UnfinishedEntrustOrderBean;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.presenter.EntrustUnfinishedPresenter;
import com.dalmelor.exchanges.ui.adpter.EntrustWaitAdapter;
import com.dalmelor.exchanges.view.EntrustUnfinishedView;

import java.util.ArrayList;
import java.util.List;

public class EntrustUnfinishedFragment extends BaseFragment<EntrustUnfinishedPresenter> implements EntrustUnfinishedView {
    @BindView(R.id.rv_deal_wait)
    RecyclerView rvDealWait;

    private static final String EXCHANGE_STR = "EXCHANGE_STR";
    private static final String SYMBOL_STR = "SYMBOL_STR";
    private static final String REFERENCE_STR = "REFERENCE_STR";
    private static final String UUID_STR = "UUID_STR";


    private String mExchangeStr;
    private String mSymbolStr;
    private String mReferenceStr;
    private String mUuidStr;

    private EntrustWaitAdapter mEntrustWaitAdapter;

    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<UnfinishedEntrustOrderBean> mWaitList = new ArrayList<>();

    /**
     * 1-based index of the last page requested; with pageSize 20, page 3 covers rows 41 to 60.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * True only between loadMore and its reply, so a failure can tell a load-more apart from page
     * 1 or a timer refresh.
     */
    private boolean mLoadingMore = false;

    public static EntrustUnfinishedFragment newInstance(String exchange, String symbolStr, String refer, String uuid) {
        EntrustUnfinishedFragment fragment = new EntrustUnfinishedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXCHANGE_STR, exchange);
        bundle.putString(SYMBOL_STR, symbolStr);
        bundle.putString(REFERENCE_STR, refer);
        bundle.putString(UUID_STR, uuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        if (getArguments() != null) {
            mExchangeStr = getArguments().getString(EXCHANGE_STR);
            mSymbolStr = getArguments().getString(SYMBOL_STR);
            mReferenceStr = getArguments().getString(REFERENCE_STR);
            mUuidStr = getArguments().getString(UUID_STR);
        }
        // Paired with unregister in onDestroy; TimerBean events arrive only while the fragment is
        // registered.
        RxBus.getDefault().register(EntrustUnfinishedFragment.this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvDealWait.setLayoutManager(manager);
        mEntrustWaitAdapter = new EntrustWaitAdapter(mWaitList);
        mEntrustWaitAdapter.setEmptyView(R.layout.item_entrust_empty_view);
        rvDealWait.setAdapter(mEntrustWaitAdapter);
        rvDealWait.setMinimumHeight(ScreenUtils.getScreenHeight(getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(EntrustUnfinishedFragment.this);
    }

    @Override
    public void initData() {
        // Restarts paging at page 1 and clears any in-flight load-more flag.
        pageIndex = 1;
        mLoadingMore = false;
        mPresenter.getUnfinishedEntrustOrderList(mExchangeStr, mSymbolStr, mReferenceStr, mUuidStr, "", pageIndex, pageSize, false);
    }

    @Override
    public void initListener() {
        mEntrustWaitAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
    }

    @Override
    protected EntrustUnfinishedPresenter createPresenter() {
        return new EntrustUnfinishedPresenter(this);
    }

    @Override
    public void getUnfinishedEntrustOrderListSuccess(ArrayList<UnfinishedEntrustOrderBean> data, boolean isTimer) {
        if (isTimer) {
            mWaitList.clear();
            if (data != null) {
                mWaitList.addAll(data);
            }
            mEntrustWaitAdapter.notifyDataSetChanged();
            return;
        }
        mLoadingMore = false;
        if (data != null && data.size() > 0) {
            if (pageIndex == 1) {
                mWaitList.clear();
            }
            // Index of the first new row: after a full first page, page 2 gives offset 20 and the
            // list scrolls there.
            int offset = mWaitList.size();
            mWaitList.addAll(data);
            mEntrustWaitAdapter.notifyDataSetChanged();
            rvDealWait.scrollToPosition(offset);
            // A short page ends paging: 7 rows against pageSize 20 shows the end footer, while a
            // full page lets another load-more fire.
            if (data.size() < pageSize) {
                mEntrustWaitAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mEntrustWaitAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty page 1 clears the list so the empty view shows; an empty later page only
            // marks the end, and pageIndex stays on that page.
            if (pageIndex == 1) {
                mWaitList.clear();
                mEntrustWaitAdapter.notifyDataSetChanged();
            } else {
                mEntrustWaitAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getUnfinishedEntrustOrderListFail(int code) {
        // Marks the load-more footer as failed. A failed load-more steps pageIndex back so a retry
        // asks for the same page; a failed timer refresh leaves it.
        restoreLoadMorePage();
        mEntrustWaitAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onError() {
        restoreLoadMorePage();
        mEntrustWaitAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Guarded by mLoadingMore, so it decrements at most once per loadMore even if both failure
     * callbacks run.
     */
    private void restoreLoadMorePage() {
        if (mLoadingMore) {
            mLoadingMore = false;
            pageIndex--;
        }
    }

    private void loadMore() {
        // Advanced before the request, for example from 1 to 2 after the first page.
        pageIndex++;
        mLoadingMore = true;
        mPresenter.getUnfinishedEntrustOrderList(mExchangeStr, mSymbolStr, mReferenceStr, mUuidStr, "", pageIndex, pageSize, false);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof TimerBean) {
            //更新
            if (updateDataFlag) {
                LogUtils.i("EntrustUnfinishedFragment", "EntrustUnfinishedFragment update per 5s");
                // Asks for page 1 with size pageSize * pageIndex, so after 3 pages it fetches 60
                // rows and refreshes every shown row in one reply; this runs only while
                // updateDataFlag is set.
                mPresenter.getUnfinishedEntrustOrderList(mExchangeStr, mSymbolStr, mReferenceStr, mUuidStr, "", 1, pageSize * pageIndex, true);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_entrust_unifinished;
    }
}

/*
 * Shows a paged list of finished entrust orders in a RecyclerView and keeps it refreshed. The four
 * filter strings arrive through the fragment arguments built by newInstance and are passed
 * unchanged to every presenter request. initData loads page 1, the adapter's load-more callback
 * fetches the next page, and each 5-second TimerBean event from RxBus refetches every page loaded
 * so far in one request flagged isPer. getFinishEntrustOrderListSuccess either replaces the whole
 * list (isPer) or appends a page and sets the load-more state, while the two failure callbacks
 * roll back a page that failed to load. pageIndex and mLoadingMore are shared by all these paths.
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
import com.dalmelor.exchanges.bean.FinishEntrustOrderBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.presenter.EntrustFinishPresenter;
import com.dalmelor.exchanges.ui.adpter.EntrustFinishAdapter;
import com.dalmelor.exchanges.view.EntrustFinishView;

import java.util.ArrayList;
import java.util.List;

public class EntrustFinishFragment extends BaseFragment<EntrustFinishPresenter> implements EntrustFinishView {
    /**
     * Bundle keys pairing newInstance's puts with initView's gets; both sides must use the same
     * constant.
     */
    private static final String EXCHANGE_STR="EXCHANGE_STR";
    private static final String SYMBOL_STR="SYMBOL_STR";
    private static final String REFERENCE_STR="REFERENCE_STR";
    private static final String UUID_STR = "UUID_STR";
    @BindView(R.id.rv_deal_finish)
    RecyclerView rvDealFinish;
    private EntrustFinishAdapter mEntrustFinishAdapter;
    private List<FinishEntrustOrderBean> mFinishList = new ArrayList<>();
    /**
     * Number of the last page requested, starting at 1; loadMore raises it before asking, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * True only while a load-more request is in flight, so a failure rolls back pageIndex for that
     * request and never for an initial or timer load.
     */
    private boolean mLoadingMore = false;
    private String mExchangeStr;
    private String mSymbolStr;
    private String mReferenceStr;
    private String mUuidStr;

    /**
     * Stores the filters as arguments rather than constructor parameters, so a fragment recreated
     * by the system can read them again in initView.
     */
    public static EntrustFinishFragment newInstance(String exchangeStr,String symbolStr,String referenceStr,String uuidStr){
        EntrustFinishFragment entrustFinishFragment = new EntrustFinishFragment();
        Bundle args = new Bundle();
        args.putString(EXCHANGE_STR,exchangeStr);
        args.putString(SYMBOL_STR,symbolStr);
        args.putString(REFERENCE_STR,referenceStr);
        args.putString(UUID_STR,uuidStr);
        entrustFinishFragment.setArguments(args);
        return entrustFinishFragment;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            mExchangeStr = getArguments().getString(EXCHANGE_STR);
            mSymbolStr = getArguments().getString(SYMBOL_STR);
            mReferenceStr = getArguments().getString(REFERENCE_STR);
            mUuidStr = getArguments().getString(UUID_STR);
        }
        // Registering here is paired with the unregister in onDestroy; timer events reach
        // onRxBusMainEventThread only between the two.
        RxBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDealFinish.setLayoutManager(layoutManager);
        // The adapter wraps mFinishList itself, so changes to the list followed by
        // notifyDataSetChanged are what update the screen.
        mEntrustFinishAdapter = new EntrustFinishAdapter(mFinishList);
        mEntrustFinishAdapter.setEmptyView(R.layout.item_entrust_empty_view);
        rvDealFinish.setAdapter(mEntrustFinishAdapter);
        rvDealFinish.setMinimumHeight(ScreenUtils.getScreenHeight(getContext()));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        // Resets paging so a fresh load starts from the first page even after earlier load-mores.
        pageIndex = 1;
        mLoadingMore = false;
        mPresenter.getFinishEntrustOrderList(mExchangeStr,mSymbolStr,mReferenceStr, mUuidStr,"",pageIndex,pageSize,false);
    }

    @Override
    public void initListener() {
        // Needs the adapter created in initView, so it must run after initView.
        mEntrustFinishAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    @Override
    protected EntrustFinishPresenter createPresenter() {
        return new EntrustFinishPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_entrust_finish;
    }

    @Override
    public void getFinishEntrustOrderListSuccess(ArrayList<FinishEntrustOrderBean> finishEntrustOrderBeanList,boolean isPer) {
        // A timer refresh (isPer true) replaces the list with whatever came back and leaves
        // pageIndex, mLoadingMore and the load-more state untouched; a null result just empties
        // the list.
        if (isPer){
            mFinishList.clear();
            if(finishEntrustOrderBeanList != null){
                mFinishList.addAll(finishEntrustOrderBeanList);
            }
            mEntrustFinishAdapter.notifyDataSetChanged();
            return;
        }
        mLoadingMore = false;
        if (finishEntrustOrderBeanList != null && finishEntrustOrderBeanList.size() > 0) {
            // A first-page result replaces old rows, while any later page is appended.
            if (pageIndex == 1){
                mFinishList.clear();
            }
            // Size before appending, i.e. the position of the first new row, which the scroll
            // below moves to.
            int index = mFinishList.size();
            mFinishList.addAll(finishEntrustOrderBeanList);
            mEntrustFinishAdapter.notifyDataSetChanged();
            rvDealFinish.scrollToPosition(index);
            // A short page means there is nothing further: with pageSize 20, a page of 7 rows ends
            // loading more, while a full page of 20 allows another request.
            if (finishEntrustOrderBeanList.size() < pageSize) {
                mEntrustFinishAdapter.getLoadMoreModule().loadMoreEnd(false);
            }else{
                mEntrustFinishAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }else{
            // An empty first page clears the list so the adapter's empty view shows; an empty
            // later page only ends load-more and keeps existing rows.
            if (pageIndex == 1){
                mFinishList.clear();
                mEntrustFinishAdapter.notifyDataSetChanged();
            }else{
                mEntrustFinishAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getFinishEntrustOrderListFail(int code) {
        // Undoes the page increment only when the failed request was a load-more.
        restoreLoadMorePage();
        mEntrustFinishAdapter.getLoadMoreModule().loadMoreFail();
    }

    private void restoreLoadMorePage(){
        // For example, a failed request for page 3 leaves pageIndex at 2, so the next load-more
        // asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            pageIndex--;
        }
    }

    @Override
    public void onError() {
        restoreLoadMorePage();
        mEntrustFinishAdapter.getLoadMoreModule().loadMoreFail();
    }

    private void loadMore(){
        // Increments before the request so the presenter receives the page being asked for.
        pageIndex++;
        mLoadingMore = true;
        mPresenter.getFinishEntrustOrderList(mExchangeStr,mSymbolStr,mReferenceStr, mUuidStr,"",pageIndex,pageSize,false);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        // Null events are ignored; only TimerBean events trigger a refresh, and only while
        // updateDataFlag is set.
        if (event == null) {
            return;
        }
        // With pageSize 20 and pageIndex 3, the request asks for page 1 with size 60, so one reply
        // covers all three loaded pages.
        if (event instanceof TimerBean && updateDataFlag) {
            LogUtils.i("EntrustFinishFragment", "EntrustFinishFragment update per 5s");
            // Reload every page loaded so far in a single request
            mPresenter.getFinishEntrustOrderList(mExchangeStr,mSymbolStr,mReferenceStr, mUuidStr,"",1,pageSize * pageIndex,true);
        }
    }
}

/*
 * Shows a paged news list in a RecyclerView inside a pull-to-refresh layout. It asks
 * MessageBitCoinPresenter for pages and gets them back through the MessageBitCoinView callbacks.
 * initData restarts at page 1 and loadMore raises page before asking. The success callbacks either
 * replace mList (page 1) or append to it, then notify the adapter. The page field is shared
 * between requests and callbacks, so getTopNewsListFail and onError step it back and the next
 * load-more asks for the same page again. When page 1 comes back empty, the list is hidden and the
 * empty view is shown instead.
 */
package com.dalmelor.exchanges.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.NewsBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.MessageBitCoinPresenter;
import com.dalmelor.exchanges.ui.adpter.MessageTopNewsAdpter;
import com.dalmelor.exchanges.view.MessageBitCoinView;

import java.util.ArrayList;
import java.util.List;

public class BitCoinFragment extends BaseFragment<MessageBitCoinPresenter> implements MessageBitCoinView {


    /**
     * Backing list handed to the adapter; callbacks change it in place and then call
     * notifyDataSetChanged, so it is never reassigned.
     */
    List<NewsBean.ListBean> mList = new ArrayList<>();
    MessageTopNewsAdpter mAdpter;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    /**
     * 1-based number of the page most recently requested; size is the page length sent with every
     * request.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_flash;

    }

    @Override
    public void initView(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is built over mList, so later clear and addAll calls on that list are what
        // it displays.
        mAdpter = new MessageTopNewsAdpter(mList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(dividerItemDecoration);
        xrView.setAdapter(mAdpter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Shows the spinner before the first response arrives; every success and failure callback
        // turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);


    }

    /**
     * Entry point for callers outside the fragment: shows the spinner, then reloads from page 1.
     */
    public void refresh() {
        mSwipeRefreshLayout.measure(0, 0);
        mSwipeRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override
    public void initData() {
        // Resetting page to 1 makes the success callback clear mList rather than append to it.
        page = 1;
        mPresenter.getTopNewsList(page, size);
    }

    @Override
    public void initListener() {
        mAdpter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a tap position that no longer exists in mList after a reload.
            if (mList != null && mList.size() > position) {
                Bundle bundle = new Bundle();
                // The detail address is the web base address plus the item id as the stime
                // parameter, followed by whatever suffix Tools.urlStr returns.
                bundle.putString("url", HttpAddress.WEB_H5_IP+"/share?stime=" + mList.get(position).getId() + Tools.urlStr(getActivity()));
                bundle.putString("title", mList.get(position).getInfoTitle());
                openActivity(MessageChainDetailActivity.class, bundle);

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        // Tapping the empty view retries from page 1.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });


        // Fires when the adapter's load-more module reaches the bottom of the list.
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
    }

    private void loadMore() {
        // Raised before the request so the callbacks see the page that was asked for; the failure
        // callbacks undo it.
        page++;
        mPresenter.getTopNewsList(page, size);
    }

    @Override
    protected MessageBitCoinPresenter createPresenter() {
        return new MessageBitCoinPresenter(this);
    }

    @Override
    public void getNewsListSuccess(ArrayList<NewsBean.ListBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        // An empty result on page 1 leaves nothing to show, so the empty view replaces the refresh
        // layout; on a later page it only ends load-more, and passing false keeps the end footer
        // shown.
        if (list == null || list.size() <= 0) {
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);

            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            // Page 1 replaces the list and later pages append, e.g. a second page of 10 items on
            // top of the first 10 leaves mList with 20.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void getNewsListFail(int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Stops the spinner and marks the load-more footer as failed.
        mAdpter.getLoadMoreModule().loadMoreFail();

    }

    @Override
    public void getTopNewsListSuccess(ArrayList<NewsBean.ListBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);


        // Same handling as getNewsListSuccess: an empty page 1 shows the empty view, an empty
        // later page ends load-more.
        if (list == null || list.size() <= 0) {
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        }

    }

    @Override
    public void getTopNewsListFail(int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Undoes the increment from loadMore, e.g. a failed page 3 leaves page at 2 so the next
        // load-more asks for 3 again; page 1 stays 1.
        if (page > 1) {
            page--;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();

    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Same rollback as getTopNewsListFail, for a request that failed without an error code.
        if (page > 1) {
            page--;
        }

        mAdpter.getLoadMoreModule().loadMoreFail();

    }


}

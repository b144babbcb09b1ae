/*
 * Shows a paged list of notices in a pull-to-refresh list and opens a web page for the tapped
 * notice. Requests go through the presenter with the current page and a page size of 10. Results
 * come back through the view callbacks, which replace the list on page 1, append on later pages,
 * or show the empty view. initData restarts at page 1 and serves pull-to-refresh, the empty view
 * and refresh, while reaching the end of the list calls loadMore. Failed page requests roll page
 * back so the same page is asked for again.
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
import com.dalmelor.exchanges.bean.NoticeBean;
import com.dalmelor.exchanges.presenter.MessageChainPresenter;
import com.dalmelor.exchanges.ui.adpter.MessageChainAdpter;
import com.dalmelor.exchanges.ui.web.MessageHelperWebActivity;
import com.dalmelor.exchanges.view.MessageChainView;

import java.util.ArrayList;
import java.util.List;

public class ChainFragment extends BaseFragment<MessageChainPresenter> implements MessageChainView {

    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    /**
     * Items handed to mAdpter; the result callbacks mutate this list and then call
     * notifyDataSetChanged.
     */
    MessageChainAdpter mAdpter;
    List<NoticeBean.ListBean> mList = new ArrayList<>();
    /**
     * 1-based page of the last request: moved forward by loadMore, reset by initData, stepped back
     * on failure.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_flash;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdpter = new MessageChainAdpter(mList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(dividerItemDecoration);
        xrView.setAdapter(mAdpter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Spinner starts on so it shows until the first result or failure turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Public entry point that reloads from page 1 with the spinner visible, as a pull-down does.
     */
    public void refresh() {
        mSwipeRefreshLayout.measure(0, 0);
        mSwipeRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override
    public void initData() {
        page = 1;
        mPresenter.getNoticeList(page, size);
    }

    @Override
    public void initListener() {
        mAdpter.setOnItemClickListener((adapter, view, position) -> {
            // Skips positions with no matching item in mList; otherwise the notice id goes to the
            // web activity under the key "id".
            if (mList != null && mList.size() > position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId());
                openActivity(MessageHelperWebActivity.class, bundle);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        // While the empty view is shown the swipe layout is hidden, so tapping the empty view is
        // the way to retry after an empty first page.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
    }

    /**
     * Advances before requesting, so the failure handlers must undo it. If page 2 fails, page
     * returns to 1 and the next loadMore asks for 2 again.
     */
    private void loadMore() {
        page++;
        mPresenter.getNoticeList(page, size);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MessageChainPresenter createPresenter() {
        return new MessageChainPresenter(this);
    }

    @Override
    public void getNewsListSuccess(ArrayList<NoticeBean.ListBean> list) {
        // The spinner is stopped on every result, empty or not.
        mSwipeRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            // Page 1 means a fresh load, so old items are dropped and the new ones replace them.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();

            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page shows the empty view instead of the list. An empty later page
            // only marks the end of data and leaves the items already shown.
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getNewsListFail(int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        // page never drops below 1; a failed first load stays at 1.
        if (page > 1) {
            page--;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();
    }
}

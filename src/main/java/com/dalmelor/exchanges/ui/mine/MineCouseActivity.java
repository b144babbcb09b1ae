/*
 * Shows a paged, pull-to-refresh list of course items and opens a tapped item's URL in a web
 * screen. initView attaches the adapter to mList, initData requests page 1, and the load-more
 * listener requests the next page. The presenter answers through getNewsListSuccess,
 * getNewsListFail or onError. The page counter is the shared state: it is raised before a
 * load-more request and lowered again when that request fails, so the success callback can tell a
 * fresh load (page 1, replace the list) from an append.
 */
package com.dalmelor.exchanges.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.NewsBean;
import com.dalmelor.exchanges.presenter.MessageCoursePresenter;
import com.dalmelor.exchanges.ui.adpter.MessageCourseAdpter;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.MessageCourseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class MineCouseActivity extends BaseActivity<MessageCoursePresenter> implements MessageCourseView {


    MessageCourseAdpter mAdpter;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    /**
     * Handed to the adapter in initView and only changed in place, never reassigned, so the
     * adapter keeps working on this same instance.
     */
    List<NewsBean.ListBean> mList = new ArrayList<>();
    /**
     * Page number of the most recent request, starting at 1; size is the number of items asked for
     * per page.
     */
    private int page = 1;
    private int size = 10;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.course);
        LinearLayoutManager mLinearlayoutManager = new LinearLayoutManager(this);
        xrView.setLayoutManager(mLinearlayoutManager);
        mLinearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new MessageCourseAdpter(mList);
        xrView.setAdapter(mAdpter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Shows the spinner before the first load; each of the three presenter callbacks turns it
        // off again.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resetting to 1 makes the success callback clear mList instead of appending;
        // pull-to-refresh and a tap on the empty view reload through here too.
        page = 1;
        mPresenter.getCourseList(page, size);
    }

    @Override
    public void initListener() {
        mAdpter.setOnItemClickListener((adapter, view, i) -> {
            // Bounds check on the tapped position before reading its URL.
            if (mList != null && mList.size() > i) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mList.get(i).getInfoUrl());
                openActivity(FlightWebAcitvity.class, bundle);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());
        rlNoEmpty.setOnClickListener(view -> initData());
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());

    }

    private void loadMore() {
        // Raised before the request so the callback sees the requested page; on failure it is
        // lowered back, e.g. a failed page 3 returns page to 2 and the next load-more asks for 3
        // again.
        page++;
        mPresenter.getCourseList(page, size);
    }

    @Override
    protected MessageCoursePresenter createPresenter() {
        return new MessageCoursePresenter(this);
    }

    @Override
    public void getNewsListSuccess(ArrayList<NewsBean.ListBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            // Only a first-page result replaces the list; later pages append, e.g. 10 items and
            // then 10 more give 20 rows.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();

            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page swaps the list for the empty view, which stays tappable to
            // retry; an empty later page marks the end of the data instead.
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
    public void getNewsListFail(int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Page never drops below 1, so after a failed refresh the next refresh still starts from
        // the first page.
        if (page > 1) {
            page--;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onError() {
        // Same recovery as getNewsListFail: stop the spinner, undo the page step and mark the load
        // as failed.
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @OnClick({R.id.ll_back_layout})
    public void onClikc(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_couse;
    }
}

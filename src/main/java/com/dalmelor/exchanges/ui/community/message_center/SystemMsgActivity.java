/*
 * Shows a paged list of system notices, with pull-to-refresh, load-more paging and a read mark on
 * each notice. The presenter fetches pages of `size` rows and reports back through the success,
 * fail or error callbacks, which merge rows into `mNoticeList`, the list the adapter displays. A
 * refresh restarts at page 1, and reaching the end requests the next page. Tapping a notice opens
 * either its web page or the in-app detail screen, depending on whether it has an H5 URL. It then
 * asks the presenter to mark the notice read, and `setNoticeReadSuccess` updates that row.
 */
package com.dalmelor.exchanges.ui.community.message_center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CommunityNoticeBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.SystemMsgPresenter;
import com.dalmelor.exchanges.ui.adpter.CommunityNoticeAdapter;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.SystemMsgView;

import java.util.ArrayList;

public class SystemMsgActivity extends BaseActivity<SystemMsgPresenter> implements SystemMsgView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_praise)
    RecyclerView rvPraise;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CommunityNoticeAdapter mNoticeAdapter;
    /**
     * Last requested page. `loadMore` increments it before asking, and the failure callbacks
     * decrement it, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Rows per request, and also the cut-off used to tell whether another page may exist.
     */
    private int size = 20;
    /**
     * Shared with the adapter and never reassigned, so changes are made in place and followed by
     * `notifyDataSetChanged`.
     */
    private ArrayList<CommunityNoticeBean> mNoticeList = new ArrayList<CommunityNoticeBean>();

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.system_msg);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvPraise.setLayoutManager(manager);
        mNoticeAdapter = new CommunityNoticeAdapter(mNoticeList);
        mNoticeAdapter.setEmptyView(R.layout.common_list_empty);
        rvPraise.setAdapter(mNoticeAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner starts on for the first load, and each list callback switches it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // With page back at 1, the success callback clears the old notices before adding the fresh
        // ones.
        page = 1;
        mPresenter.getCommunityNoticeList(page, size);
    }

    private void loadMore() {
        page = page + 1;
        mPresenter.getCommunityNoticeList(page, size);
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);

        // This relies on `mNoticeAdapter` having been built in `initView` first.
        mNoticeAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        mNoticeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // A null or empty H5 URL opens the in-app detail screen keyed by the notice id, which
            // `SystemMsgDetailActivity` reads from `"NOTICE_ID"`. Any other value opens the web
            // screen with that URL.
            if (TextUtils.isEmpty(mNoticeList.get(position).getH5Url())) {
                Bundle bundle = new Bundle();
                bundle.putString("NOTICE_ID", mNoticeList.get(position).getId());
                openActivity(SystemMsgDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mNoticeList.get(position).getH5Url());
                openActivity(FlightWebAcitvity.class, bundle);
            }

            // The read mark uses the notice UUID rather than the id used for the detail screen,
            // and the position is passed back in the success callback.
            mPresenter.setNoticeRead(mNoticeList.get(position).getNoticeUuid(), position);
        });
    }

    @Override
    protected SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter(this);
    }

    @Override
    public void getCommunityNoticeListSuccess(ArrayList<CommunityNoticeBean> communityNoticeBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null result is treated exactly like an empty page.
        if (communityNoticeBeans != null && communityNoticeBeans.size() > 0) {
            if (page == 1) {
                mNoticeList.clear();
            }
            mNoticeList.addAll(communityNoticeBeans);
            mNoticeAdapter.notifyDataSetChanged();

            // Fewer rows than requested means no more pages. With size 20, 7 rows end loading,
            // while 20 rows keep it open until a following empty page ends it.
            if (communityNoticeBeans.size() < size) {
                mNoticeAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mNoticeAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty first page is shown as a load failure, and an empty later page ends
            // loading.
            if (page == 1) {
                mNoticeAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                mNoticeAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getCommunityNoticeListFail(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Reverts the increment made by `loadMore`, and page 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }
        mNoticeAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getCommunityNoticeListError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page = page - 1;
        }
        mNoticeAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void setNoticeReadSuccess(Object o, int position) {
        // Status 1 marks the notice as read for the adapter, and the full redraw makes it visible.
        mNoticeList.get(position).setStatus(1);
        mNoticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoticeReadFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void setNoticeReadError() {

    }

    @OnClick(R.id.ll_back_layout)
    public void onClick(View v) {
        // Only the back layout is bound here, so the id check always matches.
        if (v.getId() == R.id.ll_back_layout) {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_system_msg;
    }
}

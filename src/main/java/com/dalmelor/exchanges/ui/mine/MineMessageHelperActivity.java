/*
 * Lists message-helper entries from MessageHelperPresenter ten at a time, with pull-to-refresh,
 * load-more paging and an empty view that retries on tap. initView builds the adapter that
 * initListener then attaches listeners to, so initView has to run first. Requests go out through
 * getMessageList(page, size) and come back through the MessgeHelperView callbacks, which share
 * page. A success on page 1 replaces mList, later pages append, and a failure on a later page
 * rolls page back. Building the screen also posts a zero unread count on RxBus.
 */
package com.dalmelor.exchanges.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.MessageBackBean;
import com.dalmelor.exchanges.bean.MessgeHelperBean;
import com.dalmelor.exchanges.presenter.MessageHelperPresenter;
import com.dalmelor.exchanges.ui.adpter.MessgeHelperAdpter;
import com.dalmelor.exchanges.ui.web.MessageHelperWebActivity;
import com.dalmelor.exchanges.view.MessgeHelperView;

import java.util.ArrayList;
import java.util.List;

public class MineMessageHelperActivity extends BaseActivity<MessageHelperPresenter> implements MessgeHelperView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified,
     * and it is never reassigned.
     */
    List<MessgeHelperBean.ListBean> mList = new ArrayList<>();
    private MessgeHelperAdpter mAdpter;
    /**
     * 1-based page of the latest request; loadMore increments it before asking.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_message_helper;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        removeUnReadNUm();
        txvTitleContent.setText(getResources().getString(R.string.message_helper));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        xrView.setLayoutManager(manager);
        mAdpter = new MessgeHelperAdpter(mList);
        // Inflated against the RecyclerView's parent to get layout params but not attached,
        // because the adapter places it as a header.
        View view = this.getLayoutInflater().inflate(R.layout.comment_space, (ViewGroup) xrView.getParent(), false);
        mAdpter.addHeaderView(view);
        xrView.setAdapter(mAdpter);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner shows from the start, and whichever callback answers the first request turns
        // it off.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resets to page 1 so that refresh and retry reload from the start and the success
        // callback replaces the list.
        page = 1;
        mPresenter.getMessageList(page, size);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(() -> initData());
        mAdpter.setOnItemClickListener((adapter, view, i) -> {
            // Checks the index against the list size before reading the entry.
            if (mList != null&&mList.size()>i) {
                // Types 1, 2 and 3 all open MessageHelperWebActivity with the entry's id and mark
                // the entry read locally; a tap on any other type does nothing.
                if (1 == mList.get(i).getType()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(i).getId());
                    openActivity(MessageHelperWebActivity.class, bundle);
                    mList.get(i).setIsRead(true);
                    mAdpter.notifyDataSetChanged();
                } else if (2 == mList.get(i).getType() || 3 == mList.get(i).getType()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(i).getId());
                    openActivity(MessageHelperWebActivity.class, bundle);
                    mList.get(i).setIsRead(true);
                    mAdpter.notifyDataSetChanged();
                }
            }

        });
        // The empty view is shown only while swipeLayout is gone, so tapping it restarts from page
        // 1 with the spinner on, and a non-empty result makes the list visible again.
        rlNoEmpty.setOnClickListener(view -> {
            swipeLayout.measure(0, 0);
            swipeLayout.setRefreshing(true);
            initData();
        });

        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
    }

    private void loadMore() {
        // Advances before the request. For example, after page 2 has loaded this asks for page 3;
        // if that fails, the fail callbacks set page back to 2, so the next load-more asks for 3
        // again.
        page++;
        mPresenter.getMessageList(page, size);
    }

    @Override
    protected MessageHelperPresenter createPresenter() {
        return new MessageHelperPresenter(this);
    }

    @OnClick(R.id.ll_back_layout)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back_layout) {
            this.finish();
        }
    }

    /**
     * Posts a MessageBackBean carrying an unread count of 0 on the default RxBus, so its
     * subscribers receive zero.
     */
    private void removeUnReadNUm() {
        MessageBackBean bean = new MessageBackBean();
        bean.setUnReadMessageNum(0);
        RxBus.getDefault().post(bean);
    }

    @Override
    public void getMessageListSuccess(MessgeHelperBean bean) {
        swipeLayout.setRefreshing(false);
        // For a null or empty result, page 1 swaps the list for the empty view, while a later page
        // only tells the load-more footer that nothing more exists.
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
            return;
        }
        // A page-1 response replaces the list; for example, a refresh after 30 items leaves just
        // the new 10.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(bean.getList());
        mAdpter.notifyDataSetChanged();
        rlNoEmpty.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
        // Lets the load-more module fire again when the user reaches the end of the list.
        mAdpter.getLoadMoreModule().loadMoreComplete();

    }

    /**
     * On page 1 the empty view replaces the list; on a later page, page is decremented so the
     * failed page is requested again next time.
     */
    @Override
    public void getMessageListListFail(int code) {
        swipeLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
        if (page == 1) {
            rlNoEmpty.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        } else {
            page--;
        }
    }

    /**
     * Same handling as getMessageListListFail, for a request that ended in an error.
     */
    @Override
    public void onError() {
        swipeLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
        if (page == 1) {
            rlNoEmpty.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        } else {
            page--;
        }
    }
}

/*
 * Shows the user's blacklist as a paged list with pull-to-refresh, and lets any entry be removed.
 * Pages start at 1 with 20 items each. initData reloads page 1, the adapter's load-more hook
 * requests the next page, and the presenter answers through BlacklistView callbacks that update
 * mBlacklist, the list given to the adapter. A failed load steps the page counter back, so the
 * same page is requested again. After a successful removal the entry is dropped locally and an
 * RxBus event with black set to false is posted.
 */
package com.dalmelor.exchanges.ui.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.BlacklistBean;
import com.dalmelor.exchanges.bean.rxbus.RxCommunityBlackBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.BlacklistPresenter;
import com.dalmelor.exchanges.ui.adpter.BlacklistAdapter;
import com.dalmelor.exchanges.view.BlacklistView;

import java.util.ArrayList;

public class BlacklistActivity extends BaseActivity<BlacklistPresenter> implements BlacklistView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_blacklist)
    RecyclerView rvBlacklist;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BlacklistAdapter mBlacklistAdapter;
    /**
     * Number of the last page requested. A refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Page size. A response shorter than this marks the end of the list.
     */
    private int size = 20;
    /**
     * Passed to the adapter and rebuilt by the load callbacks, so edits to it are followed by
     * notifyDataSetChanged.
     */
    private ArrayList<BlacklistBean> mBlacklist = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.act_blacklist;
    }

    @Override
    protected BlacklistPresenter createPresenter() {
        return new BlacklistPresenter(this);
    }

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.blacklist));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBlacklist.setLayoutManager(layoutManager);
        mBlacklistAdapter = new BlacklistAdapter(mBlacklist);
        rvBlacklist.setAdapter(mBlacklistAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner starts on and is turned off by the success or failure callbacks.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        page = 1;
        mPresenter.getBlackList(page, size);
    }

    /**
     * The page is advanced before the request, and the failure callbacks undo it. For example, if
     * page 3 fails, page returns to 2 and the next load-more asks for page 3 again.
     */
    private void loadMore() {
        page++;
        mPresenter.getBlackList(page, size);
    }

    @Override
    public void initListener() {
        // A pull-to-refresh goes through initData, so it always reloads from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());
        mBlacklistAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        mBlacklistAdapter.addChildClickViewIds(R.id.tv_remove);
        mBlacklistAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_remove:
                    // The bounds check skips a position that no longer exists in mBlacklist.
                    if (position < mBlacklist.size()) {
                        mPresenter.removeBlack(mBlacklist.get(position).getBlackUserId(), position);
                    }
                    break;
            }
        });
    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    public void getBlackListSuccess(ArrayList<BlacklistBean> blacklistBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            mBlacklist.clear();
        }
        if (blacklistBeans != null && blacklistBeans.size() > 0) {
            mBlacklist.addAll(blacklistBeans);
            // With size 20, a full page of 20 keeps loading enabled, while 7 items or an empty
            // response ends loading.
            if (blacklistBeans.size() < size) {
                mBlacklistAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mBlacklistAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            mBlacklistAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        mBlacklistAdapter.notifyDataSetChanged();
        setEmptyView();
    }

    @Override
    public void getBlackListFail(String errMsg) {
        ToastUtil.shortToast(errMsg);
        // Only pages after the first are rolled back, so page never drops below 1.
        if (page > 1) page--;
        setEmptyView();
        mSwipeRefreshLayout.setRefreshing(false);
        mBlacklistAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onError() {
        // Same recovery as getBlackListFail, but without a message to show.
        if (page > 1) page--;
        setEmptyView();
        mSwipeRefreshLayout.setRefreshing(false);
        mBlacklistAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void removeBlackSuccess(String blackUserId, int position) {
        ToastUtil.shortToast(getString(R.string.remove_success));
        // The list may have changed since the request, for example through a refresh, so the row
        // is looked up again by user id before removal.
        for (int i = 0; i < mBlacklist.size(); i++) {
            if (TextUtils.equals(mBlacklist.get(i).getBlackUserId(), blackUserId)) {
                mBlacklist.remove(i);
                mBlacklistAdapter.notifyDataSetChanged();
                break;
            }
        }

        // The event carries the user id with black set to false, so subscribers learn that this
        // user was removed from the blacklist.
        RxCommunityBlackBean rxCommunityBlackBean = new RxCommunityBlackBean();
        rxCommunityBlackBean.setBlackUserId(blackUserId);
        rxCommunityBlackBean.setBlack(false);
        RxBus.getDefault().post(rxCommunityBlackBean);
    }

    @Override
    public void removeBlackFail(int position, String errMsg) {
        // On failure the list is left unchanged.
        ToastUtil.shortToast(errMsg);
    }

    /**
     * The empty layout is set only once and then stays with the adapter.
     */
    private void setEmptyView() {
        if (mBlacklistAdapter.getEmptyLayout() == null) {
            mBlacklistAdapter.setEmptyView(R.layout.common_list_empty);
        }
    }
}

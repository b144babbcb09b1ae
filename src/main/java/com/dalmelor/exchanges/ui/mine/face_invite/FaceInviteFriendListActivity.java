/*
 * Shows a paged friend list in a RecyclerView, fetching pages of `size` entries from the
 * presenter, with pull-to-refresh to reload and a load-more footer to fetch further pages.
 * `initView` builds the adapter over `mFriendList`, `initData` asks for page 1, and `initListener`
 * wires refresh to `initData` and load-more to `loadMore`. `initListener` relies on the
 * `mFriendAdapter` that `initView` creates. The `page` field is shared: the request paths move it,
 * and the presenter callbacks read it to decide whether to replace the list or append to it, and
 * step it back on failure.
 */
package com.dalmelor.exchanges.ui.mine.face_invite;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.FaceInviteFriendBean;
import com.dalmelor.exchanges.presenter.FaceInviteFriendListPresenter;
import com.dalmelor.exchanges.ui.adpter.FaceInviteFriendAdapter;
import com.dalmelor.exchanges.view.FaceInviteFriendListView;

import java.util.ArrayList;

public class FaceInviteFriendListActivity extends BaseActivity<FaceInviteFriendListPresenter> implements FaceInviteFriendListView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;

    /**
     * Built over `mFriendList`, which the callbacks change before calling `notifyDataSetChanged`.
     */
    private FaceInviteFriendAdapter mFriendAdapter;
    /**
     * One-based page number sent with each request; 1 means a fresh load that replaces the list.
     */
    private int page = 1;
    /**
     * Page size and also the end-of-data threshold: a page shorter than this ends load-more.
     */
    private int size = 20;
    private ArrayList<FaceInviteFriendBean.FriendBean> mFriendList = new ArrayList<>();

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.friend_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFriend.setLayoutManager(linearLayoutManager);
        mFriendAdapter = new FaceInviteFriendAdapter(mFriendList);
        // Shown by the adapter when a first-page load leaves `mFriendList` empty.
        mFriendAdapter.setEmptyView(R.layout.common_list_empty);
        rvFriend.setAdapter(mFriendAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner starts on so the first `initData` request shows as loading.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resets paging so the success callback clears the old entries instead of appending.
        page = 1;
        mPresenter.getFaceInviteFriendList(page, size);
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(()-> initData());
        mFriendAdapter.getLoadMoreModule().setOnLoadMoreListener(()->loadMore());
    }

    @Override
    protected FaceInviteFriendListPresenter createPresenter() {
        return new FaceInviteFriendListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_face_invite_friend_list;
    }


    /**
     * Advances `page` before the request so the callbacks can see it is not a first-page load.
     */
    private void loadMore() {
        page++;
        // Turns off pull-to-refresh during a load-more, so a refresh cannot reset `page` while a
        // later page is in flight; both callbacks turn it back on.
        mSwipeRefreshLayout.setEnabled(false);
        mPresenter.getFaceInviteFriendList(page, size);
    }

    @Override
    public void getFaceInviteFriendListSuccess(FaceInviteFriendBean bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        // Clearing happens before the emptiness check, so an empty first page leaves an empty list
        // and the empty view shows.
        if (page == 1) mFriendList.clear();
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            mFriendList.addAll(bean.getList());
            if (bean.getList().size() < size) mFriendAdapter.getLoadMoreModule().loadMoreEnd(false);
            else mFriendAdapter.getLoadMoreModule().loadMoreComplete();
        } else if (page != 1) mFriendAdapter.getLoadMoreModule().loadMoreEnd(false);
        mFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFaceInviteFriendListFail(int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        // The load-more footer shows the failure; page steps back so a retry asks for the same page.
        if (page > 1) page--;
        mFriendAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        // If load-more fails while asking for page 3, `page` returns to 2, and the next `loadMore`
        // asks for page 3 again.
        if (page > 1) page--;
        mFriendAdapter.getLoadMoreModule().loadMoreFail();
    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }
}

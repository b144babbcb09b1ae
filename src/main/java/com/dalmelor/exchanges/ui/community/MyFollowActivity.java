/*
 * Lists the users the current user follows, 20 per page through MyFollowPresenter, with
 * pull-to-refresh, load-more and a follow toggle on each row. initData and loadMore ask the
 * presenter for a page. The MyFollowView callbacks merge each reply into mFollowList, end or
 * continue paging, and undo the page step on failure. A follow change updates the row's status
 * locally and is posted on RxBus as an RxCommunityFollowBean for subscribers elsewhere.
 */
package com.dalmelor.exchanges.ui.community;

import android.os.Bundle;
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
import com.dalmelor.exchanges.bean.FollowBean;
import com.dalmelor.exchanges.bean.rxbus.RxCommunityFollowBean;
import com.dalmelor.exchanges.presenter.MyFollowPresenter;
import com.dalmelor.exchanges.ui.adpter.FollowAdapter;
import com.dalmelor.exchanges.view.MyFollowView;

import java.util.ArrayList;

public class MyFollowActivity extends BaseActivity<MyFollowPresenter> implements MyFollowView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_follow)
    RecyclerView rvFollow;

    /**
     * One-based page number. Refresh resets it to 1, loadMore increments it, and failed loads
     * decrement it again.
     */
    private int page = 1;
    /**
     * Rows per request. A shorter reply marks the end of the list.
     */
    private int size = 20;
    /**
     * Shared by reference with mFollowAdapter, so it is changed in place and redrawn with
     * notifyDataSetChanged.
     */
    private ArrayList<FollowBean> mFollowList = new ArrayList<FollowBean>();
    private FollowAdapter mFollowAdapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.act_my_follow;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.my_focus);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFollow.setLayoutManager(manager);
        mFollowAdapter = new FollowAdapter(mFollowList);
        mFollowAdapter.setEmptyView(R.layout.common_list_empty);
        rvFollow.setAdapter(mFollowAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Turns the spinner on for the initial load. It is switched off in each list callback.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        page = 1;
        mPresenter.getFollowList(page, size);
    }

    @Override
    public void initListener() {
        // Pulling reloads from page 1, and the page-1 success drops the old rows first.
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());
        mFollowAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        // Registers the only child views that report item-child clicks.
        mFollowAdapter.addChildClickViewIds(R.id.iv_avatar, R.id.tv_nickname, R.id.tv_focus_status);
        mFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_nickname:
                case R.id.iv_avatar:
                    Bundle mBundle = new Bundle();
                    // Opens ThirdDynamicsActivity for the tapped user, passing the id under the
                    // USER_ID key.
                    mBundle.putString("USER_ID", mFollowList.get(position).getUserId());
                    openActivity(ThirdDynamicsActivity.class, mBundle);
                    break;
                case R.id.tv_focus_status:
                    // 0: not followed, 1 and 2: followed
                    int status = mFollowList.get(position).getFollowStatus();
                    // Status 0 sends addFollow, and 1 or 2 send removeFollow; other values are
                    // ignored. The position is sent along so the result can update that row.
                    switch (status) {
                        case 0:
                            mPresenter.addFollow(mFollowList.get(position).getUserId(), position);
                            break;
                        case 1:
                        case 2:
                            mPresenter.removeFollow(mFollowList.get(position).getUserId(), position);
                            break;

                        default:
                            break;
                    }

                    break;


            }
        });
    }

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    private void loadMore() {
        // The counter goes up before the request, so the failure callbacks step it back. Example:
        // on page 4, loadMore asks for 5, it fails, page returns to 4, and a retry asks for 5
        // again.
        page++;
        mPresenter.getFollowList(page, size);
    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    public void getFollowListSuccess(ArrayList<FollowBean> mFollowList) {
        mSwipeRefreshLayout.setRefreshing(false);
        // this.mFollowList is the stored list, while the parameter of the same name holds the new
        // page.
        if (page == 1) {
            this.mFollowList.clear();
        }
        if(mFollowList != null && mFollowList.size()>0){
            this.mFollowList.addAll(mFollowList);
            // With size 20, a reply of 7 ends paging, while a full reply of 20 leaves load-more
            // enabled.
            if(mFollowList.size() < size){
                mFollowAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mFollowAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else if(page != 1){
            mFollowAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        mFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFollowListFail(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Page 1 is never lowered, so the counter stays at 1 or above.
        if (page > 1) {
            page--;
        }
        mFollowAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getFollowListError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        mFollowAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void addFollowSuccess(String userId, int position) {
        // Marks the row as followed without a reload and posts an event with the user id, isFocus
        // 1 and the refresh flag.
        mFollowList.get(position).setFollowStatus(1);
        mFollowAdapter.notifyDataSetChanged();
        RxCommunityFollowBean rxCommunityFollowBean = new RxCommunityFollowBean();
        rxCommunityFollowBean.setFollowId(userId);
        rxCommunityFollowBean.setIsFocus(1);
        rxCommunityFollowBean.setRefreshFollowTopicList(true);
        RxBus.getDefault().post(rxCommunityFollowBean);
    }

    /**
     * Follow failures leave the row's status as it was.
     */
    @Override
    public void addFollowFail(int errorCode, String errorMsg) {

    }

    @Override
    public void addFollowError() {

    }

    @Override
    public void removeFollowSuccess(String userId, int position) {
        // Marks the row as not followed and posts the matching event with isFocus 0.
        mFollowList.get(position).setFollowStatus(0);
        mFollowAdapter.notifyDataSetChanged();
        RxCommunityFollowBean rxCommunityFollowBean = new RxCommunityFollowBean();
        rxCommunityFollowBean.setFollowId(userId);
        rxCommunityFollowBean.setIsFocus(0);
        rxCommunityFollowBean.setRefreshFollowTopicList(true);
        RxBus.getDefault().post(rxCommunityFollowBean);
    }

    @Override
    public void removeFollowFail(int errorCode, String errorMsg) {

    }

    @Override
    public void removeFollowError() {

    }
}

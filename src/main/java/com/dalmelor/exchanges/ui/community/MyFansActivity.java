/*
 * Lists the users who follow the current user, 20 per page through MyFansPresenter, with
 * pull-to-refresh, load-more and a follow toggle on each row. initData and loadMore request pages.
 * The presenter answers through the MyFansView callbacks, which merge rows into mFansList and
 * adjust the page counter. A follow change updates the row in place and is also posted on RxBus as
 * an RxCommunityFollowBean, so subscribers elsewhere can react.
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
import com.dalmelor.exchanges.bean.FansBean;
import com.dalmelor.exchanges.bean.rxbus.RxCommunityFollowBean;
import com.dalmelor.exchanges.presenter.MyFansPresenter;
import com.dalmelor.exchanges.ui.adpter.FansAdapter;
import com.dalmelor.exchanges.view.MyFansView;

import java.util.ArrayList;

public class MyFansActivity extends BaseActivity<MyFansPresenter> implements MyFansView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_follow)
    RecyclerView rvFollow;

    /**
     * One-based page counter. Refresh resets it to 1, loadMore raises it, and a failed load moves
     * it back down.
     */
    private int page = 1;
    /**
     * Page size sent with each request. A reply shorter than this is treated as the last page.
     */
    private int size = 20;
    /**
     * The adapter is built over this same list, so results are added to it in place and shown
     * through notifyDataSetChanged.
     */
    private ArrayList<FansBean> mFansList = new ArrayList<FansBean>();
    private FansAdapter mFansAdapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.act_my_follow;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.my_fans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFollow.setLayoutManager(manager);
        mFansAdapter = new FansAdapter(mFansList);
        mFansAdapter.setEmptyView(R.layout.common_list_empty);
        rvFollow.setAdapter(mFansAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Shows the spinner before the first request. Every list callback, success or failure,
        // turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        page = 1;
        mPresenter.getFansList(page, size);
    }

    @Override
    public void initListener() {
        // A pull restarts from page 1, and the page-1 success clears the old rows before adding
        // new ones.
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());
        mFansAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        // Only these three child views raise item-child clicks.
        mFansAdapter.addChildClickViewIds(R.id.iv_avatar, R.id.tv_nickname, R.id.tv_focus_status);
        mFansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_nickname:
                case R.id.iv_avatar:
                    Bundle mBundle = new Bundle();
                    // The tapped user's id is passed to ThirdDynamicsActivity under the USER_ID
                    // key.
                    mBundle.putString("USER_ID", mFansList.get(position).getUserId());
                    openActivity(ThirdDynamicsActivity.class, mBundle);
                    break;
                case R.id.tv_focus_status:
                    // 0: not followed, 1 and 2: followed
                    int status = mFansList.get(position).getFollowStatus();
                    // Status 0 sends a follow request, and 1 or 2 send an unfollow request; any
                    // other value does nothing. The row position travels with the request so the
                    // success callback can update that row.
                    switch (status) {
                        case 0:
                            mPresenter.addFollow(mFansList.get(position).getUserId(), position);
                            break;
                        case 1:
                        case 2:
                            mPresenter.removeFollow(mFansList.get(position).getUserId(), position);
                            break;

                        default:
                            break;
                    }

                    break;


            }
        });
    }

    @Override
    protected MyFansPresenter createPresenter() {
        return new MyFansPresenter(this);
    }

    private void loadMore() {
        // The counter is raised before the request, and a failed load lowers it again. Example:
        // page is 2, loadMore makes it 3, the request fails, page returns to 2, and the next
        // loadMore asks for page 3 again.
        page++;
        mPresenter.getFansList(page, size);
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
    public void getFansListSuccess(ArrayList<FansBean> mFansList) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The parameter shadows the field, so this.mFansList is the stored list and mFansList is
        // the new page.
        if (page == 1) {
            this.mFansList.clear();
        }
        if(mFansList != null && mFansList.size()>0){
            this.mFansList.addAll(mFansList);
            // With size 20, a reply of 13 rows ends loading for good, while a reply of 20 allows
            // another loadMore.
            if(mFansList.size() < size){
                mFansAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mFansAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else if(page != 1){
            mFansAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        mFansAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFansListFail(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The counter is never lowered below 1, so a failed refresh keeps asking for page 1.
        if (page > 1) {
            page--;
        }
        mFansAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getFansListError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        mFansAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void addFollowSuccess(String userId, int position) {
        // Sets the row's status to 1 locally instead of reloading the list. The bus event carries
        // the user id, isFocus 1 and a refresh flag.
        mFansList.get(position).setFollowStatus(1);
        mFansAdapter.notifyDataSetChanged();
        RxCommunityFollowBean rxCommunityFollowBean = new RxCommunityFollowBean();
        rxCommunityFollowBean.setFollowId(userId);
        rxCommunityFollowBean.setIsFocus(1);
        rxCommunityFollowBean.setRefreshFollowTopicList(true);
        RxBus.getDefault().post(rxCommunityFollowBean);
    }

    /**
     * Follow failures leave the row unchanged, so it keeps its old status.
     */
    @Override
    public void addFollowFail(int errorCode, String errorMsg) {

    }

    @Override
    public void addFollowError() {

    }

    @Override
    public void removeFollowSuccess(String userId, int position) {
        // Sets status 0 locally and posts the same event with isFocus 0.
        mFansList.get(position).setFollowStatus(0);
        mFansAdapter.notifyDataSetChanged();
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

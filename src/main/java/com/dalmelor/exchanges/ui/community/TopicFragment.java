/*
 * Shows a paged, pull-to-refresh list of community topics, either one user's posts when a user id
 * is passed or a general feed that hides blacklisted authors and caches its first page. initView
 * binds the arguments and adapter, and seeds the general feed from the cached JSON. initData and
 * loadMore ask TopicPresenter for a page, and the list callbacks update the page counter, the
 * shared list and the adapter's load-more state, with mIsLoadingList and mRefreshPending keeping
 * requests from overlapping. Item clicks send the user to detail, profile, forward, comment,
 * praise, follow and share actions, and most of these first send a logged-out user to login.
 * Follow and blacklist results are posted on RxBus and picked up in onRxBusMainEventThread, so
 * every registered list, this one included, patches matching topics in place.
 */
package com.dalmelor.exchanges.ui.community;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.LogoutBusBean;
import com.dalmelor.exchanges.bean.RxbusDeleteTopicBean;
import com.dalmelor.exchanges.bean.TopicListBean;
import com.dalmelor.exchanges.bean.TopicListWrapperBean;
import com.dalmelor.exchanges.bean.rxbus.RxCommunityBlackBean;
import com.dalmelor.exchanges.bean.rxbus.RxCommunityFollowBean;
import com.dalmelor.exchanges.common.utils.Constant;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.TopicPresenter;
import com.dalmelor.exchanges.ui.adpter.TopicAdapter;
import com.dalmelor.exchanges.view.TopicView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for TopicPresenter and as the listener for the share pop-up and comment pop-up,
 * which call back into onReport, onBlacklist, onDelete, managerBlackList and onAddComment.
 */
public class TopicFragment extends BaseFragment<TopicPresenter> implements TopicView, SharePopWindow.OnShareListener, AddCommentPopWindow.OnAddCommentListener {
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;

    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call for the rows to update.
     */
    private List<TopicListBean> mTopicList = new ArrayList<>();
    private TopicAdapter mTopicAdapter;
    private SharePopWindow mSharePopWindow;
    private AddCommentPopWindow mAddCommentPopWindow;
    private boolean mIsShowEdit = false;
    private boolean mIsShowFocus = false;
    /**
     * True from the moment a list request is sent until any of its three callbacks runs, so
     * loadMore cannot start a second request on top of it.
     */
    private boolean mIsLoadingList = false;
    /**
     * Set when a refresh is asked for during a load-more; the next list callback drops its own
     * result and starts the refresh instead.
     */
    private boolean mRefreshPending = false;
    /**
     * An empty value selects the general feed, which turns on blacklist filtering, the
     * shared-preferences cache and cache seeding in initView.
     */
    private String mUserId = "";
    private String mKeyStr = "";
    /**
     * One-based page index. loadMore raises it before sending, and the fail and error callbacks
     * lower it again.
     */
    private int page = 1;
    private int size = 20;

    //动画处理
    private ObjectAnimator outAnim;
    private ObjectAnimator inAnim;
    /**
     * Tracks whether the edit button is slid out, so each animation starts only once per change of
     * scroll direction.
     */
    private boolean ivEditHide;
    /**
     * Slide distance in pixels for the edit button, taken from 120 dp.
     */
    private int dy;

    /**
     * The bundle keys written here must match the ones read back in initView, and each has a
     * default there.
     */
    public static TopicFragment newInstance(boolean isShowEdit, String userId, String keyStr, boolean isShowFocus) {
        TopicFragment fragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SHOW_EDIT", isShowEdit);
        bundle.putBoolean("IS_SHOW_FOCUS", isShowFocus);
        bundle.putString("USER_ID", userId);
        bundle.putString("KEY_STR", keyStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View parent) {
        mIsShowEdit = getArguments().getBoolean("IS_SHOW_EDIT", false);
        mIsShowFocus = getArguments().getBoolean("IS_SHOW_FOCUS", false);
        mUserId = getArguments().getString("USER_ID", "");
        mKeyStr = getArguments().getString("KEY_STR", "");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvTopic.setLayoutManager(manager);
        ((SimpleItemAnimator) rvTopic.getItemAnimator()).setSupportsChangeAnimations(false);
        mTopicAdapter = new TopicAdapter(mTopicList);
        mTopicAdapter.setShowFocus(mIsShowFocus);
        mTopicAdapter.setEmptyView(R.layout.common_list_empty);
        rvTopic.setAdapter(mTopicAdapter);
        ivEdit.setVisibility(mIsShowEdit ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner is shown before the first request and is cleared by the success, fail or
        // error callback, unless a pending refresh takes over.
        mSwipeRefreshLayout.setRefreshing(true);
        // The cache is used only for the general feed and only while the list is empty. It shows
        // the last filtered first page at once, and the page-1 success callback later clears and
        // replaces it.
        if (TextUtils.isEmpty(mUserId) && mTopicList != null && mTopicList.size() == 0
                && !TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_COMMUNITY_TOPIC_LIST_CACHE"))) {
            mTopicList.addAll(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_COMMUNITY_TOPIC_LIST_CACHE"), TopicListBean.class));
            mTopicAdapter.notifyDataSetChanged();
        }

        ivEditHide = false;
        dy = DensityUtil.dip2px(getContext(), 120);
        // The in animation moves the button from dy back to 0, and the out animation pushes it
        // down by dy.
        inAnim = ObjectAnimator.ofFloat(ivEdit, "translationY", new float[]{dy, 0});
        outAnim = ObjectAnimator.ofFloat(ivEdit, "translationY", new float[]{0, dy});
    }

    @Override
    public void initData() {
        // Resetting to page 1 makes the success callback clear the list, so a refresh replaces the
        // content rather than appending to it. A refresh asked for while a load-more request is in
        // flight is held back until that response arrives.
        if (mIsLoadingList && page > 1) {
            mRefreshPending = true;
            return;
        }
        page = 1;
        mPresenter.getTopicList(mUserId, mKeyStr, page, size);
        mIsLoadingList = true;
    }

    /**
     * The page is raised before the call so that the response handler sees the new value. For
     * example, page 2 becomes 3 and page 3 is requested, and a failure sets it back to 2.
     */
    private void loadMore() {
        if (!mIsLoadingList) {
            mIsLoadingList = true;
            page++;
            mPresenter.getTopicList(mUserId, mKeyStr, page, size);
        }
    }

    /**
     * Starts a refresh that was held back while a load-more request was in flight. Returns true if
     * the response that just arrived is to be ignored.
     */
    private boolean startPendingRefresh() {
        if (!mRefreshPending) {
            return false;
        }
        mRefreshPending = false;
        // This runs initData with mIsLoadingList already false, so the deferred refresh is not
        // held back again.
        initData();
        return true;
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        mTopicAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // In onScrolled the dy parameter hides the field of the same name. Here it is the scroll
        // delta, while the animators use the field's slide distance.
        rvTopic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The 5-pixel threshold ignores small jitter. Scrolling the content down hides the
                // button, and scrolling up brings it back.
                if (dy > 5) {
                    if (!ivEditHide && outAnim != null) {
                        outAnim.setDuration(300);
                        outAnim.start();
                        ivEditHide = true;
                    }
                } else if (dy < -5) {
                    if (ivEditHide && inAnim != null) {
                        inAnim.setDuration(300);
                        inAnim.start();
                        ivEditHide = false;
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mTopicAdapter.addChildClickViewIds(R.id.cv_root, R.id.ll_topic_content_father, R.id.iv_avatar,
                R.id.tv_nickname, R.id.cv_original, R.id.ll_original, R.id.tv_focus_status,
                R.id.tv_forward, R.id.tv_comment, R.id.tv_praise, R.id.iv_more);
        mTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A topic with no follow state is treated as the user's own post, which opens the
            // user's own dynamics page instead of a third-party profile.
            boolean isMySelf = mTopicList.get(position).getFocusUser() == null ? true : false;
            switch (view.getId()) {
                case R.id.cv_root:
                case R.id.ll_topic_content_father:
                    Bundle topicDetailBundle = new Bundle();
                    topicDetailBundle.putString("TOPIC_ID", mTopicList.get(position).getId());
                    // Detail is opened for a result, so changes made there come back through
                    // onActivityResult.
                    openActivity(TopicDetailActivity.class, Constant.REQ_TOPIC_DETAIL_ACTIVITY, topicDetailBundle);
                    break;
                case R.id.iv_avatar:
                case R.id.tv_nickname:
                    if (isMySelf) {
                        openActivity(MyDynamicsActivity.class);
                    } else {
                        Bundle thirdDynamicBundle = new Bundle();
                        thirdDynamicBundle.putString("USER_ID", mTopicList.get(position).getCreateId());
                        openActivity(ThirdDynamicsActivity.class, thirdDynamicBundle);
                    }
                    break;
                case R.id.cv_original:
                case R.id.ll_original:
                    Bundle originalTopicDetailBundle = new Bundle();
                    // For a forwarded topic, the original post's id is opened instead of the
                    // forward's id.
                    originalTopicDetailBundle.putString("TOPIC_ID", mTopicList.get(position).getOriginalTalkId());
                    openActivity(TopicDetailActivity.class, Constant.REQ_TOPIC_DETAIL_ACTIVITY, originalTopicDetailBundle);
                    break;
                case R.id.tv_focus_status:
                    //关注
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                    } else {
                        // A value of 0 means the author is not followed, so the tap follows; 1
                        // unfollows. Any other value does nothing.
                        switch (mTopicList.get(position).getFocusUser()) {
                            case 0:
                                mPresenter.addFollow(mTopicList.get(position).getCreateId());
                                break;
                            case 1:
                                mPresenter.removeFollow(mTopicList.get(position).getCreateId());
                                break;
                        }
                    }
                    break;
                case R.id.tv_forward:
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TOPIC_LIST_BEAN", mTopicList.get(position));
                        openActivity(TopicForwardActivity.class, bundle);
                    }
                    break;
                case R.id.tv_comment:
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                    } else {
                        // Any earlier pop-up is dismissed and dropped so that only one exists and
                        // it is bound to the tapped topic.
                        if (mAddCommentPopWindow != null) {
                            if (mAddCommentPopWindow.isShowing()) {
                                mAddCommentPopWindow.dismiss();
                            }
                            mAddCommentPopWindow = null;
                        }
                        mAddCommentPopWindow = new AddCommentPopWindow(getContext(), mTopicList.get(position));
                        mAddCommentPopWindow.setOnAddCommentListener(this);
                        if (!mAddCommentPopWindow.isShowing()) {
                            mAddCommentPopWindow.showAsDropDown(rvTopic);
                            mAddCommentPopWindow.showSoftInput();
                        }
                    }
                    break;
                case R.id.tv_praise:
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                    } else {
                        // A null support state means not yet praised, so the tap praises; 0 means
                        // praised, so the tap removes the praise. refreshPraiseCount keeps this
                        // encoding after each success.
                        if (mTopicList.get(position).getIsSupport() == null) {
                            mPresenter.topicSupport(mTopicList.get(position).getId());
                        } else if (mTopicList.get(position).getIsSupport() == 0) {
                            mPresenter.removeTopicSupport(mTopicList.get(position).getId());
                        }
                    }
                    break;
                case R.id.iv_more:
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                    } else {
                        // The share pop-up is rebuilt for each tap in the same way, so its report,
                        // blacklist and delete callbacks always refer to the tapped topic.
                        if (mSharePopWindow != null) {
                            if (mSharePopWindow.isShowing()) {
                                mSharePopWindow.dismiss();
                            }
                            mSharePopWindow = null;
                        }
                        mSharePopWindow = new SharePopWindow(getContext(), mTopicList.get(position));
                        mSharePopWindow.setOnShareListener(this);
                        if (!mSharePopWindow.isShowing()) {
                            mSharePopWindow.showAsDropDown(rvTopic);
                        }
                    }
                    break;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected TopicPresenter createPresenter() {
        return new TopicPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The RxBus subscription is made here, while the layout is being supplied, and is paired
        // with the unregister call in onDestroy.
        RxBus.getDefault().register(this);
        return R.layout.fragment_topic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_edit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(PublishTopicActivity.class);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns the updated topic, and refreshItem merges it into the matching
        // row.
        if (requestCode == Constant.REQ_TOPIC_DETAIL_ACTIVITY && resultCode == Activity.RESULT_OK) {
            TopicListBean bean = (TopicListBean) data.getSerializableExtra("TOPIC_LIST_BEAN");
            refreshItem(bean);
        }
    }

    @Override
    public void onReport(String talkId, String reason) {
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
        } else {
            // The report passes the fixed argument "1" with the topic id and the reason chosen in
            // the share pop-up.
            mPresenter.addTipOff(talkId, "1", reason);
        }
    }

    @Override
    public void onBlacklist(String blackUserId, boolean isAdd) {
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
        } else {
            // The pop-up decides the direction, and the success callbacks post the change on
            // RxBus.
            if (isAdd) {
                mPresenter.addBlack(blackUserId);
            } else {
                mPresenter.removeBlack(blackUserId);
            }
        }
    }

    @Override
    public void onDelete(String talkId) {
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
        } else {
            mPresenter.removeTopic(talkId);
        }
    }

    @Override
    public void managerBlackList() {
        openActivity(BlacklistActivity.class);
    }

    /**
     * A successful follow is broadcast instead of being applied here, so this list and any other
     * registered list update every topic by that author through refreshFollowStatus.
     */
    @Override
    public void addFollowSuccess(String attentionUid) {
        ToastUtil.shortToast(getString(R.string.add_follow_success));
        RxCommunityFollowBean bean = new RxCommunityFollowBean();
        bean.setFollowId(attentionUid);
        bean.setIsFocus(1);
        bean.setRefreshFollowTopicList(true);
        RxBus.getDefault().post(bean);
    }

    @Override
    public void onError() {

    }

    @Override
    public void addFollowError() {
    }

    @Override
    public void removeFollowError() {
    }

    @Override
    public void addFollowFail(int code, String message) {

    }

    @Override
    public void removeFollowSuccess(String attentionUid) {
        ToastUtil.shortToast(getString(R.string.remove_follow_success));
        // Mirrors addFollowSuccess, but with a follow state of 0.
        RxCommunityFollowBean bean = new RxCommunityFollowBean();
        bean.setFollowId(attentionUid);
        bean.setIsFocus(0);
        bean.setRefreshFollowTopicList(true);
        RxBus.getDefault().post(bean);
    }

    @Override
    public void removeFollowFail(int code, String message) {
    }

    /**
     * mIsLoadingList is cleared first so that a pending refresh started by startPendingRefresh can
     * send its request, and the page that just arrived is then thrown away.
     */
    @Override
    public void getTopicListSuccess(TopicListWrapperBean data) {
        mIsLoadingList = false;
        if (startPendingRefresh()) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            // Clearing on page 1 also removes entries seeded from the cache, so a refresh replaces
            // the content.
            mTopicList.clear();
        }
        List<TopicListBean> beans = new ArrayList<>();
        // The general feed keeps only topics whose author is not blacklisted (null or 0) and
        // caches the filtered page 1. A user's own feed keeps everything the server sent.
        if (TextUtils.isEmpty(mUserId)) {
            for (TopicListBean bean : data.getCommunityTalkListVOS()) {
                if (bean.getIsBlack() == null || bean.getIsBlack() == 0) {
                    beans.add(bean);
                }
            }
            if (page == 1) {
                ShareprefUtils.saveString(getContext(), "KEY_COMMUNITY_TOPIC_LIST_CACHE", GsonUtils.createJsonStr(beans));
            }
        } else {
            beans.addAll(data.getCommunityTalkListVOS());
        }
        // A short server page means no more data. For example, 20 items with size 20 allows another
        // load, while 13 items ends paging. An empty first page reports a failure, and an empty
        // later page ends paging only when the server page is short.
        if (beans.size() > 0) {
            mTopicList.addAll(beans);
            mTopicAdapter.notifyDataSetChanged();
            // The check uses the server's count, not the filtered one. For example, 20 returned
            // with 3 blacklisted shows 17 rows and still allows another load.
            if (data.getCommunityTalkListVOS().size() < size) {
                mTopicAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mTopicAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (page == 1) {
                mTopicAdapter.getLoadMoreModule().loadMoreFail();
            } else if (data.getCommunityTalkListVOS().size() < size) {
                mTopicAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mTopicAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * Lowering the page lets the next load-more ask for the same page again. For example, a failed
     * page 3 sets page back to 2, and the retry requests 3. A failed page 1 stays at 1.
     */
    @Override
    public void getTopicListFail(int code, String message) {
        mIsLoadingList = false;
        if (startPendingRefresh()) {
            return;
        }
        if (page > 1) {
            page--;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mTopicAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * A transport error is handled the same way as a server failure.
     */
    @Override
    public void getTopicListError() {
        mIsLoadingList = false;
        if (startPendingRefresh()) {
            return;
        }
        if (page > 1) {
            page--;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mTopicAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void addTipOffSuccess() {
        ToastUtil.shortToast(getString(R.string.tipoff_success));
    }

    @Override
    public void addTipOffFail(int code, String message) {
        // The server message is shown as is.
        ToastUtil.shortToast(message);
    }

    @Override
    public void addTipOffError() {
    }

    @Override
    public void addBlackSuccess(String blackUserId) {
        // As with follow, the change is broadcast, and refreshBlackStatus applies it to every list
        // that is listening.
        ToastUtil.shortToast(getString(R.string.black_success));
        RxCommunityBlackBean bean = new RxCommunityBlackBean();
        bean.setBlackUserId(blackUserId);
        bean.setBlack(true);
        RxBus.getDefault().post(bean);
    }

    @Override
    public void addBlackFail(int code, String message) {
        ToastUtil.shortToast(message);
    }

    @Override
    public void addBlackError() {

    }

    @Override
    public void removeBlackSuccess(String blackUserId) {
        ToastUtil.shortToast(getString(R.string.remove_black_success));
        RxCommunityBlackBean bean = new RxCommunityBlackBean();
        bean.setBlackUserId(blackUserId);
        bean.setBlack(false);
        RxBus.getDefault().post(bean);
    }

    @Override
    public void removeBlackFail(int code, String message) {
        ToastUtil.shortToast(message);
    }

    @Override
    public void removeBlackError() {

    }

    @Override
    public void createTopicCommentSuccess(String talkId) {
        ToastUtil.shortToast(getString(R.string.comment_success));
        // The count is raised locally by one instead of reloading the topic.
        refreshCommentCount(talkId);
    }

    @Override
    public void createTopicCommentFail(int code, String message) {
        ToastUtil.shortToast(message);
    }

    @Override
    public void createTopicCommentError() {

    }

    @Override
    public void topicSupportSuccess(String talkId) {
        // The local count and support state change only after the server confirms.
        refreshPraiseCount(talkId, true);
    }

    @Override
    public void topicSupportFail(int code, String message) {

    }

    @Override
    public void removeTopicSupportSuccess(String talkId) {
        refreshPraiseCount(talkId, false);
    }

    @Override
    public void removeTopicSupportFail(int code, String message) {

    }

    @Override
    public void removeTopicSuccess(String talkId) {
        ToastUtil.shortToast(getString(R.string.delete_success));
        // Only the first topic with that id is removed. The loop stops at once after the removal,
        // before the iterator moves on.
        for (TopicListBean bean : mTopicList) {
            if (bean.getId().equals(talkId)) {
                mTopicList.remove(bean);
                break;
            }
        }
        mTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeTopicFail(int code, String message) {
        ToastUtil.shortToast(message);
    }

    @Override
    public void forwardCommentTopicSuccess(Object data, String talkId) {
        ToastUtil.shortToast(getString(R.string.comment_forward_success));
        refreshCommentCount(talkId);
    }

    @Override
    public void forwardCommentTopicFail(int code, String message) {
        ToastUtil.shortToast(message);
    }

    @Override
    public void forwardCommentTopicError() {

    }

    /**
     * Every topic by the same author is updated, because one user may have several posts in the
     * list.
     */
    private void refreshFollowStatus(String userId, int isFocus) {
        for (TopicListBean bean : mTopicList) {
            if (bean.getCreateId().equals(userId)) {
                bean.setFocusUser(isFocus);
                mTopicAdapter.notifyItemChanged(mTopicList.indexOf(bean));
            }
        }
    }

    /**
     * Only the flag changes here. A blacklisted author's topics leave the general feed on the next
     * page-1 reload, where getTopicListSuccess filters them.
     */
    private void refreshBlackStatus(String userId, Integer isBlack) {
        for (TopicListBean bean : mTopicList) {
            if (bean.getCreateId().equals(userId)) {
                bean.setIsBlack(isBlack);
            }
        }
    }

    /**
     * Called after a plain comment and after a forward-with-comment, and each adds one to every
     * topic with that id.
     */
    private void refreshCommentCount(String talkId) {
        for (TopicListBean bean : mTopicList) {
            if (bean.getId().equals(talkId)) {
                bean.setCommentCount(bean.getCommentCount() + 1);
                mTopicAdapter.notifyItemChanged(mTopicList.indexOf(bean));
            }
        }
    }

    private void refreshPraiseCount(String talkId, boolean isPraise) {
        for (TopicListBean bean : mTopicList) {
            if (bean.getId().equals(talkId)) {
                // For example, a count of 7 becomes 8 with support state 0 after praising, and
                // removing the praise returns it to 7 with a null state.
                bean.setSupportCount(isPraise ? (bean.getSupportCount() + 1) : (bean.getSupportCount() - 1));
                bean.setIsSupport(isPraise ? 0 : null);
                mTopicAdapter.notifyItemChanged(mTopicList.indexOf(bean));
            }
        }
    }

    /**
     * Counts and support state are copied directly, while follow and blacklist changes spread to
     * every topic by the same author.
     */
    private void refreshItem(TopicListBean bean) {
        for (TopicListBean item : mTopicList) {
            if (item.getId().equals(bean.getId())) {
                item.setCommentCount(bean.getCommentCount());
                item.setSupportCount(bean.getSupportCount());
                item.setIsSupport(bean.getIsSupport());
                if (item.getFocusUser() != bean.getFocusUser()) {
                    refreshFollowStatus(bean.getCreateId(), bean.getFocusUser());
                }
                if (item.getIsBlack() != bean.getIsBlack()) {
                    refreshBlackStatus(item.getCreateId(), bean.getIsBlack());
                }
                mTopicAdapter.notifyItemChanged(mTopicList.indexOf(item));
            }
        }
    }

    @Override
    public void onAddComment(TopicListBean bean, String comment, boolean isForward) {
        if (isForward) {
            // Forwarding a topic that is itself a forward targets the original post and builds a
            // chain text. For example, comment "ok", nickname "A", id "7" and content "hi" give
            // "ok//@A: #nickname=A;id=7#hi".
            if (bean.isForwarding()) {
                //转发评论内容
                String forwardContent = comment + "//@" + bean.getNickName() +
                        ": #nickname=" + bean.getNickName() + ";id=" + bean.getCreateId() + "#" + bean.getContent();
                //转发原贴
                mPresenter.forwardCommentTopic(bean.getId(),
                        bean.getOriginalTalkId(),
                        bean.getOriginalTalkUserId(),
                        bean.getOriginalTalkNickname(),
                        bean.getOriginalTalkIconUrl(),
                        bean.getForwardingContent(),
                        bean.getForwardingImage(),
                        comment, forwardContent,
                        "", "");
            } else {
                // Forwarding a plain topic makes it the original, and an empty comment is replaced
                // by the localized default forward text.
                if (TextUtils.isEmpty(comment)) {
                    comment = getString(R.string.forward_topic);
                }
                //转发原贴
                mPresenter.forwardCommentTopic(bean.getId(),
                        bean.getId(),
                        bean.getCreateId(),
                        bean.getNickName(),
                        bean.getIconUrl(),
                        bean.getContent(),
                        StringUtils.stitchString(bean.getUriList()),
                        comment, comment,
                        "", "");
            }
        } else {
            // Without forwarding, only a comment on this topic is created.
            mPresenter.createTopicComment(bean.getId(), comment, "");
        }
        // The pop-up is closed right after the request is sent, without waiting for its result.
        if (mAddCommentPopWindow != null && mAddCommentPopWindow.isShowing()) {
            mAddCommentPopWindow.dismiss();
        }
        mAddCommentPopWindow.clearCommentStr();
    }

    /**
     * The checks are separate if statements rather than an else chain, and all run on the main
     * thread. Login and logout reload page 1, a deleted topic is removed by id, a plain
     * "REFRESH_TOPIC_LIST" event scrolls to the top and reloads, and follow and blacklist events
     * patch matching topics.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        if (event == null) {
            return;
        }
        if (event instanceof LogoutBusBean) {
            initData();
        }
        if (event instanceof LoginBusBean) {
            initData();
        }
        if ((event instanceof RxbusDeleteTopicBean)) {
            RxbusDeleteTopicBean bean = (RxbusDeleteTopicBean) event;
            for (TopicListBean topicListBean : mTopicList) {
                if (topicListBean.getId().equals(bean.getTopicId())) {
                    mTopicList.remove(topicListBean);
                    break;
                }
            }
            mTopicAdapter.notifyDataSetChanged();
        }
        // The match is on toString, so a posted String with this exact text triggers the reload.
        if ("REFRESH_TOPIC_LIST".equals(event.toString())) {
            rvTopic.scrollToPosition(0);
            initData();
        }
        if (event instanceof RxCommunityFollowBean) {
            RxCommunityFollowBean bean = (RxCommunityFollowBean) event;
            refreshFollowStatus(bean.getFollowId(), bean.getIsFocus());
        }
        if (event instanceof RxCommunityBlackBean) {
            RxCommunityBlackBean bean = (RxCommunityBlackBean) event;
            // The event's boolean becomes 1 or 0, the same values the feed filter checks.
            refreshBlackStatus(bean.getBlackUserId(), bean.isBlack() ? 1 : 0);
        }
    }
}

/*
 * Shows a paged feed of posts from followed users, first filled from a cached JSON copy of the
 * last first page and then from the presenter. Taps on a row open other screens or ask the
 * presenter to follow, like, comment, forward, report, block or delete. The fields page,
 * mIsLoadingList and mRefreshPending are shared by initData, loadMore and the three list
 * callbacks. Together they decide which request may go out and whether a reply is used or dropped
 * in favour of a held-back refresh. Several presenter success callbacks change beans in mTopicList
 * in place and notify the adapter. Follow and block changes are posted on RxBus and come back
 * through this fragment's own subscriber, which applies them to every post by that author.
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
import com.dalmelor.exchanges.presenter.FollowCommunityPresenter;
import com.dalmelor.exchanges.ui.adpter.TopicAdapter;
import com.dalmelor.exchanges.view.FollowCommunityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being the presenter's view, the fragment is the listener for both popups: SharePopWindow
 * calls back onReport, onBlacklist, onDelete and managerBlackList, and AddCommentPopWindow calls
 * back onAddComment.
 */
public class FollowCommunityFragment extends BaseFragment<FollowCommunityPresenter> implements FollowCommunityView, SharePopWindow.OnShareListener, AddCommentPopWindow.OnAddCommentListener {

    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The same list instance is handed to TopicAdapter and is never reassigned, so rows change by
     * mutating this list and then notifying the adapter.
     */
    private List<TopicListBean> mTopicList = new ArrayList<>();
    private TopicAdapter mTopicAdapter;
    private boolean mIsShowEdit = false;
    private boolean mIsShowFocus = false;
    /**
     * True while a list request is in flight. loadMore will not send another request while it is
     * set, and initData holds a refresh back only when it is set and page is above 1.
     */
    private boolean mIsLoadingList = false;
    /**
     * Page number of the last list request sent. It is raised before a load-more request goes out,
     * so the callbacks always see the page the reply belongs to.
     */
    private int page = 1;
    /**
     * Set when a refresh arrives while a load-more request is in flight; the next list callback
     * clears it and starts the refresh instead of using its reply.
     */
    private boolean mRefreshPending = false;
    /**
     * Page size sent with each request. A server page with fewer items than this marks the last
     * page.
     */
    private int size = 20;
    private SharePopWindow mSharePopWindow;
    private AddCommentPopWindow mAddCommentPopWindow;
    /**
     * Distance in pixels the publish button slides down to hide; the onScrolled parameter of the
     * same name shadows it inside the scroll listener.
     */
    private int dy;
    /**
     * Records whether the hide animation has run, so each animation starts once per direction
     * change instead of on every scroll event.
     */
    private boolean ivEditHide;
    private ObjectAnimator inAnim;
    private ObjectAnimator outAnim;

    /**
     * Both flags are stored under argument keys that initView reads back; isShowEdit toggles the
     * publish button and isShowFocus is passed to the adapter.
     */
    public static FollowCommunityFragment newInstance(boolean isShowEdit, boolean isShowFocus) {
        FollowCommunityFragment fragment = new FollowCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SHOW_EDIT", isShowEdit);
        bundle.putBoolean("IS_SHOW_FOCUS", isShowFocus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FollowCommunityPresenter createPresenter() {
        return new FollowCommunityPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registers with RxBus when the base class asks for the layout, so the @RxSubscribe method
        // can receive events; onDestroy unregisters.
        RxBus.getDefault().register(this);
        return R.layout.fragment_follow_community;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View contentView) {
        // Arguments are expected to come from newInstance; a missing key falls back to false.
        mIsShowEdit = getArguments().getBoolean("IS_SHOW_EDIT", false);
        mIsShowFocus = getArguments().getBoolean("IS_SHOW_FOCUS", false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTopic.setLayoutManager(linearLayoutManager);
        // 取消RecyclerView item刷新动画
        final RecyclerView.ItemAnimator itemAnimator = rvTopic.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // The adapter shows mTopicList directly, so the later cache load and every list change
        // only need a notify call.
        mTopicAdapter = new TopicAdapter(mTopicList);
        mTopicAdapter.setShowFocus(mIsShowFocus);
        mTopicAdapter.setEmptyView(R.layout.common_list_empty);
        rvTopic.setAdapter(mTopicAdapter);

        ivEdit.setVisibility(mIsShowEdit ? View.VISIBLE : View.GONE);

        // 第一次拉取数据时默认显示刷新控件
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setRefreshing(true);
        // The cache is read only into an empty list. It holds the filtered first page that
        // getTopicListSuccess saved, so the screen has content while the first request runs.
        if (mTopicList != null && mTopicList.size() == 0) {
            if (!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_COMMUNITY_FOLLOW_LIST_CACHE"))) {
                // 加载缓存
                mTopicList.addAll(GsonUtils.changeGsonToList(ShareprefUtils.getString(getContext(), "KEY_COMMUNITY_FOLLOW_LIST_CACHE"), TopicListBean.class));
                mTopicAdapter.notifyDataSetChanged();
            }
        }
        ivEditHide = false;
        // 120 dp converted to pixels by DensityUtil; the button slides by this distance.
        dy = DensityUtil.dip2px(getContext(), 120.0F);
        // inAnim brings the button from dy back to its resting place; outAnim moves it from rest
        // to dy below.
        inAnim = ObjectAnimator.ofFloat(ivEdit, "translationY", dy, 0);
        outAnim = ObjectAnimator.ofFloat(ivEdit, "translationY", 0, dy);
    }

    @Override
    public void initData() {
        // Refresh always restarts at page 1 and raises the loading flag, so load-more stays idle
        // until this response arrives. A refresh asked for while a load-more request is in flight
        // is held back until that response arrives.
        if (mIsLoadingList && page > 1) {
            mRefreshPending = true;
            return;
        }
        // Example: while page 3 is loading, a pull-to-refresh only sets mRefreshPending; when page
        // 3's reply comes, it is dropped and this method runs again and asks for page 1. While a
        // page-1 request is in flight, page is 1, so a second refresh sends another page-1
        // request.
        page = 1;
        mPresenter.getFollowTopicList(page, size);
        mIsLoadingList = true;
    }

    private void loadMore() {
        // Only one request at a time. Raising page before the call lets a failure callback step it
        // back by one.
        if (!mIsLoadingList) {
            mIsLoadingList = true;
            page = page + 1;
            mPresenter.getFollowTopicList(page, size);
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
        // Callers clear mIsLoadingList before calling, so this initData call is not held back
        // again and sends page 1.
        initData();
        return true;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh goes through initData, so it follows the same hold-back rule as any
        // other refresh.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);

        // The adapter's load-more module fires this near the end of the list; the list callbacks
        // keep its state through loadMoreComplete, loadMoreEnd and loadMoreFail.
        mTopicAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        rvTopic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Here dy is the scroll delta, not the field. Scrolling down more than 5 px hides
                // the button and scrolling up more than 5 px shows it; smaller moves are ignored.
                if (dy > 5) {
                    if (!ivEditHide && outAnim != null) {
                        outAnim.setDuration(300);//动画
                        outAnim.start();
                        ivEditHide = true;
                    }

                } else if (dy < -5) {

                    if (ivEditHide && inAnim != null) {
                        inAnim.setDuration(300);//动画
                        inAnim.start();
                        ivEditHide = false;
                    }
                }
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Only views registered here reach the child-click listener below.
        mTopicAdapter.addChildClickViewIds(R.id.cv_root, R.id.ll_topic_content_father , R.id.iv_avatar,
                R.id.tv_nickname, R.id.cv_original, R.id.ll_original, R.id.tv_focus_status,
                R.id.tv_forward, R.id.tv_comment, R.id.tv_praise, R.id.iv_more);

        mTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A null follow status is taken to mean the post belongs to the current user; it
            // decides whether tapping the avatar or name opens the user's own dynamics or another
            // user's.
            boolean isMine = mTopicList.get(position).getFocusUser() == null;
            switch (view.getId()) {
                case R.id.cv_root:
                case R.id.ll_topic_content_father:
                    // 跳转帖子详情
                    Bundle topicDetailBundle = new Bundle();
                    topicDetailBundle.putString("TOPIC_ID", mTopicList.get(position).getId());
                    // Opened for a result so onActivityResult can merge counts, like, follow and
                    // block changes back into the row.
                    openActivity(TopicDetailActivity.class, Constant.REQ_TOPIC_DETAIL_ACTIVITY, topicDetailBundle);
                    break;
                case R.id.cv_original:
                case R.id.ll_original:
                    // 跳转原帖详情
                    Bundle originalTopicDetailBundle = new Bundle();
                    originalTopicDetailBundle.putString("TOPIC_ID", mTopicList.get(position).getOriginalTalkId());
                    openActivity(TopicDetailActivity.class, Constant.REQ_TOPIC_DETAIL_ACTIVITY, originalTopicDetailBundle);
                    break;
                case R.id.iv_avatar:
                case R.id.tv_nickname:
                    // 点击头像&昵称
                    if (isMine) {
                        // 跳转个人动态（自己）
                        openActivity(MyDynamicsActivity.class);
                    } else {
                        // 跳转第三方个人动态
                        Bundle thirdDynamicBundle = new Bundle();
                        thirdDynamicBundle.putString("USER_ID", mTopicList.get(position).getCreateId());
                        openActivity(ThirdDynamicsActivity.class, thirdDynamicBundle);
                    }
                    break;
                case R.id.tv_focus_status:
                    // 关注&取关
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                        return;
                    }
                    // A status of 0 asks to follow and 1 asks to unfollow; any other value does
                    // nothing. The row is not changed here but when the success callback's RxBus
                    // event comes back.
                    switch (mTopicList.get(position).getFocusUser()) {
                        case 0:
                            // 添加关注
                            mPresenter.addFollow(mTopicList.get(position).getCreateId());
                            break;
                        case 1:
                            // 移除关注
                            mPresenter.removeFollow(mTopicList.get(position).getCreateId());
                            break;
                    }
                    break;
                case R.id.tv_forward:
                    // 转发
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                        return;
                    }
                    Bundle forwardTopicBundle = new Bundle();
                    // The whole bean is passed, serialized, to the forward screen.
                    forwardTopicBundle.putSerializable("TOPIC_LIST_BEAN", mTopicList.get(position));
                    openActivity(TopicForwardActivity.class, forwardTopicBundle);
                    break;
                case R.id.tv_comment:
                    // 评论
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                        return;
                    }
                    // Any earlier comment popup is dismissed and dropped, so only one is on
                    // screen. Each one is bound to the tapped post and reports back through
                    // onAddComment.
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
                    break;
                case R.id.tv_praise:
                    // 点赞
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                        return;
                    }
                    // A null like state means not liked and sends a like; 0 means liked and
                    // removes it. refreshPraiseCount writes these same two values after success.
                    if (mTopicList.get(position).getIsSupport() == null) {
                        mPresenter.topicSupport(mTopicList.get(position).getId());
                    } else if (mTopicList.get(position).getIsSupport() == 0) {
                        mPresenter.removeTopicSupport(mTopicList.get(position).getId());
                    }
                    break;
                case R.id.iv_more:
                    // 更多弹窗
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                        return;
                    }
                    if (mSharePopWindow != null) {
                        if (mSharePopWindow.isShowing()) {
                            mSharePopWindow.dismiss();
                        }
                        mSharePopWindow = null;
                    }
                    // A new share popup is built for the tapped post each time, replacing any
                    // earlier one; its actions come back through the OnShareListener methods
                    // below.
                    mSharePopWindow = new SharePopWindow(getContext(), mTopicList.get(position));
                    mSharePopWindow.setOnShareListener(this);
                    if (!mSharePopWindow.isShowing()) {
                        mSharePopWindow.showAsDropDown(rvTopic);
                    }
                    break;
            }
        });

    }

    /**
     * The publish button asks for login before opening the publish screen.
     */
    @OnClick({R.id.iv_edit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                // 发表帖子
                openActivity(PublishTopicActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQ_TOPIC_DETAIL_ACTIVITY && resultCode == Activity.RESULT_OK) {
            // The detail screen returns the updated bean, and refreshItem copies its changed
            // fields into the row with the same id.
            TopicListBean topicListBean = (TopicListBean) data.getSerializableExtra("TOPIC_LIST_BEAN");
            refreshItem(topicListBean);
        }
    }

    @Override
    public void onReport(String topicId, String content) {
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
            return;
        }
        // Reporting needs login; the topic id and text go to the presenter with a fixed type
        // argument.
        mPresenter.addTipOff(topicId, "1", content);
    }

    @Override
    public void onBlacklist(String userId, boolean isBlack) {
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
            return;
        }
        // The popup's flag chooses between adding and removing the user from the block list.
        if (isBlack) {
            mPresenter.addBlack(userId);
        } else {
            mPresenter.removeBlack(userId);
        }
    }

    @Override
    public void onDelete(String topicId) {
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
            return;
        }
        mPresenter.removeTopic(topicId);
    }

    @Override
    public void managerBlackList() {
        openActivity(BlacklistActivity.class);
    }

    @Override
    public void onError() {

    }

    @Override
    public void addFollowSuccess(String userId) {
        ToastUtil.shortToast(getString(R.string.add_follow_success));

        // The list is not changed here. Posting with the refresh flag false makes
        // onRxBusMainEventThread call refreshFollowStatus, which marks every post by this user as
        // followed.
        RxCommunityFollowBean rxCommunityFollowBean = new RxCommunityFollowBean();
        rxCommunityFollowBean.setFollowId(userId);
        rxCommunityFollowBean.setIsFocus(1);
        rxCommunityFollowBean.setRefreshFollowTopicList(false);
        RxBus.getDefault().post(rxCommunityFollowBean);

    }

    @Override
    public void addFollowError() {

    }

    @Override
    public void addFollowFail(int code, String msg) {

    }

    @Override
    public void removeFollowSuccess(String userId) {
        ToastUtil.shortToast(getString(R.string.remove_follow_success));
        // Mirrors addFollowSuccess with status 0, so every post by the user shows as not followed.
        RxCommunityFollowBean rxCommunityFollowBean = new RxCommunityFollowBean();
        rxCommunityFollowBean.setFollowId(userId);
        rxCommunityFollowBean.setIsFocus(0);
        rxCommunityFollowBean.setRefreshFollowTopicList(false);
        RxBus.getDefault().post(rxCommunityFollowBean);

    }

    @Override
    public void removeFollowError() {

    }

    @Override
    public void removeFollowFail(int code, String msg) {

    }

    @Override
    public void getTopicListSuccess(TopicListWrapperBean data) {
        // The flag is cleared first so a pending refresh started just below can send its request.
        mIsLoadingList = false;
        if (startPendingRefresh()) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // A first-page reply replaces the list, while a later page is appended.
        if (page == 1) {
            mTopicList.clear();
        }

        ArrayList<TopicListBean> topicList = new ArrayList<>();
        // Only posts whose block flag is null or 0 are kept; any other value drops the post.
        for (TopicListBean topicListBean : data.getCommunityTalkListVOS()) {
            // 被屏蔽的帖子不能展示
            if (topicListBean.getIsBlack() == null || topicListBean.getIsBlack() == 0) {
                topicList.add(topicListBean);
            }
        }

        // The cache holds only the filtered first page; initView reads it back on the next start.
        if (page == 1) {
            // 刷新重置
            ShareprefUtils.saveString(getContext(), "KEY_COMMUNITY_FOLLOW_LIST_CACHE", GsonUtils.createJsonStr(topicList));
        }

        if (topicList.size() > 0) {
            mTopicList.addAll(topicList);
            // Paging is decided on the count the server returned before blocked posts are dropped;
            // with size 20, a page of 20 where 3 are blocked still keeps loading.
            if (data.getCommunityTalkListVOS().size() < size) {
                // 无下一页
                mTopicAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                // 有下一页
                mTopicAdapter.getLoadMoreModule().loadMoreComplete();

            }
        } else {
            // Every post on this page was filtered out or none came back; page 1 shows the failed
            // state, later pages end paging only when the server page is short.
            if (page == 1) {
                // 第一页数据被全部过滤了，没有数据
                mTopicAdapter.getLoadMoreModule().loadMoreFail();

            } else if (data.getCommunityTalkListVOS().size() < size) {
                mTopicAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mTopicAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        // A full notify is used because a first-page reply may have cleared the list as well as
        // added to it.
        mTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTopicListFail(int code, String msg) {
        mIsLoadingList = false;
        if (startPendingRefresh()) {
            return;
        }
        // A failed later page is stepped back, e.g. page 3 failing sets page to 2, so the next
        // load-more asks for page 3 again; page 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // The fail state lets the user trigger load-more again.
        mTopicAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getTopicListError() {
        // Handled the same way as getTopicListFail: the pending refresh wins, otherwise the page
        // is stepped back and load-more shows failure.
        mIsLoadingList = false;
        if (startPendingRefresh()) {
            return;
        }
        if (page > 1) {
            page = page - 1;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mTopicAdapter.getLoadMoreModule().loadMoreFail();

    }

    @Override
    public void addTipOffSuccess() {
        ToastUtil.shortToast(getString(R.string.tipoff_success));
    }

    @Override
    public void addTipOffError() {

    }

    @Override
    public void addTipOffFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void addBlackSuccess(String userId) {
        // The RxBus event carries true, which the subscriber turns into 1 and stores on every post
        // by that user.
        ToastUtil.shortToast(getString(R.string.black_success));

        RxCommunityBlackBean rxCommunityBlackBean = new RxCommunityBlackBean();
        rxCommunityBlackBean.setBlackUserId(userId);
        rxCommunityBlackBean.setBlack(true);
        RxBus.getDefault().post(rxCommunityBlackBean);
    }

    @Override
    public void addBlackError() {

    }

    @Override
    public void addBlackFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void removeBlackSuccess(String userId) {
        ToastUtil.shortToast(getString(R.string.remove_black_success));
        // The event carries false, so the subscriber stores 0 on the user's posts.
        RxCommunityBlackBean rxCommunityBlackBean = new RxCommunityBlackBean();
        rxCommunityBlackBean.setBlackUserId(userId);
        rxCommunityBlackBean.setBlack(false);
        RxBus.getDefault().post(rxCommunityBlackBean);
    }

    @Override
    public void removeBlackError() {

    }

    @Override
    public void removeBlackFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void createTopicCommentSuccess(String topicId) {
        ToastUtil.shortToast(getString(R.string.comment_success));
        // The comment count of the matching row goes up by one.
        refreshCommentCount(topicId);

    }

    @Override
    public void createTopicCommentError() {

    }

    @Override
    public void createTopicCommentFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void topicSupportSuccess(String topicId) {
        // Adds one to the like count and sets the like state to 0, the value the praise tap reads
        // as liked.
        refreshPraiseCount(topicId, true);
    }

    @Override
    public void topicSupportFail(int code, String msg) {

    }

    @Override
    public void removeTopicSupportSuccess(String topicId) {
        // Takes one off the like count and sets the like state back to null.
        refreshPraiseCount(topicId, false);
    }

    @Override
    public void removeTopicSupportFail(int code, String msg) {

    }

    @Override
    public void removeTopicSuccess(String topicId) {
        ToastUtil.shortToast(getString(R.string.delete_success));
        // Only the first post with this id is removed. The break also ends the for-each right
        // after the removal, which avoids a ConcurrentModificationException.
        for (TopicListBean topic : mTopicList) {
            if (topic.getId().equals(topicId)) {
                mTopicList.remove(topic);
                break;
            }
        }
        mTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeTopicFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void forwardCommentTopicSuccess(Object data, String topicId) {
        ToastUtil.shortToast(getString(R.string.comment_forward_success));
        // A forward with a comment also counts as a comment on the source post.
        refreshCommentCount(topicId);
    }

    @Override
    public void forwardCommentTopicError() {

    }

    @Override
    public void forwardCommentTopicFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * @param userId 关注用户id
     * */
    private void refreshFollowStatus( String userId , int focusUser) {
        // Every post by this author is updated and each changed row is notified one by one.
        for (TopicListBean topicListBean : mTopicList) {
            if (topicListBean.getCreateId().equals(userId)) {
                topicListBean.setFocusUser(focusUser);
                mTopicAdapter.notifyItemChanged(mTopicList.indexOf(topicListBean));
            }
        }
    }

    /**
     * @param userId 屏蔽用户id
     * */
    private void refreshBlackStatus( String userId , Integer isBlack) {
        // Only the stored flag changes here; no row is notified and no post is removed from the
        // list.
        for (TopicListBean topicListBean : mTopicList) {
            if (topicListBean.getCreateId().equals(userId)) {
                topicListBean.setIsBlack(isBlack);
            }
        }
    }

    /**
     * @param topicId 帖子id
     * */
    private void refreshCommentCount(String topicId) {
        for (TopicListBean topicListBean : mTopicList) {
            if (topicListBean.getId().equals(topicId)) {
                // Each post with a matching id gets its comment count raised by one and its row
                // redrawn.
                topicListBean.setCommentCount(topicListBean.getCommentCount() + 1);
                mTopicAdapter.notifyItemChanged(mTopicList.indexOf(topicListBean));
            }
        }
    }

    /**
     * @param topicId 帖子id
     * @param isAdd false移除赞，true添加赞
     * */
    private void refreshPraiseCount( String topicId , boolean isAdd) {
        for (TopicListBean topicListBean : mTopicList) {
            if (topicListBean.getId().equals(topicId)) {
                if (isAdd) {
                    topicListBean.setSupportCount(topicListBean.getSupportCount() + 1);
                    topicListBean.setIsSupport(0);
                } else {
                    // Removing a like lowers the count by one and sets the state to null, the
                    // inverse of the branch above.
                    topicListBean.setSupportCount(topicListBean.getSupportCount() - 1);
                    topicListBean.setIsSupport(null);
                }
                mTopicAdapter.notifyItemChanged(mTopicList.indexOf(topicListBean));
            }
        }
    }

    /**
     * @param topicListBean 新的数据
     */
    private void refreshItem(TopicListBean topicListBean) {
        // 更新本次改变对于数据
        for (TopicListBean topic : mTopicList) {
            // Counts and like state are copied straight from the returned bean. Follow and block
            // changes are applied through the helpers, so every post by that author changes too,
            // not just this one.
            if (topic.getId().equals(topicListBean.getId())) {
                topic.setCommentCount(topicListBean.getCommentCount());
                topic.setSupportCount(topicListBean.getSupportCount());
                topic.setIsSupport(topicListBean.getIsSupport());
                if (topic.getFocusUser() != topicListBean.getFocusUser()) {
                    refreshFollowStatus(topicListBean.getCreateId(), topicListBean.getFocusUser());
                }
                if (topic.getIsBlack() != topicListBean.getIsBlack()) {
                    refreshBlackStatus(topic.getCreateId(), topicListBean.getIsBlack());
                }
                // The row itself is redrawn after its fields and its author's other posts are
                // updated.
                mTopicAdapter.notifyItemChanged(mTopicList.indexOf(topic));
            }
        }
    }

    @Override
    public void onAddComment(TopicListBean dataitem, String commentStr, boolean isForward) {
        // Three paths: forwarding a forward, forwarding an original post, or adding a plain
        // comment.
        if (isForward) {
            // 转发评论
            if (dataitem.isForwarding()) {
                // 转发的转发要考虑原帖与被转发帖
                String forwardStr = commentStr + "//@" + dataitem.getNickName() + " :#" + "nickname=" + dataitem.getNickName() + ";id=" + dataitem.getCreateId() + "#" + dataitem.getContent();
                // A forward of a forward passes the root post's id, user, nickname, icon, content
                // and image, so the new post points at the root and not at the one in between.
                mPresenter.forwardCommentTopic(dataitem.getId(), dataitem.getOriginalTalkId(), dataitem.getOriginalTalkUserId(), dataitem.getOriginalTalkNickname(), dataitem.getOriginalTalkIconUrl(),
                        dataitem.getForwardingContent(), dataitem.getForwardingImage(), commentStr, forwardStr, "","");
            } else {
                // 转发自身不需要@名称
                if (TextUtils.isEmpty(commentStr)) {
                    // An empty comment is replaced by the forward_topic string, and the same text
                    // is sent both as the comment and as the forward content.
                    commentStr = getString(R.string.forward_topic);
                }
                // The tapped post is itself the original, so its own id, author, content and
                // joined image URIs are sent.
                mPresenter.forwardCommentTopic(dataitem.getId(), dataitem.getId(), dataitem.getCreateId(), dataitem.getNickName(),
                        dataitem.getIconUrl(), dataitem.getContent(), StringUtils.stitchString(dataitem.getUriList()),
                        commentStr, commentStr, "","");
            }
        } else {
            // 纯评论
            mPresenter.createTopicComment(dataitem.getId(), commentStr, "");
        }
        // The popup is dismissed once the request is sent and its text is cleared for the next
        // use.
        if (mAddCommentPopWindow != null) {
            if (mAddCommentPopWindow.isShowing()) {
                mAddCommentPopWindow.dismiss();
            }
        }
        mAddCommentPopWindow.clearCommentStr();
    }

    /***
     * RxBus 返回接收消息
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        // Null events are ignored; each of the checks below handles one event type.
        if (event == null) {
            return;
        }
        // Login and logout both reload from page 1, because the followed feed depends on the
        // account.
        if (event instanceof LogoutBusBean) { //退出账号
            initData();
        }

        if (event instanceof LoginBusBean) { //登录
            initData();
        }

        // A post deleted on another screen is removed here in the same way as in
        // removeTopicSuccess.
        if (event instanceof RxbusDeleteTopicBean) { //删除帖子
            RxbusDeleteTopicBean rxbusDeleteTopicBean = (RxbusDeleteTopicBean) event;
            for (TopicListBean topic : mTopicList) {
                if (topic.getId().equals(rxbusDeleteTopicBean.getTopicId())) {
                    mTopicList.remove(topic);
                    break;
                }
            }
            mTopicAdapter.notifyDataSetChanged();
        }

        if (event instanceof RxCommunityFollowBean) {
            // 刷新关注状态或者其他状态
            RxCommunityFollowBean rxCommunityFollowBean = (RxCommunityFollowBean) event;
            // Senders choose between a full reload and a status change in place; this fragment's
            // own follow callbacks always ask for the change in place.
            if (rxCommunityFollowBean.isRefreshFollowTopicList()) {
                // 刷新列表
                initData();
            } else {
                // 刷新改变的状态
                refreshFollowStatus(rxCommunityFollowBean.getFollowId(), rxCommunityFollowBean.getIsFocus());
            }

        }

        if (event instanceof RxCommunityBlackBean) {
            // 刷新屏蔽状态
            RxCommunityBlackBean rxCommunityBlackBean = (RxCommunityBlackBean) event;
            // The event's boolean is stored on the beans as 1 or 0, the values the list filter in
            // getTopicListSuccess checks.
            refreshBlackStatus(rxCommunityBlackBean.getBlackUserId(), rxCommunityBlackBean.isBlack() ? 1 : 0);
        }
    }
}

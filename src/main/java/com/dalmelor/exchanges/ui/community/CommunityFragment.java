package com.dalmelor.exchanges.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.CommunityMsgCountBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.SearchNickNameBean;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.CommunityPresenter;
import com.dalmelor.exchanges.ui.community.message_center.MessageCenterActivity;
import com.dalmelor.exchanges.view.CommunityView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区
 * The community tab of MainActivity. Two feeds page in vp_community, picked by the radio tabs
 * above them: the square (TopicFragment, all users' topics, with follow buttons) and following
 * (FollowCommunityFragment, the topics of followed users); both carry the publish button
 * (iv_edit → PublishTopicActivity). The header opens the user search (SearchUsersActivity; a user
 * picked there opens their page) and the message centre, whose badge shows the unread count of
 * @me, comments, likes and notices. Search and message centre need a login.
 * <p>
 * The default list of users to @ is fetched here into the cache SearchUsersActivity reads first
 * ("KEY_CAN_AT_DEFAULT_USER"), so the picker shows it at once.
 */
public class CommunityFragment extends BaseFragment<CommunityPresenter> implements CommunityView {

    /**
     * Request code of the user search; a user picked there comes back under "USER".
     */
    private static final int REQUEST_SEARCH_USER = 11007;

    @BindView(R.id.rg_community)
    RadioGroup rgCommunity;
    @BindView(R.id.rb_square)
    RadioButton rbSquare;
    @BindView(R.id.rb_follow)
    RadioButton rbFollow;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.vp_community)
    ViewPager vpCommunity;

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected CommunityPresenter createPresenter() {
        return new CommunityPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registered for the fragment's whole life (unregistered in onDestroy), for the count
        // pushed over MQTT and for login changes.
        RxBus.getDefault().register(this);
        return R.layout.fragment_community;
    }

    @Override
    public void initView(View rootView) {
        // Page 0 the square (all users, edit button, follow buttons), page 1 the following feed
        // (edit button; every author there is followed already).
        mFragments.add(TopicFragment.newInstance(true, "", "", true));
        mFragments.add(FollowCommunityFragment.newInstance(true, false));
        vpCommunity.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
    }

    @Override
    public void initData() {
        // The @ list is cached for the picker; the unread count is asked for on every showing
        // (onResume, onHiddenChanged).
        if (GlobalVariable.isLogined()) {
            mPresenter.getDefaultUserList();
        }
    }

    @Override
    public void initListener() {
        rgCommunity.setOnCheckedChangeListener((group, checkedId) -> {
            vpCommunity.setCurrentItem(checkedId == R.id.rb_follow ? 1 : 0);
        });
        // A swipe between the feeds moves the tab mark with it.
        vpCommunity.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 1 ? rbFollow : rbSquare).setChecked(true);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Also on the way back from the message centre, which marks messages read. MainActivity
        // keeps the other tabs hidden, and a hidden tab asks for nothing.
        if (!isHidden()) {
            refreshMsgCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshMsgCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void refreshMsgCount() {
        if (GlobalVariable.isLogined()) {
            mPresenter.getCommunityMsgCount();
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_message})
    public void onClick(View view) {
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search:
                openActivity(SearchUsersActivity.class, REQUEST_SEARCH_USER);
                break;
            case R.id.tv_message:
                openActivity(MessageCenterActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked user's page opens, as a tapped @mention does.
        if (requestCode == REQUEST_SEARCH_USER && resultCode == Activity.RESULT_OK
                && data != null && data.getSerializableExtra("USER") != null) {
            SearchNickNameBean user = (SearchNickNameBean) data.getSerializableExtra("USER");
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID", user.getId());
            openActivity(ThirdDynamicsActivity.class, bundle);
        }
    }

    /**
     * The badge shows the sum of the four unread counts: hidden at 0, "99..." above 99, a circle
     * below 10 and a padded pill from 10, as in MessageCenterActivity.
     */
    private void showMsgCount(CommunityMsgCountBean bean) {
        int count = bean.getCountNotice() + bean.getCountComment() + bean.getCountCall() + bean.getCountSupport();
        if (count > 0) {
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText(count > 99 ? "99..." : count + "");
            if (count < 10) {
                tvMsgCount.setBackgroundResource(R.drawable.circle_ff6b39);
                tvMsgCount.setPadding(0, 0, 0, 0);
            } else {
                tvMsgCount.setBackgroundResource(R.drawable.rect_corner_360_ff6b39);
                tvMsgCount.setPadding(DensityUtil.dip2px(getContext(), 5), 0, DensityUtil.dip2px(getContext(), 5), 0);
            }
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCommunityMsgCountSuccess(CommunityMsgCountBean data) {
        if (data != null) {
            showMsgCount(data);
        }
    }

    /**
     * A failed count keeps the badge as it was; the tab asks again when it is shown next.
     */
    @Override
    public void getCommunityMsgCountFail(String msg) {

    }

    @Override
    public void getCommunityMsgCountError() {

    }

    @Override
    public void getDefaultUserListSuccess(ArrayList<SearchNickNameBean> data) {
        // Same key and form as SearchUsersActivity writes.
        if (data != null) {
            ShareprefUtils.saveString(getContext(), "KEY_CAN_AT_DEFAULT_USER", GsonUtils.createJsonStr(data));
        }
    }

    /**
     * Without the cache SearchUsersActivity asks for the list itself.
     */
    @Override
    public void getDefaultUserListFail(String msg) {

    }

    @Override
    public void getDefaultUserListError() {

    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        if (event == null) {
            return;
        }
        // The counts pushed over MQTT (user/<token>/count_comment_call_support).
        if (event instanceof CommunityMsgCountBean) {
            showMsgCount((CommunityMsgCountBean) event);
        }
        // A login fetches the new account's count and @ list; a logout (login false) hides the
        // badge.
        if (event instanceof LoginBusBean) {
            if (Boolean.TRUE.equals(((LoginBusBean) event).getLogin())) {
                initData();
                if (!isHidden()) {
                    refreshMsgCount();
                }
            } else {
                tvMsgCount.setVisibility(View.GONE);
            }
        }
    }
}

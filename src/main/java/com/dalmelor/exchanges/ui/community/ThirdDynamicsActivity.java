/*
 * Shows another user's community profile: the user id arrives as the USER_ID intent extra, a
 * TopicFragment for that id fills the body, and two presenter requests fill the header. The
 * topic-list reply supplies nickname, avatar and the follow status kept in mFollowStatus. The
 * community-data reply supplies counts, intro and certification badges. Taps on either follow
 * button read mFollowStatus to choose follow or unfollow, the success callbacks rewrite it and
 * broadcast the change over RxBus, and onBackPressed hands the final status back to the caller.
 */
package com.dalmelor.exchanges.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CommunityDataBean;
import com.dalmelor.exchanges.bean.TopicListWrapperBean;
import com.dalmelor.exchanges.bean.rxbus.RxCommunityFollowBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.CommunityAuthTextView;
import com.dalmelor.exchanges.presenter.ThirdDynamicsPresenter;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.ThirdDynamicsView;

public class ThirdDynamicsActivity extends BaseActivity<ThirdDynamicsPresenter> implements ThirdDynamicsView {
    @BindView(R.id.iv_bar_avatar)
    ImageView ivBarAvatar;
    @BindView(R.id.tv_bar_nickname)
    TextView tvBarNickname;
    @BindView(R.id.tv_bar_focus_status)
    TextView tvBarFocusStatus;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_auth_status)
    ImageView ivAuthStatus;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_focus_status)
    TextView tvFocusStatus;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.tv_auth_id)
    TextView tvAuthId;
    @BindView(R.id.tv_auth_community)
    CommunityAuthTextView tvAuthCommunity;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Taken from the USER_ID extra in initView; it is used by the fragment, both requests, follow
     * actions and the result intent.
     */
    private String mUserId;
    /**
     * Null until getTopicListSuccess runs, so follow taps are ignored and no result is returned
     * before then; 0 means not followed, and 1 and 2 are both treated as followed.
     */
    private Integer mFollowStatus;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_third_dynamics;
    }

    @Override
    public void initView() {
        mUserId = getIntent().getStringExtra("USER_ID");

        // The fragment is created from the same user id so the list below the header belongs to
        // this profile.
        TopicFragment fragment = TopicFragment.newInstance(false, mUserId, "", false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment).show(fragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of possibly losing this transaction.
        transaction.commitAllowingStateLoss();

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. The compact avatar, name and follow button appear once the offset reaches the
        // header height, e.g. a 300 px header shows them at -300 and hides them at -299.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset <= -headLayout.getHeight()) {
                //完全不展示
                ivBarAvatar.setVisibility(View.VISIBLE);
                tvBarNickname.setVisibility(View.VISIBLE);
                tvBarFocusStatus.setVisibility(View.VISIBLE);
            } else {
                ivBarAvatar.setVisibility(View.GONE);
                tvBarNickname.setVisibility(View.GONE);
                tvBarFocusStatus.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Fills both the large header and the collapsed bar with the same name and avatar; with no
     * icon URL, a circle bitmap drawn from the shortened nickname stands in for the photo.
     */
    private void initTop(String nickname, String iconUrl) {
        tvBarNickname.setText(nickname);
        tvNickname.setText(nickname);
        if (TextUtils.isEmpty(iconUrl)) {
            GlideUtils.getInstance(this).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(nickname)), ivAvatar);
            GlideUtils.getInstance(this).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(nickname)), ivBarAvatar);
        } else {
            GlideUtils.getInstance(this).loadCircle2(iconUrl, ivAvatar);
            GlideUtils.getInstance(this).loadCircle2(iconUrl, ivBarAvatar);
        }
    }

    /**
     * Null hides both follow buttons. 0 shows the "add focus" style and 1 or 2 the "already
     * focused" style, while any other value leaves both views as they were. Only the large button
     * gets a background; the bar button changes text and colour only.
     */
    private void setFocusStatus(Integer status) {
        if (status == null) {
            tvFocusStatus.setVisibility(View.GONE);
            tvBarFocusStatus.setVisibility(View.GONE);
        } else {
            switch (status) {
                case 0:
                    tvFocusStatus.setText(getString(R.string.add_focus));
                    tvFocusStatus.setTextColor(getResources().getColor(R.color.white));
                    tvFocusStatus.setBackgroundResource(R.drawable.rect_corner_360_blue);

                    tvBarFocusStatus.setText(getString(R.string.add_focus));
                    tvBarFocusStatus.setTextColor(getResources().getColor(R.color.color_157EFB));
                    break;
                case 1:
                case 2:
                    tvFocusStatus.setText(getString(R.string.already_focus));
                    tvFocusStatus.setTextColor(getResources().getColor(R.color.color_8d9fac));
                    tvFocusStatus.setBackgroundResource(R.drawable.rect_corner_360_f8f8f8);

                    tvBarFocusStatus.setText(getString(R.string.already_focus));
                    tvBarFocusStatus.setTextColor(getResources().getColor(R.color.color_8c9fad));
                    break;
            }
        }
    }

    @Override
    public void initData() {
        // Only the follow status, nickname and icon URL of this reply are read, in
        // getTopicListSuccess.
        mPresenter.getTopicList(mUserId, "", 1, 1);
        mPresenter.getCommunityData(mUserId);
    }

    @Override
    protected ThirdDynamicsPresenter createPresenter() {
        return new ThirdDynamicsPresenter(this);
    }

    @OnClick({R.id.image_back, R.id.tv_bar_focus_status, R.id.tv_focus_status, R.id.tv_auth_community})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            // Both follow buttons share one path; the request sent depends on mFollowStatus, which
            // changes only when a success callback arrives.
            case R.id.tv_focus_status:
            case R.id.tv_bar_focus_status:
                if (mFollowStatus == null) {
                    return;
                }
                switch (mFollowStatus) {
                    case 0:
                        mPresenter.addFollow(mUserId);
                        break;
                    case 1:
                    case 2:
                        mPresenter.removeFollow(mUserId);
                        break;
                }
                break;
            case R.id.tv_auth_community:
                // Opening the certification page requires a login, so guests are sent to the login
                // screen instead.
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpAddress.APP_ADDRESS + "/api/community/certification_system");
                openActivity(FlightWebAcitvity.class, bundle);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives FOLLOW_ID and FOLLOW_STATUS; if the status was never loaded, no result is set.
        if (!TextUtils.isEmpty(mUserId) && mFollowStatus != null) {
            Intent intent = new Intent();
            intent.putExtra("FOLLOW_ID", mUserId);
            intent.putExtra("FOLLOW_STATUS", mFollowStatus);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void getCommunityDataSuccess(CommunityDataBean data) {
        tvFocusNum.setText(data.getCountFollow());
        tvFansNum.setText(data.getCountFans());
        tvIntro.setText(data.getIntro());

        // The section frame is hidden only when both the identity badge and the community badge
        // are gone. tvAuthCommunity's visibility is read after setContent runs, so any change that
        // call makes is counted.
        tvAuthId.setVisibility(IdAuthUtils.isIdAuth(data.getIdentityCertificationStatus()) ? View.VISIBLE : View.GONE);
        tvAuthCommunity.setContent(data.getCommunityCertificationType(), data.getCommunityCertificationName());
        llAuth.setVisibility((tvAuthId.getVisibility() == View.GONE && tvAuthCommunity.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);

        // Types 1 to 3 each pick an icon; any other non-null type shows the view with whatever
        // image it already held.
        if (data.getCommunityCertificationType() != null) {
            ivAuthStatus.setVisibility(View.VISIBLE);
            switch (data.getCommunityCertificationType()) {
                case 1:
                    ivAuthStatus.setImageResource(R.mipmap.ic_auth_mechanism);
                    break;
                case 2:
                    ivAuthStatus.setImageResource(R.mipmap.ic_auth_big_v);
                    break;
                case 3:
                    ivAuthStatus.setImageResource(R.mipmap.ic_auth_daren);
                    break;
            }
        } else {
            ivAuthStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void getCommunityDataFail(int code) {

    }

    @Override
    public void addFollowSuccess(String userId) {
        ToastUtil.shortToast(getString(R.string.add_follow_success));

        // The local status is updated only after the server confirms, and the post lets other
        // subscribed screens update their follow state and refresh their followed-topic lists.
        mFollowStatus = 1;
        setFocusStatus(mFollowStatus);

        RxCommunityFollowBean bean = new RxCommunityFollowBean();
        bean.setFollowId(userId);
        bean.setIsFocus(1);
        bean.setRefreshFollowTopicList(true);
        RxBus.getDefault().post(bean);
    }

    @Override
    public void addFollowError() {

    }

    @Override
    public void addFollowFail(int code, String message) {

    }

    @Override
    public void removeFollowSuccess(String userId) {
        ToastUtil.shortToast(getString(R.string.remove_follow_success));

        // Same as addFollowSuccess with status 0, so the buttons switch back to the "add focus"
        // style.
        mFollowStatus = 0;
        setFocusStatus(mFollowStatus);

        RxCommunityFollowBean bean = new RxCommunityFollowBean();
        bean.setFollowId(userId);
        bean.setIsFocus(0);
        bean.setRefreshFollowTopicList(true);
        RxBus.getDefault().post(bean);
    }

    @Override
    public void removeFollowError() {

    }

    @Override
    public void removeFollowFail(int code, String message) {

    }

    @Override
    public void getTopicListSuccess(TopicListWrapperBean data) {
        // The follow status comes from this reply rather than from the community data, so follow
        // buttons stay inactive until it arrives.
        mFollowStatus = data.getFocusUser();
        setFocusStatus(mFollowStatus);

        initTop(data.getNickName(), data.getIconUrl());
    }

    @Override
    public void getTopicListError() {

    }

    @Override
    public void getTopicListFail(int code, String message) {

    }
}

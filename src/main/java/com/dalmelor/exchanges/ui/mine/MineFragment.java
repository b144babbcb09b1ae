package com.dalmelor.exchanges.ui.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.CommunityDataBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.LogoutBusBean;
import com.dalmelor.exchanges.bean.MessageBackBean;
import com.dalmelor.exchanges.bean.MineAcountBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.RefreshPhotoBean;
import com.dalmelor.exchanges.bean.VersionBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.widgets.CommunityAuthTextView;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.presenter.MineFragmentPresenter;
import com.dalmelor.exchanges.ui.adpter.MineAccountListAdpter;
import com.dalmelor.exchanges.ui.community.MyDynamicsActivity;
import com.dalmelor.exchanges.ui.community.MyFansActivity;
import com.dalmelor.exchanges.ui.community.MyFollowActivity;
import com.dalmelor.exchanges.ui.exchangeV2.ExchangeRecommendActivity;
import com.dalmelor.exchanges.ui.mine.ad.ApplyBusinessAdActivity;
import com.dalmelor.exchanges.ui.mine.ad.MineAdActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.MineCoinAccountActivity;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.exercise.ExerciseMainActivity;
import com.dalmelor.exchanges.ui.mine.face_invite.FaceInviteActivity;
import com.dalmelor.exchanges.ui.mine.outExchange.OutExchagneActivity;
import com.dalmelor.exchanges.ui.mine.regular_investment.RegularInvestmentAccountActivity;
import com.dalmelor.exchanges.ui.mine.stare.StarePushListActivity;
import com.dalmelor.exchanges.ui.mine.wallet.MineMoneyActivity;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.MineFragmentView;

import java.util.ArrayList;

/**
 * The "mine" tab. It shows the user's profile, community counts, auth badges and account cards,
 * and routes menu clicks. Most entries send a logged-out user to the login screen instead.
 */
public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_auth_id)
    TextView tvAuthId;

    @BindView(R.id.img_head)
    ImageView imgHeap;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.txv_update)
    ImageView ivUpdate;
    @BindView(R.id.txv_unread_num)
    TextView txvUnReadNum;
    private VersionBean mVersionBean;
    int priceType = 1;
    @BindView(R.id.xr_account_view)
    RecyclerView xrAccountView;
    @BindView(R.id.cv_account)
    CardView cvAccount;
    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled in place
     * and never reassigned; a new list here would leave the adapter drawing stale rows.
     */
    ArrayList<MineAcountBean> mAccountList = new ArrayList<>();
    MineAccountListAdpter mMineAccountListAdpter;
    private ApplyBussinessDialog mApplyBussinessDialog;

    @BindView(R.id.iv_auth_status)
    ImageView ivAuthStatus;
    @BindView(R.id.tv_auth_community)
    CommunityAuthTextView tvAuthCommunity;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_dynamic_num)
    TextView tvDynamicNum;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;

    private Integer mCommunityStatus;
    private String mCommunityCertificationName;
    private String mPersonalIntro;
    private int mIdStatus;

    @Override
    public void initView(View view) {
        txvTitleContent.setText(getResources().getString(R.string.main_tab_mine));
        // The stored price display type is read before addAccountData, because the adapter gets it
        // when it is created.
        priceType = ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        // This starts from the cached identity status so the badge is correct before community
        // data returns. getCommunityDataSuccess refreshes that cache.
        mIdStatus = IdAuthUtils.getAuthStatus();
        addAccountData();
    }

    private void addAccountData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrAccountView.setLayoutManager(manager);
        // The account cards scroll horizontally as a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMineAccountListAdpter = new MineAccountListAdpter(mAccountList);
        xrAccountView.setAdapter(mMineAccountListAdpter);
        mMineAccountListAdpter.setPriceType(priceType);
    }

    @Override
    public void initData() {
        mPresenter.getAccountList();
    }

    @Override
    public void initListener() {
        // This relies on the adapter already created by addAccountData.
        mMineAccountListAdpter.setOnItemClickListener((adapter, view, i) -> {
            // The index is checked against the current list, because the list can be replaced by a
            // refresh between binding and the click.
            if (mAccountList != null && mAccountList.size() > i) {
                MineAcountBean bean = mAccountList.get(i);
                // Types 1, 2 and 5 need a logged-in user, type 3 only shows a toast, and any other
                // type is ignored.
                if (1 == bean.getType()) {
                    //法币账户
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                    } else {
                        openActivity(MineMoneyActivity.class);
                    }
                } else if (2 == bean.getType()) {
                    //币币账户
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                    } else {
                        openActivity(MineCoinAccountActivity.class);
                    }
                } else if (3 == bean.getType()) {
                    //理财账户
                    ToastUtil.shortToast(R.string.limited_tip);
                } else if (5 == bean.getType()) {
                    //定投账户
                    if (!GlobalVariable.isLogined()) {
                        openActivity(LoginV2Activity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("REGULAR_PLAN_ID", bean.getPlanId());
                        openActivity(RegularInvestmentAccountActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registration happens while the content view is being supplied, and is paired with the
        // unregister in onDestroy. Moving either one breaks the pairing and leaves events going to
        // a destroyed fragment.
        RxBus.getDefault().register(this);
        return R.layout.fragment_mine;
    }


    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state, version badge and account list are refreshed on every resume, because
        // login, logout and upgrades can happen on other screens. Community counts are only
        // requested for a logged-in user.
        initLoginData();
        refreshVersionStatus();

        if (mPresenter != null) {
            mPresenter.getAccountList();
        }

        if (GlobalVariable.isLogined() && mPresenter != null) {
            mPresenter.getCommunityData(GlobalVariable.getUserInfo().getInfo().getUserId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_my_dynamic, R.id.tv_auth_community, R.id.ll_focus, R.id.ll_fans, R.id.ll_exercise_layout, R.id.ll_helper_layout, R.id.ll_invite_face_layout, R.id.ll_head_layout, R.id.ll_salety_layout, R.id.ll_send_ad_layout, R.id.ll_stare_layout, R.id.ll_about_layout, R.id.ll_message_layout, R.id.img_setting, R.id.ll_exchange_layout, R.id.ll_out_exchange_layout, R.id.tv_intro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_dynamic://个人动态
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(MyDynamicsActivity.class);
                }
                break;
            case R.id.ll_focus://我的关注
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(MyFollowActivity.class);
                }
                break;
            case R.id.ll_fans://我的粉丝
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(MyFansActivity.class);
                }
                break;
            case R.id.tv_auth_community:
                //社区认证
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", HttpAddress.APP_ADDRESS + "/api/community/certification_system");
                    openActivity(FlightWebAcitvity.class, bundle);
                }
                break;
            case R.id.ll_out_exchange_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(OutExchagneActivity.class);
                }

                break;
            case R.id.ll_exchange_layout:
                Bundle bundle = new Bundle();
                bundle.putInt("fragment_type", ExchangeRecommendActivity.TYPE_SMART);
                openActivity(ExchangeRecommendActivity.class, bundle);

                break;
            case R.id.ll_stare_layout:
                openActivity(StarePushListActivity.class);
                break;
            case R.id.ll_send_ad_layout:
                // The IP restriction is checked before login, so restricted users get the toast
                // even when logged out.
                if (HttpAddress.isIpLimited) {
                    ToastUtil.shortToast(R.string.limited_tip);
                    return;
                }

                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null) {
                    // Merchant status 0 offers the application dialog, 2 means the application is
                    // under review, and 1 or any other value opens the ad list.
                    if (GlobalVariable.getUserInfo().getInfo().getMerchantStatus() == 0) {
                        showDialog();

                    } else if (1 == GlobalVariable.getUserInfo().getInfo().getMerchantStatus()) {
                        openActivity(MineAdActivity.class);

                    } else if (2 == GlobalVariable.getUserInfo().getInfo().getMerchantStatus()) {
                        ToastUtil.shortToast(getString(R.string.in_approval));

                    } else {
                        openActivity(MineAdActivity.class);

                    }

                }
                break;
            case R.id.ll_salety_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(MineSafetyActivity.class);
                }
                break;
            case R.id.ll_head_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(MineCenterInfoActivity.class);
                }
                break;
            case R.id.ll_invite_face_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                openActivity(FaceInviteActivity.class);
                break;
            case R.id.ll_helper_layout:
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", HttpAddress.APP_ADDRESS + "/zh/");
                openActivity(FlightWebAcitvity.class, bundle3);
                break;
            case R.id.ll_exercise_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(ExerciseMainActivity.class);
                }

                break;
            case R.id.ll_about_layout:
                openActivity(MineAboutActivity.class);
                break;
            case R.id.ll_message_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(MineMessageHelperActivity.class);
                }

                break;
            case R.id.img_setting:
                openActivity(MineSettingActivity.class);
                break;
            case R.id.tv_intro://编辑签名
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("PERSONAL_INTRO", mPersonalIntro);
                    openActivity(EditIntroActivity.class, bundle1);
                }
                break;
        }
    }

    private void initLoginData() {
        // When logged out, the counts show "--" and the intro and auth badges are hidden, so no
        // previous user's data stays on screen after logout.
        if (!GlobalVariable.isLogined()) {
            tvName.setText(getResources().getString(R.string.login_start_zh));
            imgHeap.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.mine_head));
            tvFocusNum.setText("--");
            tvFansNum.setText("--");
            tvDynamicNum.setText("--");
            tvIntro.setVisibility(View.GONE);
            //是否展示认证标签
            llAuth.setVisibility(View.GONE);
            ivAuthStatus.setVisibility(View.GONE);
            mCommunityStatus = null;
            mCommunityCertificationName = null;
            mPersonalIntro = null;
            setPersonalIntro();

        } else {
            tvIntro.setVisibility(View.VISIBLE);
            mIdStatus = IdAuthUtils.getAuthStatus();
            //是否展示认证标签
            setAuthVisible();
            if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null) {
                //设置头像和昵称
                tvName.setText(GlobalVariable.getUserInfo().getInfo().getNickname());
                if (!TextUtils.isEmpty(GlobalVariable.getUserInfo().getInfo().getIconUrl())) {
                    GlideUtils.getInstance(getActivity()).loadCircleView(GlobalVariable.getUserInfo().getInfo().getIconUrl(), imgHeap);
                } else {
                    // With no icon URL, the avatar is drawn as a bitmap from the user's avatar
                    // text.
                    GlideUtils.getInstance(getActivity()).loadCircleView(ImageUtils.textToAvatarBitmap(GlobalVariable.getUserAvatarText()), imgHeap);
                }

            }
        }
    }

    private void refreshVersionStatus() {
        // A badge only appears when the cached version code is strictly greater than the installed
        // one. No cached version hides it.
        mVersionBean = Tools.getJsonToList(getActivity());
        if (mVersionBean != null) {
            if (mVersionBean.getVersioncode() > AppUtils.getVersionCode(getActivity())) {
                ivUpdate.setVisibility(View.VISIBLE);
            } else {
                ivUpdate.setVisibility(View.GONE);
            }
        } else {
            ivUpdate.setVisibility(View.GONE);
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (null == object)
            return;
        if (object instanceof LogoutBusBean) {
            initLoginData();
        }
        if (object instanceof LoginBusBean) {
            initLoginData();
            if (((LoginBusBean) object).getLogin()) {
                //登录
                mPresenter.getCommunityData(GlobalVariable.getUserInfo().getInfo().getUserId());
                ToastUtil.shortToast(getString(R.string.login_success));
            } else {
                ToastUtil.shortToast(getString(R.string.log_out));
            }
        }

        if (object instanceof RefreshPhotoBean) {
            initLoginData();
        }

        if (object instanceof MessageBackBean){
            Integer unReadMessageNum=((MessageBackBean) object).getUnReadMessageNum();
            if (unReadMessageNum!=null&&unReadMessageNum>0){
                txvUnReadNum.setVisibility(View.VISIBLE);
                // Counts above 99 become an ellipsis to keep the badge narrow. For example, 150
                // shows "···" and 42 shows "42". A null or non-positive count hides the badge.
                if (unReadMessageNum>99){
                    txvUnReadNum.setText("···");
                }else {
                    txvUnReadNum.setText(""+unReadMessageNum);

                }
            }else {
                txvUnReadNum.setVisibility(View.GONE);

            }
        }
        if (object instanceof MinePriceShowBean) {
            MinePriceShowBean minePriceShowBean = (MinePriceShowBean) object;
            // The adapter takes the new display type and every card is rebound, since each amount
            // depends on it.
            mMineAccountListAdpter.setPriceType(minePriceShowBean.getType());
            mMineAccountListAdpter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void getAccountListSuccess(ArrayList<MineAcountBean> list) {
        if (list != null && list.size() > 0) {
            cvAccount.setVisibility(View.VISIBLE);
            mAccountList.clear();
            mAccountList.addAll(list);
            mMineAccountListAdpter.notifyDataSetChanged();

        }
    }

    @Override
    public void getAccountListFail(int code) {
        cvAccount.setVisibility(View.GONE);
        mAccountList.clear();
        mMineAccountListAdpter.notifyDataSetChanged();
    }

    @Override
    public void getCommunityDataSuccess(CommunityDataBean data) {
        //社区
        tvFocusNum.setText(data.getCountFollow());
        tvFansNum.setText(data.getCountFans());
        tvDynamicNum.setText(data.getCountDynamic());
        // The status is saved so the next initView starts with the latest value instead of an
        // older one.
        IdAuthUtils.saveAuthStatus(data.getIdentityCertificationStatus());
        mIdStatus = data.getIdentityCertificationStatus();
        mCommunityStatus = data.getCommunityCertificationType();
        mCommunityCertificationName = data.getCommunityCertificationName();
        mPersonalIntro = data.getIntro();
        setPersonalIntro();
        setAuthVisible();
    }

    private void setPersonalIntro() {
        tvIntro.setText(mPersonalIntro);
        // An empty or null intro shows the edit icon as a prompt. A non-empty intro removes the
        // icon.
        if (TextUtils.isEmpty(mPersonalIntro)) {
            //编辑签名
            Drawable nav_up = getResources().getDrawable(R.mipmap.ic_intro_edit);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvIntro.setCompoundDrawables(null, null, nav_up, null);
        } else {
            tvIntro.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Call this only after mIdStatus and mCommunityStatus are current. It runs both from the
     * cached status at login and again once community data arrives.
     */
    private void setAuthVisible() {
        //社区认证
        tvAuthCommunity.setContent(mCommunityStatus, mCommunityCertificationName);
        //身份证认证
        llAuth.setVisibility((tvAuthId.getVisibility() == View.GONE && tvAuthCommunity.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);

        Drawable nav_up = null;
        switch (mIdStatus) {
            // Any status code not listed falls through to case 0, so an unknown value from the
            // server shows as not yet verified rather than leaving the previous label.
            default:
            case 0:
                //未认证
                nav_up = getResources().getDrawable(R.mipmap.ic_unauth_id);
                tvAuthId.setText(R.string.auth_no);
                tvAuthId.setTextColor(getResources().getColor(R.color.color_157EFB));
                break;
            case 1:
            case 2:
            case 9:
                //已认证
                nav_up = getResources().getDrawable(R.mipmap.ic_auth_id);
                tvAuthId.setText(R.string.already_auth_id);
                tvAuthId.setTextColor(getResources().getColor(R.color.color_8c9fad));

                break;
            case 8:
                //审核中
                nav_up = getResources().getDrawable(R.mipmap.ic_unauth_id);
                tvAuthId.setText(R.string.auditing);
                tvAuthId.setTextColor(getResources().getColor(R.color.color_157EFB));
                break;
        }
        if (nav_up != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon shows at zero size.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvAuthId.setCompoundDrawables(nav_up, null, null, null);
        }
        // A null community type hides the badge. Values 1 to 3 pick an icon. Any other non-null
        // value makes the badge visible but leaves whatever image it last had.
        if (mCommunityStatus != null) {
            ivAuthStatus.setVisibility(View.VISIBLE);
            switch (mCommunityStatus) {
                case 1:
                    //机构认证
                    ivAuthStatus.setImageResource(R.mipmap.ic_auth_mechanism);
                    break;
                case 2:
                    //蓝v
                    ivAuthStatus.setImageResource(R.mipmap.ic_auth_big_v);
                    break;
                case 3:
                    //达人
                    ivAuthStatus.setImageResource(R.mipmap.ic_auth_daren);
                    break;
            }
        } else {
            ivAuthStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCommunityDataFail(int code) {

    }

    /**
     * The dialog is created lazily and set to null again on dismiss, so each showing after a
     * dismiss builds a fresh one. The callback is attached on every show so the new instance
     * always has it.
     */
    private void showDialog() {
        if (mApplyBussinessDialog == null) {
            mApplyBussinessDialog = ApplyBussinessDialog.createDialog(getContext());
        }
        mApplyBussinessDialog.setmApplyBussinessFace(mApplyBussinessFace);
        mApplyBussinessDialog.show();
    }

    private void applyBussinessDialogDismiss() {
        if (mApplyBussinessDialog != null) {
            mApplyBussinessDialog.dismiss();
            mApplyBussinessDialog = null;

        }
    }

    ApplyBussinessFace mApplyBussinessFace = new ApplyBussinessFace() {
        @Override
        public void ok() {
            // The apply screen is opened before the dialog is dismissed. Dismissing also clears
            // the field, so the next click builds a new dialog.
            applyData();
            applyBussinessDialogDismiss();
        }

        @Override
        public void cancel() {
            applyBussinessDialogDismiss();
        }
    };

    private void applyData() {
        openActivity(ApplyBusinessAdActivity.class);
    }
}

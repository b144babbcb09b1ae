/*
 * An Android screen that shows the signed-in user's profile (account, UID, nickname and avatar)
 * and their identity-verification state, and lets them change the avatar, nickname and
 * verification data. initData first fills the views from the cached global user info, then asks
 * PersonalInfoPresenter for personal-center data. The reply arrives in onPersonalCenterResponse,
 * which stores the status, saves the bean to shared preferences and renders it. Clicks start
 * presenter requests, and their view callbacks open follow-up screens or an external browser. The
 * data is fetched again on swipe, on RxBus events, after a face-id result and when the user
 * returns from the browser, the last through the onStop/onResume flags.
 */
package com.dalmelor.exchanges.ui.mine.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.LiveAddressBean;
import com.dalmelor.exchanges.bean.PersonalCenterResBean;
import com.dalmelor.exchanges.bean.ProfessionalInfoBean;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.pop.ChooseBottomDialogRect;
import com.dalmelor.exchanges.presenter.PersonalInfoPresenter;
import com.dalmelor.exchanges.ui.mine.detail.kyc.CareerInfoActivity;
import com.dalmelor.exchanges.ui.mine.detail.kyc.CareerInfoShowActivity;
import com.dalmelor.exchanges.ui.mine.detail.kyc.KycModeActivity;
import com.dalmelor.exchanges.ui.mine.detail.kyc.ResidentialAddressActivity;
import com.dalmelor.exchanges.ui.mine.detail.kyc.ResidentialAddressShowActivity;
import com.dalmelor.exchanges.view.PersonalInfoView;

import java.util.List;

public class MineCenterInfoActivity extends BaseActivity<PersonalInfoPresenter> implements PersonalInfoView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.set_info_avatar_iv)
    ImageView setInfoAvatarIv;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    ChooseBottomDialogRect chosePhotoDialog;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_uid)
    TextView tvUserUid;
    @BindView(R.id.tv_identity_auth_status)
    TextView tvIdentityAuthStatus;
    @BindView(R.id.tv_advanced_auth_status)
    TextView tvUserAdvancedAuthStatus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_country_or_area)
    TextView tvUserCountryArea;
    @BindView(R.id.tv_advanced_auth)
    TextView tvUserIdNumber;
    @BindView(R.id.cv_kyc)
    CardView cvKyc;
    @BindView(R.id.cv_advanced_auth)
    CardView cvAdvancedAuth;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.ll_user_country_or_area)
    LinearLayout llUserCountryOrArea;
    @BindView(R.id.ll_user_id_number)
    LinearLayout llUserIdNumber;
    /**
     * Set in onStop only when a browser launch was pending, and read and cleared in onResume, so
     * the return from the browser triggers one refetch.
     */
    private boolean isJumpToCertification;
    /**
     * Becomes true after updateSuccess. After that, the system back and the title's left image
     * finish with RESULT_CANCELED and the extra "SetInfoContent" = "121" instead of finishing
     * plainly.
     */
    private boolean isUpdate = false;
    /**
     * Read once in initData. It chooses which auth branch the click handler follows and which of
     * the two cards showPersonalCenterInfo makes visible.
     */
    private boolean isChineseUser;
    /**
     * Last certificationStatus from the server. It stays 0 until the first response, so early
     * clicks fall into the fallback branches of onViewClick.
     */
    private int mAuthStatus;
    /**
     * Set by gotoThirdWebView after it starts the chooser, and consumed by the next onStop.
     */
    private boolean mPrepareGotoThirdWeb;

    @Override
    public void initView() {
        // Registration lets onRxBusMainEventThread receive events. It is undone in onDestroy.
        RxBus.getDefault().register(this);
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.mine_center_info));
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        setLoadingViewResId(R.drawable.mine_activity_loading_progress);
    }

    @Override
    public void initData() {
        // Cached before any response arrives, because showPersonalCenterInfo and the click handler
        // both branch on it.
        isChineseUser = IdAuthUtils.isChineseUser();
        if (GlobalVariable.isLogined()) {
            tvUserAccount.setText(GlobalVariable.getUserInfo().getInfo().getPhone());
            tvUserUid.setText(GlobalVariable.getUserInfo().getInfo().getUserId());
            if (null != GlobalVariable.getUserInfo() && null != GlobalVariable.getUserInfo().getInfo()) {
                tvNickname.setText(GlobalVariable.getUserInfo().getInfo().getNickname());
            }
            // Passing null makes showUserAvatar fall back to the cached icon URL, or to a
            // generated text avatar, until the server's head URL arrives.
            showUserAvatar(null);
            httpGetPersonalCenterInfo();
        }
    }

    @Override
    public void initListener() {
        // The dialog is built here, so it exists before the avatar click calls showDialog.
        chosePhotoDialog = ChooseBottomDialogRect.builder(this);
        // Both choices open PictureSelector with request code CHOOSE_REQUEST, so either result
        // ends up in onActivityResult.
        chosePhotoDialog.setCallBack(newType -> {
            if (newType == ChooseBottomDialogRect.CHOSE_PHOTO) {
                onChosePhoto();
            } else if (newType == ChooseBottomDialogRect.TAKE_PHOTO) {
                onTakePhoto();
            }
        });

        // The spinner started by the pull is stopped in onPersonalCenterResponse.
        swipeLayout.setOnRefreshListener(() -> httpGetPersonalCenterInfo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches once after the user comes back from the verification page in the browser, so a
        // newly changed status is shown.
        if (isJumpToCertification) {
            httpGetPersonalCenterInfo();
            isJumpToCertification = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Trace: gotoThirdWebView sets mPrepareGotoThirdWeb, the chooser covers this screen, and
        // onStop turns the flag into isJumpToCertification. onResume then refetches and clears it.
        // Any other stop clears the flag, so an ordinary resume does not refetch.
        if (mPrepareGotoThirdWeb) {
            isJumpToCertification = true;
            mPrepareGotoThirdWeb = false;
        } else {
            isJumpToCertification = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Returns the "SetInfoContent" marker to the caller only when something was updated here.
        // Otherwise it uses the default back behaviour.
        if (isUpdate) {
            Intent intent = new Intent();
            intent.putExtra("SetInfoContent", "121");
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_career_info,
            R.id.ll_residential_address, R.id.set_info_avatar_iv, R.id.title_left_img, R.id.tv_advanced_auth_status, R.id.tv_nickname, R.id.tv_identity_auth_status})
    public void onViewClick(View v) {
        // ll_back_layout finishes without setting a result, while title_left_img adds the update
        // marker when isUpdate is set.
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.title_left_img:
                if (isUpdate) {
                    Intent intent = new Intent();
                    intent.putExtra("SetInfoContent", "121");
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
                break;
            case R.id.set_info_avatar_iv:
                chosePhotoDialog.showDialog();
                break;
            case R.id.ll_career_info:
                mPresenter.getProfessionalInfo();
                break;
            case R.id.ll_residential_address:
                mPresenter.getLiveAddress();
                break;
            case R.id.tv_identity_auth_status:
                // For this user group, status 1 or 2 only shows the auth_yes toast. Any other
                // value requests a verification URL, which comes back in onGetIdAuthUrlResponse.
                // Every branch ends with its own break, so control never reaches the advanced-auth
                // case.
                if (isChineseUser) {
                    if (mAuthStatus == 1 || mAuthStatus == 2) {
                        ToastUtil.shortToast(R.string.auth_yes);
                        break;
                    } else {
                        mPresenter.getIdAuthUrl();
                        break;
                    }
                }
                else {
                    // For other users, status 9 shows auth_yes and status 8 shows auditing. Every
                    // other value, including the initial 0, opens KycModeActivity.
                    if (mAuthStatus == 9) {
                        ToastUtil.shortToast(R.string.auth_yes);
                        break;
                    } else if (mAuthStatus == 8) {
                        ToastUtil.shortToast(R.string.auditing);
                        break;
                    } else {
                        openActivity(KycModeActivity.class);
                        break;
                    }
                }
            case R.id.tv_advanced_auth_status:
                // Only this user group gets an action. Status 1 requests the advanced-auth URL,
                // status 2 shows auth_yes, and any other value asks the user to complete the first
                // verification. For other users the click does nothing.
                if (isChineseUser) {
                    if (mAuthStatus == 1) {
                        mPresenter.getAdvancedAuthUrl();
                    } else if (mAuthStatus == 2) {
                        ToastUtil.shortToast(R.string.auth_yes);
                    } else {
                        ToastUtil.shortToast(R.string.unique_authentication_first);
                    }
                }
                break;
            case R.id.tv_nickname:
                openActivity(ModifyNicknameActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code both photo pickers use.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Single-selection mode is configured, so only the first entry is used.
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                String path = "";
                // Prefers the compressed file, then the cropped file, then the original path. If
                // all three are empty, nothing is shown or uploaded.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                } else {
                    path = media.getPath();
                }
                if (!TextUtils.isEmpty(path)) {
                    // The local file is shown immediately. ImageUtils turns the path into bytes,
                    // and the presenter sends them as the head image.
                    showUserAvatar(path);
                    mPresenter.uploadHeadImage(ImageUtils.bitmapToByte(path));
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the handler can update views directly. The event is matched
     * by comparing its toString() against fixed names.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object getDatas) {
        if (getDatas == null) {
            return;
        }
        if ("MODIFY_NICKNAME_SUCCESS".equals(getDatas.toString())) {
            // The new nickname is read from the global user info, not from the event, so the
            // nickname screen must update that object before it posts the event.
            if (null != GlobalVariable.getUserInfo() && null != GlobalVariable.getUserInfo().getInfo()) {
                tvNickname.setText(GlobalVariable.getUserInfo().getInfo().getNickname());
            }
        }
        if ("KYC_AUTH_COMMIT_SUCCESS".equals(getDatas.toString())) {
            // A KYC submission elsewhere changes the status, so the whole personal-center response
            // is fetched again.
            httpGetPersonalCenterInfo();
        }
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        // The presenter receives this activity as its PersonalInfoView, and its results come back
        // through the callback methods below.
        return new PersonalInfoPresenter(this);
    }

    @Override
    public void updateSuccess() {
        // Only raises the flag that changes what back navigation returns. The avatar already shows
        // the local image.
        isUpdate = true;
        ToastUtil.shortToast(R.string.personal_update_success_txt);
    }

    @Override
    public void errorMsg(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onPersonalCenterResponse(PersonalCenterResBean beanResb, String msgStr) {
        // The spinner is stopped before anything else, so a null bean still ends the
        // pull-to-refresh.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        if (beanResb != null) {
            // The status is stored in IdAuthUtils and in mAuthStatus before rendering, and
            // onViewClick reads mAuthStatus. When the bean is null, the previous status and views
            // stay as they were and only the message is shown.
            IdAuthUtils.saveAuthStatus(beanResb.getCertificationStatus());
            this.mAuthStatus = beanResb.getCertificationStatus();
            savePersonalInfoToLocal(beanResb);
            showPersonalCenterInfo(beanResb);
            // If the head URL is null, showUserAvatar falls back to the cached icon or the text
            // avatar.
            showUserAvatar(beanResb.getHeadUrl());
        } else {
            showServerMessage(msgStr);
        }
    }

    @Override
    public void onGetIdAuthUrlResponse(boolean success, String msgStr) {
        // On success, msgStr carries the URL to open rather than a message.
        if (success) {
            gotoThirdWebView(msgStr);
        } else {
            showServerMessage(msgStr);
        }
    }

    @Override
    public void onGetAdvancedAuthUrlResponse(boolean success, String msgStr) {
        if (success) {
            gotoThirdWebView(msgStr);
        } else {
            showServerMessage(msgStr);
        }
    }

    @Override
    public void onGetFaceIdResultResponse(boolean success, String msgStr) {
        // A successful face-id check is followed by a refetch so that the status labels update.
        if (success) {
            ToastUtil.shortToast(R.string.auth_suc);
            httpGetPersonalCenterInfo();
        } else {
            showServerMessage(msgStr);
        }
    }


    @Override
    public void getLiveAddressSuccess(LiveAddressBean liveAddressBean) {
        // Status 0 opens the entry form. Any other status opens the read-only screen, which gets
        // the bean as a Serializable under "LIVE_ADDRESS_BEAN".
        if (liveAddressBean.getStatus() == 0) {
            openActivity(ResidentialAddressActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("LIVE_ADDRESS_BEAN", liveAddressBean);
            openActivity(ResidentialAddressShowActivity.class, bundle);
        }
    }

    @Override
    public void getLiveAddressFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    @Override
    public void getProfessionalInfoSuccess(ProfessionalInfoBean professionalInfoBean) {
        // Same split as the address case: status 0 opens the form, and other values pass the bean
        // under "PROFESSIONAL_INFO_BEAN" to the display screen.
        if (professionalInfoBean.getStatus() == 0) {
            openActivity(CareerInfoActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PROFESSIONAL_INFO_BEAN", professionalInfoBean);
            openActivity(CareerInfoShowActivity.class, bundle);
        }
    }

    @Override
    public void getProfessionalInfoFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * 从相册选择
     */
    private void onChosePhoto() {
        // Single selection with a 1:1 crop; the result comes back in onActivityResult with code
        // CHOOSE_REQUEST.
        PictureSelector.create(MineCenterInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .withAspectRatio(1, 1)// 裁剪比例
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 拍照
     */
    private void onTakePhoto() {
        // Same single-image, 1:1 crop setup as the gallery picker, using the same request code
        // CHOOSE_REQUEST.
        PictureSelector.create(MineCenterInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Masks a string by its length. Length 1 is returned unchanged, "AB" becomes "A*", an
     * 11-character value keeps its first 3 and last 4 characters ("13812345678" becomes
     * "138****5678"), and an 18-character value keeps its first 2 and last 5 around 11 stars. Null
     * is returned as null.
     */
    private String formatWidthStar(String dataStr) {
        if (null != dataStr) {
            if (1 == dataStr.length()) {
                return dataStr;
            } else if (2 == dataStr.length()) {
                return dataStr.substring(0, 1) + "*";
            } else if (11 == dataStr.length()) {
                return dataStr.substring(0, 3) + "****" + dataStr.substring(7);
            } else if (18 == dataStr.length()) {
                return dataStr.substring(0, 2) + "***********" + dataStr.substring(13);
            } else {
                // Other lengths keep a quarter of the characters at each end. For length 8, Length
                // is 2 and starNum is 4, giving "ab****gh". For length 3, Length is 0, so the
                // result is "***".
                int Length = dataStr.length() / 4;
                int starNum = dataStr.length() - Length * 2;
                String starStr = "**********************";
                return dataStr.substring(0, Length) + starStr.substring(0, starNum) + dataStr.substring(dataStr.length() - Length);
            }
        } else {
            return dataStr;
        }
    }

    private void httpGetPersonalCenterInfo() {
        // Guarded because the presenter is created by the base class and may not exist yet when
        // this is called.
        if (null != mPresenter) {
            mPresenter.getPersonalCenterInfo();
        }
    }

    private void httpGetFaceIdResult() {
        if (null != mPresenter) {
            mPresenter.getFaceIdResult();
        }
    }

    private void savePersonalInfoToLocal(PersonalCenterResBean personalCenterResBean) {
        // Saves the full response as JSON under the key "personal_center", overwriting the
        // previous copy on every successful fetch.
        ShareprefUtils.saveString(this, "personal_center", GsonUtils.createJsonStr(personalCenterResBean));
    }

    private void showServerMessage(String msgStr) {
        // Null or empty messages are dropped, so failures without text show no toast.
        if (!TextUtils.isEmpty(msgStr)) {
            ToastUtil.shortToast(msgStr);
        }
    }

    private void gotoThirdWebView(String urlString) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlString));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The browser chooser is shown only if some activity can handle the VIEW intent. Otherwise
        // a toast asks the user to install a browser, and the pending flag stays false.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.please_select_browser)), 100);
            // Set after the chooser is started so the coming onStop turns it into
            // isJumpToCertification; onActivityResult only handles CHOOSE_REQUEST, so the refresh on
            // return comes from these flags.
            mPrepareGotoThirdWeb = true;
        } else {
            ToastUtil.shortToast(R.string.please_install_browser_first);
        }
    }

    /**
     * Returns early if the view is not bound. A non-null URL is loaded as given. Null falls back
     * to the cached icon URL, or, if that is empty, to a bitmap drawn from the user's avatar text.
     */
    private void showUserAvatar(String iconUrl) {
        if (null == setInfoAvatarIv) {
            return;
        }
        if (null != iconUrl) {
            GlideUtils.getInstance(this).loadCircleViewGray(iconUrl, null, setInfoAvatarIv);
        } else {
            if (TextUtils.isEmpty(GlobalVariable.getUserInfo().getInfo().getIconUrl())) {
                Bitmap bitmap = ImageUtils.textToAvatarBitmap(GlobalVariable.getUserAvatarText());
                GlideUtils.getInstance(this).loadCircleViewGray(null, bitmap, setInfoAvatarIv);
            } else {
                GlideUtils.getInstance(this).loadCircleViewGray(GlobalVariable.getUserInfo().getInfo().getIconUrl(), null, setInfoAvatarIv);
            }
        }
    }

    private void showPersonalCenterInfo(PersonalCenterResBean personalCenterResBean) {
        if (personalCenterResBean == null) {
            return;
        }
        if (null != GlobalVariable.getUserInfo() && null != GlobalVariable.getUserInfo().getInfo()) {
            // Copies the new status into the shared user info, so other screens that read
            // GlobalVariable see it.
            GlobalVariable.getUserInfo().getInfo().setCertificationStatus(personalCenterResBean.getCertificationStatus());
        }
        if (!TextUtils.isEmpty(personalCenterResBean.getUserId())) {
            tvUserUid.setText(personalCenterResBean.getUserId());
        }

        // The advanced-auth card and tips appear only for this user group, and the KYC card
        // appears only for everyone else. Exactly one of the two is visible.
        if (isChineseUser) {
            cvAdvancedAuth.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            cvKyc.setVisibility(View.GONE);
        } else {
            cvAdvancedAuth.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            cvKyc.setVisibility(View.VISIBLE);
        }


        // Statuses 1, 2 and 9 reveal the name, country and ID rows. The account field is
        // overwritten with the masked user name, replacing the phone number set in initData, and
        // the card number is also masked.
        if (personalCenterResBean.getCertificationStatus() == 1 || personalCenterResBean.getCertificationStatus() == 2 || personalCenterResBean.getCertificationStatus() == 9) {
            llUserName.setVisibility(View.VISIBLE);
            llUserCountryOrArea.setVisibility(View.VISIBLE);
            llUserIdNumber.setVisibility(View.VISIBLE);
            tvUserName.setText(personalCenterResBean.getRealName());
            tvUserAccount.setText(formatWidthStar(personalCenterResBean.getUserName()));
            tvUserCountryArea.setText(personalCenterResBean.getNationality());
            tvUserIdNumber.setText(formatWidthStar(personalCenterResBean.getCardNum()));

        } else {
            llUserName.setVisibility(View.GONE);
            llUserCountryOrArea.setVisibility(View.GONE);
            llUserIdNumber.setVisibility(View.GONE);
        }

        // Status 8 changes only the identity label's text, not its colour or the advanced label.
        // Statuses 1 and 9 grey out the identity label only. Status 2 greys out both labels. Any
        // other value sets both to auth_go in red.
        switch (personalCenterResBean.getCertificationStatus()) {
            case 8:
                tvIdentityAuthStatus.setText(R.string.auditing);
                break;
            // 身份认证
            case 1:
            case 9:
                tvIdentityAuthStatus.setText(R.string.auth_yes);
                tvIdentityAuthStatus.setTextColor(getResources().getColor(R.color.theme_gray));
                break;
            // 高级认证
            case 2:
                tvIdentityAuthStatus.setText(R.string.auth_yes);
                tvUserAdvancedAuthStatus.setText(R.string.auth_yes);
                tvIdentityAuthStatus.setTextColor(getResources().getColor(R.color.theme_gray));
                tvUserAdvancedAuthStatus.setTextColor(getResources().getColor(R.color.theme_gray));
                break;
            default:
                tvIdentityAuthStatus.setText(R.string.auth_go);
                tvUserAdvancedAuthStatus.setText(R.string.auth_go);
                tvIdentityAuthStatus.setTextColor(getResources().getColor(R.color.theme_red));
                tvUserAdvancedAuthStatus.setTextColor(getResources().getColor(R.color.theme_red));
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_centerinfo;
    }

}

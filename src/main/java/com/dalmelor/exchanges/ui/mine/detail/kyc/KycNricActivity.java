/*
 * Collects front and back photos of an NRIC, uploads each one, and submits both for identity
 * verification. Tapping either card area records the side in mCurrentType and shows a
 * gallery-or-camera dialog. The picker's result arrives in onActivityResult, which previews the
 * image and starts an upload tagged with that side. Upload callbacks store the returned path for
 * that side or clear it on failure, and setCommitEnable enables submit only while both paths are
 * non-empty. Submitting asks for confirmation and then sends both paths; success posts an RxBus
 * event that also closes KycModeActivity, and then finishes this screen.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.utils.Constant;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.pop.CallPhoneDialog;
import com.dalmelor.exchanges.common.widgets.pop.ChooseBottomDialogRect;
import com.dalmelor.exchanges.presenter.KycAuthPresenter;
import com.dalmelor.exchanges.view.KycAuthView;

import java.util.List;

public class KycNricActivity extends BaseActivity<KycAuthPresenter> implements KycAuthView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_nric_front)
    ImageView ivNricFront;
    @BindView(R.id.iv_nric_back)
    ImageView ivNricBack;
    /**
     * Created in initListener; the card click handlers call showDialog on it, so they rely on
     * initListener having run first.
     */
    ChooseBottomDialogRect chosePhotoDialog;
    /**
     * Server path from a successful upload, empty or null until then; both paths must be non-empty
     * for submit to be enabled.
     */
    private String mPhotoFrontUrl;
    private String mPhotoBackUrl;
    /**
     * Also passed to the upload as its tag and echoed back, so the callbacks know which side a
     * result belongs to.
     */
    private final int PHOTO_FRONT = 1;
    private final int PHOTO_BACK = 2;
    /**
     * Which side the next picked photo belongs to; set on each card tap before the dialog opens,
     * and read in setPhoto when the result arrives.
     */
    private int mCurrentType;

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.nric_certification);
    }

    @Override
    public void initListener() {

        chosePhotoDialog = ChooseBottomDialogRect.builder(this);
        // The dialog reports which action was picked; any value other than the two constants does
        // nothing.
        chosePhotoDialog.setCallBack(type -> {
            if (type == ChooseBottomDialogRect.CHOSE_PHOTO) onChosePhoto();
            else if (type == ChooseBottomDialogRect.TAKE_PHOTO) onTakePhoto();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_kyc_nric;
    }

    @Override
    protected KycAuthPresenter createPresenter() {
        return new KycAuthPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.rl_nric_front, R.id.rl_nric_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.rl_nric_front://身份证正面
                mCurrentType = PHOTO_FRONT;
                chosePhotoDialog.showDialog();
                break;
            case R.id.rl_nric_back://身份证反面
                mCurrentType = PHOTO_BACK;
                chosePhotoDialog.showDialog();
                break;
            case R.id.tv_commit://提交
                // The confirmation dialog is built once and reused. Its callback reads
                // mPhotoFrontUrl and mPhotoBackUrl when confirmed, not when built, so a re-upload
                // after the first tap is still sent.
                if (mTipsDlg == null) {
                    mTipsDlg = CallPhoneDialog.builder(this)
                        .setTitle(getString(R.string.warm_tips))
                        .setContent(getString(R.string.kyc_auth_tips))
                        .setCancelText(getString(R.string.cancel))
                        .setConfirmText(getString(R.string.sure))
                        .setCallBack(new CallPhoneDialog.CallPhoneCB() {
                            @Override
                            public void onCall() {
                                // Only the two photo paths carry data on this screen; the four
                                // trailing arguments are passed empty.
                                mPresenter.singaporeIdentityAuth(mPhotoFrontUrl, mPhotoBackUrl, "",  "", "", "");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                }
                mTipsDlg.showDialog();

                break;
        }
    }


    private void onChosePhoto() {
        // Single-selection gallery pick; the result comes back to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageSpanCount(3)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isCamera(false)
            .enableCrop(false)
            .freeStyleCropEnabled(true)
            .withAspectRatio(1, 1)
            .showCropFrame(true)
            .showCropGrid(true)
            .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void onTakePhoto() {
        // Uses the same request code as the gallery pick, so onActivityResult handles both sources
        // the same way.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .enableCrop(false)
            .withAspectRatio(1, 1)
            .freeStyleCropEnabled(true)
            .showCropFrame(true)
            .showCropGrid(true)
            .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the current photo and path untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, which fits the single selection mode requested.
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia localMedia = selectList.get(0);
                        String picPath;
                        // Prefers the compressed file, then the cropped one, then the original
                        // path.
                        if (localMedia.isCompressed()) {
                            picPath = localMedia.getCompressPath();
                        } else if (localMedia.isCut()) {
                            picPath = localMedia.getCutPath();
                        } else {
                            picPath = localMedia.getPath();
                        }
                        // An empty path is ignored, so nothing is previewed or uploaded for that
                        // result.
                        if (!TextUtils.isEmpty(picPath)) {
                            setPhoto(picPath);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 设置身份证照片并上传
     *
     * @param picPath 路径
     */
    private void setPhoto(String picPath) {
        // The side comes from the last card tap; a value other than the two constants loads and
        // uploads nothing.
        switch (mCurrentType){
            case PHOTO_FRONT://身份证正面
                // Previews the local file with rounded corners before the upload finishes, so a
                // failed upload must clear the image again, which resetPhoto does.
                GlideUtils.getInstance(this).loadRound(picPath, ivNricFront, 8);
                // The second argument is the image type of the front or the back. The third is
                // echoed back in the upload callbacks.
                mPresenter.kycUploadImage(ImageUtils.bitmapToByte(picPath), Constant.IMAGE_TYPE_NRIC_FRONT, PHOTO_FRONT);
                break;
            case PHOTO_BACK://身份证反面
                GlideUtils.getInstance(this).loadRound(picPath, ivNricBack, 8);
                mPresenter.kycUploadImage(ImageUtils.bitmapToByte(picPath), Constant.IMAGE_TYPE_NRIC_BACK, PHOTO_BACK);
                break;
        }
    }


    @Override
    public void singaporeIdentityAuthSuccess(Object object) {
        // Posted before finish so KycModeActivity, which listens for this string, also closes; the
        // user then returns past both screens.
        RxBus.getDefault().post("KYC_AUTH_COMMIT_SUCCESS");
        finish();//成功再返回上一页
    }

    @Override
    public void singaporeIdentityAuthFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        requstOnErr();//请求页面错误
    }

    @Override
    public void kycUploadImageSuccess(String path, int index) {
        // Uses the echoed index rather than mCurrentType, so a result is stored for the right side
        // even if the user has since tapped the other card.
        switch (index){
            case PHOTO_FRONT: //身份证正面
                mPhotoFrontUrl = path;
                break;
            case PHOTO_BACK: //身份证反面
                mPhotoBackUrl = path;
                break;
        }
        // Re-evaluated after every upload, so submit turns on as soon as the second path arrives.
        setCommitEnable();
    }

    @Override
    public void kycUploadImageFail(String msg, int index) {
        ToastUtil.shortToast(msg);
        // Clears only the side that failed; the other side keeps its uploaded path.
        resetPhoto(index);
    }

    @Override
    public void kycUploadImageError(int index) {
        requstOnErr();//请求页面错误
        resetPhoto(index);
    }

    /**
     * 设置提交enabel
     */
    private void setCommitEnable() {
        // Example: with the front uploaded and the back reset after a failure, the button is
        // disabled with the first colour; once both paths are set, it is enabled with the second.
        if (TextUtils.isEmpty(mPhotoFrontUrl) || TextUtils.isEmpty(mPhotoBackUrl)) {
            tvCommit.setEnabled(false);
            tvCommit.setTextColor(getResources().getColor(R.color.color_8c9fad));
        } else {
            tvCommit.setEnabled(true);
            tvCommit.setTextColor(getResources().getColor(R.color.color_157EFB));
        }
    }


    /**
     * 上传错误，需要重置图片控件，并将路径置空，不然提交是true
     */
    private void resetPhoto(int index) {
        switch (index){
            case PHOTO_FRONT: //身份证正面
                // Set to empty rather than null; TextUtils.isEmpty treats both the same, so submit
                // turns off.
                mPhotoFrontUrl = "";
                ivNricFront.setImageDrawable(null);
                break;
            case PHOTO_BACK: //身份证反面
                mPhotoBackUrl = "";
                ivNricBack.setImageDrawable(null);
                break;
        }
        setCommitEnable();
    }

    /**
     * Created on the first submit tap and kept for later taps.
     */
    private CallPhoneDialog mTipsDlg = null;//提示框
}

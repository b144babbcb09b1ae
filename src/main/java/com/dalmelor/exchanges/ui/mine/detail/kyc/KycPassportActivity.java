/*
 * Collects one passport image and up to three address images for a KYC submission, uploads each
 * image as soon as it is picked, and submits the returned URLs. A tap on an image slot records
 * that slot in mCurrentType and opens the photo-source dialog. The gallery or camera result comes
 * back through onActivityResult to setPhoto, which previews the file and hands it to the presenter
 * with the slot as a tag. The presenter's callbacks store or clear that slot's URL and then
 * recompute whether commit is allowed. Commit passes through a confirmation dialog before the
 * presenter sends the identity request.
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

/**
 * 护照认证
 */
public class KycPassportActivity extends BaseActivity<KycAuthPresenter> implements KycAuthView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_nric_passport)
    ImageView ivNricPassport;
    @BindView(R.id.iv_address_1)
    ImageView ivAddress1;
    @BindView(R.id.iv_address_2)
    ImageView ivAddress2;
    @BindView(R.id.iv_address_3)
    ImageView ivAddress3;

    /**
     * Slot tags, all distinct, travel with each upload and come back in kycUploadImageSuccess,
     * kycUploadImageFail and kycUploadImageError, where they pick which field and image to update.
     */
    private final int PHOTO_PASSPORT = 1;
    private final int PHOTO_ADDRESS_1 = 2;
    private final int PHOTO_ADDRESS_2 = 3;
    private final int PHOTO_ADDRESS_3 = 4;
    /**
     * Slot whose image is being chosen. It is set when a slot is tapped, before the picker opens,
     * and read once the result reaches setPhoto. It stays 0 until the first tap.
     */
    private int mCurrentType;

    /**
     * Server URLs of the uploaded images. Each is null until an upload succeeds and empty after a
     * failed one, and setCommitEnable treats both as missing.
     */
    private String mPassportUrl;
    private String mAddressUrl1;
    private String mAddressUrl2;
    private String mAddressUrl3;

    ChooseBottomDialogRect chosePhotoDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_kyc_passport;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.passport_certification);
    }

    @Override
    public void initListener() {
        // The dialog is built once here and reused for every slot; which slot it serves depends on
        // mCurrentType at the time of the tap.
        chosePhotoDialog = ChooseBottomDialogRect.builder(this);
        chosePhotoDialog.setCallBack(type -> {
            // 2: pick from gallery, 1: take a photo
            if (type == ChooseBottomDialogRect.CHOSE_PHOTO) {
                onChosePhoto();
            } else if (type == ChooseBottomDialogRect.TAKE_PHOTO) {
                onTakePhoto();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected KycAuthPresenter createPresenter() {
        return new KycAuthPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.rl_nric_passport, R.id.rl_address_1, R.id.rl_address_2, R.id.rl_address_3, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.rl_nric_passport:
                mCurrentType = PHOTO_PASSPORT;
                chosePhotoDialog.showDialog();
                break;
            case R.id.rl_address_1:
                mCurrentType = PHOTO_ADDRESS_1;
                chosePhotoDialog.showDialog();
                break;
            case R.id.rl_address_2:
                mCurrentType = PHOTO_ADDRESS_2;
                chosePhotoDialog.showDialog();
                break;
            case R.id.rl_address_3:
                mCurrentType = PHOTO_ADDRESS_3;
                chosePhotoDialog.showDialog();
                break;
            case R.id.tv_commit:
                // The confirmation dialog is created on the first commit tap and then reused. Its
                // callback reads the URL fields when the user confirms, not when the dialog is
                // built, so it sends the uploads current at that moment.
                if (mTipsDlg == null) {
                    mTipsDlg = CallPhoneDialog.builder(this)
                            .setTitle(getString(R.string.warm_tips))
                            .setContent(getString(R.string.kyc_auth_tips))
                            .setCancelText(getString(R.string.cancel))
                            .setConfirmText(getString(R.string.sure))
                            .setCallBack(new CallPhoneDialog.CallPhoneCB() {
                                @Override
                                public void onCall() {
                                    // The first two arguments are empty strings; only the passport
                                    // URL and the three address URLs come from this screen.
                                    // Address slots that never got a URL go as null, and slots
                                    // whose upload failed go as empty strings.
                                    mPresenter.singaporeIdentityAuth("",
                                            "",
                                            mPassportUrl,
                                            mAddressUrl1,
                                            mAddressUrl2,
                                            mAddressUrl3);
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
        // Both the gallery and the camera request code CHOOSE_REQUEST, which onActivityResult
        // matches. Change all three together.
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

    /**
     * 图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves every slot untouched. Only CHOOSE_REQUEST is handled,
        // and only the first selected item is used, which matches the single-selection mode.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        String path;
                        // Prefers the compressed file, then the cropped one, then the original. An
                        // empty path is ignored, so no preview or upload starts.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            setPhoto(path);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The local file is shown at once with corner radius 8 and its upload starts. The URL field
     * changes only in kycUploadImageSuccess. The passport is uploaded with
     * IMAGE_TYPE_NRIC_PASSPORT and address images with IMAGE_TYPE_NRIC_ADDRESS. mCurrentType goes
     * along as the tag the callback returns.
     */
    private void setPhoto(String path) {
        // If no slot has been tapped, mCurrentType is still 0 and no case matches, so the picked
        // image is dropped.
        switch (mCurrentType) {
            case PHOTO_PASSPORT:
                GlideUtils.getInstance(this).loadRound(path, ivNricPassport, 8);
                mPresenter.kycUploadImage(
                        ImageUtils.bitmapToByte(path),
                        Constant.IMAGE_TYPE_NRIC_PASSPORT,
                        mCurrentType);
                break;
            case PHOTO_ADDRESS_1:
                GlideUtils.getInstance(this).loadRound(path, ivAddress1, 8);
                // All three address slots share one image type; only the tag tells the callback
                // which of the three fields to fill.
                mPresenter.kycUploadImage(
                        ImageUtils.bitmapToByte(path),
                        Constant.IMAGE_TYPE_NRIC_ADDRESS,
                        mCurrentType);
                break;
            case PHOTO_ADDRESS_2:
                GlideUtils.getInstance(this).loadRound(path, ivAddress2, 8);
                mPresenter.kycUploadImage(
                        ImageUtils.bitmapToByte(path),
                        Constant.IMAGE_TYPE_NRIC_ADDRESS,
                        mCurrentType);
                break;
            case PHOTO_ADDRESS_3:
                GlideUtils.getInstance(this).loadRound(path, ivAddress3, 8);
                mPresenter.kycUploadImage(
                        ImageUtils.bitmapToByte(path),
                        Constant.IMAGE_TYPE_NRIC_ADDRESS,
                        mCurrentType);
                break;
        }
    }

    @Override
    public void singaporeIdentityAuthSuccess(Object obj) {
        // The submission is announced as a plain string event on the default RxBus for any
        // subscriber, and then this screen closes.
        RxBus.getDefault().post("KYC_AUTH_COMMIT_SUCCESS");
        finish();
    }

    @Override
    public void singaporeIdentityAuthFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    @Override
    public void kycUploadImageSuccess(String url, int type) {
        // Uses the tag returned with the upload rather than mCurrentType. A slot tapped while
        // another upload is still running therefore does not receive the wrong URL.
        switch (type) {
            case PHOTO_PASSPORT:
                mPassportUrl = url;
                break;
            case PHOTO_ADDRESS_1:
                mAddressUrl1 = url;
                break;
            case PHOTO_ADDRESS_2:
                mAddressUrl2 = url;
                break;
            case PHOTO_ADDRESS_3:
                mAddressUrl3 = url;
                break;
        }
        setCommitEnable();
    }

    @Override
    public void kycUploadImageFail(String msg, int type) {
        // A failed upload shows the server message and empties the slot, so the user must pick
        // again. kycUploadImageError does the same but uses the base class's generic error
        // handling.
        ToastUtil.shortToast(msg);
        resetPhoto(type);
    }

    @Override
    public void kycUploadImageError(int type) {
        requstOnErr();
        resetPhoto(type);
    }

    /**
     * Clearing both the URL and the preview keeps the visible image in step with what commit would
     * send. The commit state is recomputed afterwards.
     */
    private void resetPhoto(int type) {
        switch (type) {
            case PHOTO_PASSPORT:
                mPassportUrl = "";
                ivNricPassport.setImageDrawable(null);
                break;
            case PHOTO_ADDRESS_1:
                mAddressUrl1 = "";
                ivAddress1.setImageDrawable(null);
                break;
            case PHOTO_ADDRESS_2:
                mAddressUrl2 = "";
                ivAddress2.setImageDrawable(null);
                break;
            case PHOTO_ADDRESS_3:
                mAddressUrl3 = "";
                ivAddress3.setImageDrawable(null);
                break;
        }
        setCommitEnable();
    }

    /**
     * Commit needs the passport plus at least one address image. Example: with the passport and
     * address 2 uploaded, the button is enabled and blue. If a new passport upload then fails, its
     * URL becomes empty and the button turns disabled and grey again.
     */
    private void setCommitEnable() {
        if (TextUtils.isEmpty(mPassportUrl)
                || (TextUtils.isEmpty(mAddressUrl1)
                && TextUtils.isEmpty(mAddressUrl2)
                && TextUtils.isEmpty(mAddressUrl3))) {
            tvCommit.setEnabled(false);
            tvCommit.setTextColor(getResources().getColor(R.color.color_8c9fad));
        } else {
            tvCommit.setEnabled(true);
            tvCommit.setTextColor(getResources().getColor(R.color.color_157EFB));
        }
    }

    /**
     * Null until the first commit tap; it is read and assigned only in onViewClicked.
     */
    private CallPhoneDialog mTipsDlg = null;
}

/*
 * Collects a complaint or appeal against one order: a title, a reason chosen on a separate screen,
 * a description, a phone number and up to three pictures, then sends them through
 * ComplaintPresenter. Each picture is uploaded as soon as it is picked, and the returned URL is
 * stored on the matching ComplaintPictureBean. send() later reads those URLs by list position.
 * mDataPicture is shared with the grid adapter and always ends with the adapter's add tile while
 * fewer than three pictures are held. Adding and removing pictures keep that rule. The reason
 * screen and the gallery both return through onActivityResult, told apart by request code.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.ComplaintPictureBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.ValidatorUtil;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.presenter.ComplaintPresenter;
import com.dalmelor.exchanges.ui.adpter.ComplaintPictureAdapter;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinBigImgActivity;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.view.ComplaintView;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseActivity<ComplaintPresenter> implements ComplaintView {

    @BindView(R.id.et_complaint_title)
    EditText etComplaintTitle;
    @BindView(R.id.txv_complaint_reason)
    TextView txvComplaintReason;
    @BindView(R.id.et_complaint_content)
    EditText etComplaintContent;
    @BindView(R.id.txv_size_num)
    TextView txvSizeNum;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.txv_complaint_title)
    TextView txvComplaintTitle;
    @BindView(R.id.txv_complaint_content)
    TextView txvComplaintContent;
    /**
     * Order number read from the "orderNo" intent extra and sent unchanged with the submission.
     */
    private String orderNo;
    private String complaintReasonStr = "";
    /**
     * Holds mDataPicture's size just after a picture is inserted, and is passed to the upload call
     * as its position argument.
     */
    private int type = 1;

    /**
     * 0 selects the complaint wording and default reason; any other value selects the appeal
     * wording. The value is also forwarded to the reason screen and to the submission.
     */
    private int complaintType = 0;

    /**
     * One slot per grid position (0, 1, 2). send() rebuilds these slots before each submission,
     * and the upload failure callback blanks them by number (1 to 3).
     */
    private String uploadImgStr1;
    private String uploadImgStr2;
    private String uploadImgStr3;

    private ComplaintPictureAdapter mComplaintPictureAdapter;

    /**
     * Pictures followed by the adapter's add tile. The adapter is built on this same list
     * instance, so changes here show after a notify call.
     */
    private List<ComplaintPictureBean> mDataPicture = new ArrayList<>();
    private ApplyBussinessDialog mApplyBussinessDialog;
    /**
     * Caps the list length including the add tile, so at most three pictures can be held.
     */
    private final int MAX_PICTURE_NUM = 3;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        orderNo = getIntent().getStringExtra("orderNo");
        complaintType = getIntent().getIntExtra("complaintType", 0);
        // Both branches fill the same four texts from one format string each, changing only the
        // inserted word and the default reason.
        if (complaintType == 0) {
            txvTitleContent.setText(getString(R.string.out_exchange_complaint_title, getString(R.string.complaint)));
            txvComplaintTitle.setText(getString(R.string.out_exchange_complaint_title_1, getString(R.string.complaint)));
            txvComplaintContent.setText(getString(R.string.out_exchange_complaint_content, getString(R.string.complaint)));
            etComplaintContent.setHint(getString(R.string.out_exchange_complaint_content_hint, getString(R.string.complaint)));
            complaintReasonStr = getString(R.string.failure_to_pay_as_agreed);
        } else {
            txvTitleContent.setText(getString(R.string.out_exchange_complaint_title, getString(R.string.appeal)));
            txvComplaintTitle.setText(getString(R.string.out_exchange_complaint_title_1, getString(R.string.appeal)));
            txvComplaintContent.setText(getString(R.string.out_exchange_complaint_content, getString(R.string.appeal)));
            etComplaintContent.setHint(getString(R.string.out_exchange_complaint_content_hint, getString(R.string.appeal)));
            complaintReasonStr = getString(R.string.pay_deposit_money);
        }
        txvComplaintReason.setText(complaintReasonStr);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        xrView.setLayoutManager(manager);
        int spanCount = 3; // 3 columns
        // Spacing is 10dp converted to pixels. includeEdge false leaves no padding on the outer
        // sides of the grid.
        int spacing = DensityUtil.dpToPx(10f, getResources());
        boolean includeEdge = false;
        xrView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        // Seeds the add tile before the adapter is attached, so the grid first shows a single tile
        // that opens the picker.
        mComplaintPictureAdapter = new ComplaintPictureAdapter(mDataPicture, this);
        mDataPicture.add(mComplaintPictureAdapter.getAddTag());
        xrView.setAdapter(mComplaintPictureAdapter);
        addPictureToList(null);
    }

    @Override
    public void initListener() {
        etComplaintContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200; for example 15 typed characters show
                // "185". The value goes negative if more than 200 are entered.
                if (TextUtils.isEmpty(s.toString())) {
                    txvSizeNum.setText("200");
                } else {
                    txvSizeNum.setText(200 - s.length() + "");
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The setText below fires this method again. The equality check further down stops
                // that second pass, because the text is then already formatted.
                if (s == null || s.length() == 0) return;

                // Formats the number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                // Drops every space except those at input positions 3 and 8. A space is inserted
                // before the 4th and 9th kept character, giving groups of 3, 4 and 4. Example:
                // "1381" becomes "138 1".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // The cursor starts one past the edit. Typing the 4th digit of "1381" (start 3,
                // before 0) puts a space at index 3, so the cursor moves to 5, after "138 1".
                // Deleting moves it back one instead.
                if (!sb.toString().equals(s.toString())) {
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    // Rewriting the text resets the cursor, so setSelection restores it from the
                    // index worked out above.
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mComplaintPictureAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Long-pressing the add tile does nothing; long-pressing a picture asks to delete it.
            if (!mComplaintPictureAdapter.getAddTag().equals(mDataPicture.get(position))) {
                showHintDialog(position);
            }
            return false;
        });
        mComplaintPictureAdapter.addChildClickViewIds(R.id.delete_iv, R.id.item_layout);
        mComplaintPictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.delete_iv) {
                if (!mComplaintPictureAdapter.getAddTag().equals(mDataPicture.get(position))) {
                    showHintDialog(position);
                }
            } else if (id == R.id.item_layout) {
                // Tapping the add tile opens the gallery. Tapping a picture opens the full-size
                // viewer with its local path under "url".
                if (mComplaintPictureAdapter.getAddTag().equals(mDataPicture.get(position))) {
                    onChosePhoto();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mDataPicture.get(position).getPathStr());
                    openActivity(ReceivinBigImgActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    public void onError() {

    }

    @OnClick({R.id.ll_back_layout, R.id.ll_complaint_reason_layout, R.id.txv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_complaint_reason_layout:
                Bundle bundle = new Bundle();
                bundle.putString("reason", complaintReasonStr);
                bundle.putInt("type", complaintType);
                // Request code 1 is matched in onActivityResult to read the chosen reason back.
                openActivity(ComplaintIssueActivity.class, 1, bundle);
                break;
            case R.id.txv_ok:
                send();
                break;
        }
    }

    private void send() {
        String title = etComplaintTitle.getText().toString().trim();
        String reason = txvComplaintReason.getText().toString().trim();
        String content = etComplaintContent.getText().toString().trim();
        // Spaces added by the phone formatter are stripped before validation and submission.
        String phoneStr = etPhone.getText().toString().trim().replace(" ", "");
        // The fields are checked in order: title, reason, description, phone. The first one that
        // fails shows its toast and stops the submission.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.shortToast(R.string.complaint_title_empty);
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.shortToast(R.string.complaint_reason_empty);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast(R.string.complaint_desc_empty);
            return;
        }
        if (!ValidatorUtil.isMobileLeaght(phoneStr)) {
            ToastUtil.shortToast(R.string.complaint_phone_invalid);
            return;
        }
        // The slots are cleared on each send, so a picture deleted since the last attempt is not
        // resent.
        uploadImgStr1 = null;
        uploadImgStr2 = null;
        uploadImgStr3 = null;
        if (mDataPicture != null && mDataPicture.size() > 0) {
            for (int i = 0; i < mDataPicture.size(); i++) {
                // The add tile is skipped. A picture whose upload has not succeeded still holds
                // the empty URL it was created with.
                if (!mComplaintPictureAdapter.getAddTag().equals(mDataPicture.get(i))) {
                    if (i == 0) {
                        uploadImgStr1 = mDataPicture.get(i).getUrlStr();
                    } else if (i == 1) {
                        uploadImgStr2 = mDataPicture.get(i).getUrlStr();
                    } else if (i == 2) {
                        uploadImgStr3 = mDataPicture.get(i).getUrlStr();
                    }
                }
            }
        }
        mPresenter.complaintSubmit(orderNo, title, reason, content, uploadImgStr1,
                uploadImgStr2, uploadImgStr3, phoneStr, complaintType);
    }

    /**
     * One image per pick, compressed. The result comes back with request code CHOOSE_REQUEST.
     */
    private void onChosePhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .withAspectRatio(1, 1)// 裁剪比例
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the reason picker, opened with request code 1 from onClick. It is ignored
        // unless RESULT_OK.
        if (requestCode == 1) {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // ComplaintIssueActivity returns the chosen reason under "issueStr".
                complaintReasonStr = data.getExtras().getString("issueStr");
                txvComplaintReason.setText(complaintReasonStr);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {//选择
            if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                if (selectListPic != null && selectListPic.size() > 0) {
                    String selectedPhotoUri = "";
                    // Only the first selected item is used, matching maxSelectNum(1). The path is
                    // taken from the compressed file, else the cropped file, else the original.
                    LocalMedia localMedia = selectListPic.get(0);
                    if (localMedia.isCompressed()) {
                        selectedPhotoUri = localMedia.getCompressPath();
                    } else if (localMedia.isCut()) {
                        selectedPhotoUri = localMedia.getCutPath();
                    } else {
                        selectedPhotoUri = localMedia.getPath();
                    }
                    if (!TextUtils.isEmpty(selectedPhotoUri)) {
                        addPictureToList(selectedPhotoUri);
                        if (mDataPicture != null && mDataPicture.size() > 0) {
                            // The picture is added to the grid before its upload starts. The
                            // upload success callback later finds it by this same local path.
                            type = mDataPicture.size();
                            byte[] selectedPhotoByte = ImageUtils.bitmapToByte(selectedPhotoUri);
                            mPresenter.complaintUploadImg(selectedPhotoByte, selectedPhotoUri, type);
                        } else {
                            ToastUtil.shortToast(R.string.get_picture_fail_re_get);
                        }
                    } else {
                        ToastUtil.shortToast(R.string.get_picture_fail_re_get);
                    }
                }
            }
        }
    }

    @Override
    public void getComplaintUploadImgSuccess(String urlStr, String pathStr, int position) {
        // A result with an empty URL or path is ignored, leaving the picture's URL empty.
        if (!TextUtils.isEmpty(urlStr) && !TextUtils.isEmpty(pathStr)) {
            for (ComplaintPictureBean bean : mDataPicture) {
                // Matches by local path, so every entry with that path gets the URL.
                if (pathStr.equals(bean.getPathStr())) {
                    bean.setUrlStr(urlStr);
                }
            }
        }
    }

    @Override
    public void getComplaintUploadImgListFail(int errorCode, int complaint_pic_num) {
        ToastUtil.shortToast(R.string.error_photo_upload);
        if (complaint_pic_num == 1) {
            uploadImgStr1 = "";
        } else if (complaint_pic_num == 2) {
            uploadImgStr2 = "";
        } else if (complaint_pic_num == 3) {
            uploadImgStr3 = "";
        }
    }

    @Override
    public void getComplaintReasonListSuccess(ArrayList<String> mComplaintReasonList) {

    }

    @Override
    public void getComplaintReasonListFail(int errorCode) {

    }

    @Override
    public void complaintSubmitSuccess() {
        // Both types show the same toast. An RxBus event then asks the order list to refresh, and
        // the screen closes.
        if (complaintType == 0) {
            //投诉
            ToastUtil.shortToast(R.string.complaint_commit_success);
        } else {
            //申诉
            ToastUtil.shortToast(R.string.complaint_commit_success);
        }
        //更新订单列表
        RxBus.getDefault().post(HttpAddress.UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA);
        finish();
    }

    @Override
    public void complaintSubmitListFail(int errorCode, String errorMsg) {
        // Shows the server's message as it is.
        ToastUtil.shortToast(errorMsg);
    }

    private void addPictureToList(String pathStr) {
        // Null or empty paths leave the list unchanged.
        if (!TextUtils.isEmpty(pathStr)) {
            int lastItemIndex = mDataPicture.size() - 1;
            if (lastItemIndex <= 0) {
                lastItemIndex = 0;
            }
            // Replaces the trailing add tile with the new picture. A fresh tile is appended only
            // while the list is under three. For example, [p1, add] becomes [p1, p2, add], and
            // [p1, p2, add] becomes [p1, p2, p3].
            mDataPicture.set(lastItemIndex, new ComplaintPictureBean(pathStr, ""));
            if (mComplaintPictureAdapter != null) {
                mComplaintPictureAdapter.notifyItemChanged(lastItemIndex);
            }
            if (mDataPicture.size() < MAX_PICTURE_NUM) {
                mDataPicture.add(mComplaintPictureAdapter.getAddTag());
                if (mComplaintPictureAdapter != null) {
                    lastItemIndex++;
                    mComplaintPictureAdapter.notifyItemChanged(lastItemIndex);
                }
            }
        }
    }

    private void showHintDialog(int index) {
        // The dismiss helper sets this field to null, so a dialog closed through it is rebuilt
        // here on the next call.
        if (mApplyBussinessDialog == null) {
            mApplyBussinessDialog = ApplyBussinessDialog.createDialog(this);
        }
        mApplyBussinessDialog.setOk(getString(R.string.confirm));
        mApplyBussinessDialog.setContent(getString(R.string.delete_photo_confirm_tips));
        // A new listener is set on each call, so confirming removes the index of the picture that
        // opened this dialog.
        mApplyBussinessDialog.setmApplyBussinessFace(new ApplyBussinessFace() {
            @Override
            public void ok() {
                removePicture(index);
                applyBussinessDialogDismiss();
            }

            @Override
            public void cancel() {
                applyBussinessDialogDismiss();
            }
        });
        mApplyBussinessDialog.show();
    }

    private void removePicture(int index) {
        // Out-of-range indexes are ignored.
        if (index >= 0 && index < mDataPicture.size()) {
            mDataPicture.remove(index);
            if (mComplaintPictureAdapter != null) {
                mComplaintPictureAdapter.notifyDataSetChanged();
            }
            boolean isAddItem = false;
            // After a removal from a full grid, the add tile returns. For example, [p1, p2, p3]
            // minus p1 becomes [p2, p3, add]. [p1, p2, add] minus p1 becomes [p2, add], which
            // already has the tile.
            if (mDataPicture.size() > 1) {
                //不是+号
                if (!mDataPicture.get(mDataPicture.size() - 1).equals(mComplaintPictureAdapter.getAddTag())) {
                    isAddItem = true;
                }
            }
            if (isAddItem) {
                mDataPicture.add(mComplaintPictureAdapter.getAddTag());
                if (mComplaintPictureAdapter != null) {
                    mComplaintPictureAdapter.notifyItemChanged(2);
                }
            }
        }
    }

    private void applyBussinessDialogDismiss() {
        // Clearing the field after dismissing makes showHintDialog create a new dialog next time.
        if (mApplyBussinessDialog != null) {
            mApplyBussinessDialog.dismiss();
            mApplyBussinessDialog = null;
        }
    }
}

/*
 * Lets the user write a community topic with text, up to nine pictures, tags and @-mentions, and
 * publishes it through PublishTopicPresenter. Picked images are uploaded as soon as they are
 * chosen. The presenter reports each result through the PublishTopicView callbacks, which fill in
 * picture URLs and count down mWaitCount. Once nothing is pending, pictures still without a URL
 * are dropped. Publishing is refused while uploads are pending, and mPublishing keeps the button
 * disabled until the create request fails or the screen closes. A mention is inserted as a visible
 * "@name" plus a "#nickname=...;id=...#" marker. The key and click listeners treat that pair as
 * one unit, and getCallIdStr collects the ids.
 */
package com.dalmelor.exchanges.ui.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CommunityTagBean;
import com.dalmelor.exchanges.bean.ComplaintPictureBean;
import com.dalmelor.exchanges.bean.HtmlAtBean;
import com.dalmelor.exchanges.bean.SearchNickNameBean;
import com.dalmelor.exchanges.common.utils.Constant;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.HtmlTagHandler;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.PublishTopicPresenter;
import com.dalmelor.exchanges.ui.adpter.CommunityTagAdapter;
import com.dalmelor.exchanges.ui.adpter.PublishTopicImgAdapter;
import com.dalmelor.exchanges.ui.view.DialogCancel;
import com.dalmelor.exchanges.ui.view.FlowLayoutManager;
import com.dalmelor.exchanges.view.PublishTopicView;

import java.util.ArrayList;
import java.util.List;

public class PublishTopicActivity extends BaseActivity<PublishTopicPresenter> implements PublishTopicView {

    /**
     * Cap on the editor's character count, enforced in afterTextChanged; it counts the hidden
     * mention markers too.
     */
    private static final int MAX_COUNT = 300;
    /**
     * Upper limit passed to the picture selector for one selection.
     */
    private static final int MAX_IMG_NUM = 9;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.et_topic_content)
    EditText etTopicContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.iv_add_at)
    ImageView ivAddAt;
    @BindView(R.id.iv_add_tag)
    ImageView ivAddTag;

    private PublishTopicImgAdapter mImgAdapter;

    private DialogCancel mDialog;
    /**
     * One entry per shown picture, holding its local path and its URL, which stays "" until its
     * upload succeeds. The list is handed to PublishTopicImgAdapter, and each change here is
     * followed by a notify call.
     */
    private List<ComplaintPictureBean> mDataPicture = new ArrayList<>();

    private CommunityTagAdapter mCommunityTagAdapter;
    /**
     * Tags chosen in SelectTagActivity; getTagStr joins their ids for publishing.
     */
    private ArrayList<CommunityTagBean> mCommunityTags = new ArrayList<>();

    /**
     * Scratch list rebuilt from mDataPicture on every preview tap.
     */
    private ArrayList<String> mPictureUrls = new ArrayList<>();
    /**
     * Uploads started but not yet reported back. Publishing is refused while this is above zero.
     */
    private int mWaitCount = 0;
    /**
     * True while a createTopic request is in flight, so the publish button stays disabled.
     */
    private boolean mPublishing = false;
    /**
     * The picker's last result, passed back through selectionMedia so the picker opens with these
     * pictures already checked. removePicture removes from this list by the same index as
     * mDataPicture.
     */
    private List<LocalMedia> mSelectLocalMedia = new ArrayList<>();

    /**
     * Mentions inserted so far; each one holds the exact text its marker occupies in the editor.
     */
    private ArrayList<HtmlAtBean> mAtList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_publish_topic;
    }

    @Override
    protected PublishTopicPresenter createPresenter() {
        return new PublishTopicPresenter(this);
    }

    @Override
    public void initView() {
        // Three columns, matching the picker's imageSpanCount and the grid spacing decoration.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dpToPx(10.0F, getResources()), false));
        mImgAdapter = new PublishTopicImgAdapter(mDataPicture, this);
        rvImage.setAdapter(mImgAdapter);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this, true);
        rvTag.setLayoutManager(flowLayoutManager);
        mCommunityTagAdapter = new CommunityTagAdapter(mCommunityTags);
        rvTag.setAdapter(mCommunityTagAdapter);
        // Sets the publish button's initial state; with empty text and no pictures it starts
        // disabled.
        checkSubmitEnable();

        etTopicContent.requestFocus();
    }

    @Override
    public void initListener() {
        mImgAdapter.addChildClickViewIds(R.id.delete_iv, R.id.iv_img);
        mImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.delete_iv:
                    removePicture(position);
                    break;
                case R.id.iv_img:
                    // The preview gets URLs rather than local paths, so a picture still uploading
                    // appears as "".
                    mPictureUrls.clear();
                    for (ComplaintPictureBean bean : mDataPicture) {
                        mPictureUrls.add(bean.getUrlStr());
                    }
                    // Guards against a position from a stale adapter callback that no longer has a
                    // matching picture.
                    if (position < mPictureUrls.size()) {
                        PhotoPreviewActivity.previewPhotos(this, position, mPictureUrls);
                    }
                    break;
            }
        });

        etTopicContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Truncates instead of rejecting. For example, pasting to 305 characters deletes
                // 300..305, leaving 300.
                if (editable.toString().length() > MAX_COUNT) {
                    editable.delete(MAX_COUNT, editable.toString().length());
                }
                // The counter leaves out mention markers. For example, "@Ann#nickname=Ann;id=7#
                // hi" counts as "@Ann hi", which is 7, so the counter can show less than 300 at
                // the cap.
                String str = editable.toString().replaceAll("#nickname=.*?;id=.*?#","");
                tvCount.setText(str.length() + "");
                checkSubmitEnable();
            }
        });

        // Tapping inside a mention moves the cursor to just after the nickname. Example: nickname
        // "Ann" found at 10 with the tap at 12. The search starts at 12-3=9 and finds 10; 12 lies
        // in 10..13, so the cursor goes to 13. The search starts at most one nickname length
        // before the tap, so an occurrence earlier in the text is not matched.
        etTopicContent.setOnClickListener(v -> {
            int select = ((EditText) v).getSelectionStart();
            for (HtmlAtBean bean : mAtList) {
                int start = select - bean.getNickName().length() > 0 ? select - bean.getNickName().length() : 0;
                int index = etTopicContent.getText().toString().indexOf(bean.getNickName(), start);

                if (index != -1) {
                    if (select >= index && select <= index + bean.getNickName().length()) {
                        etTopicContent.setSelection(index + bean.getNickName().length());
                    }
                }
            }
        });

        etTopicContent.setOnKeyListener((v, keyCode, event) ->{
            // A single delete press removes a whole mention's text instead of one character. This
            // applies when the cursor is anywhere from the start to the end of it, using the same
            // bounded search as the click listener.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                int select = etTopicContent.getSelectionStart();

                for (HtmlAtBean bean : mAtList) {
                    String atStr = bean.getHtmlStr();
                    int start = select - atStr.length() > 0 ? select - atStr.length() : 0;
                    int index = etTopicContent.getText().toString().indexOf(atStr, start);

                    if (index != -1) {
                        if (select >= index && select <= index + atStr.length()) {

                            etTopicContent.getText().replace(index, index + atStr.length(), "");
                            // Removing while iterating is survivable only because the method
                            // returns straight after, so the loop never continues over the changed
                            // list.
                            mAtList.remove(bean);
                            etTopicContent.setSelection(index);
                            // Returning true consumes the key, so the editor does not also delete
                            // the character before the new cursor position.
                            return true;
                        }
                    }
                }
            }
            return false;
        });
    }

    @Override
    public void initData() {

    }

    // 有内容或图片时发布按钮才可点击
    private boolean checkSubmitEnable() {
        // etTopicContent is null-checked because this can run from upload callbacks as well as
        // from initView.
        String content = etTopicContent != null ? etTopicContent.getText().toString() : null;
        boolean isEnable;
        if (!TextUtils.isEmpty(content)) {
            isEnable = true;
        } else {
            isEnable = mDataPicture.size() != 0;
        }
        // Enabled needs content and no publish in flight, but the colour below follows content
        // only. While publishing, the button keeps the active colour even though it is disabled.
        tvPublish.setEnabled(isEnable && !mPublishing);
        tvPublish.setTextColor(isEnable ? getResources().getColor(R.color.color_157EFB) : getResources().getColor(R.color.color_8abefd));
        return isEnable;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_publish, R.id.iv_add_img, R.id.iv_add_at, R.id.iv_add_tag})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_publish:
                // Pictures still uploading have no URL yet, so publishing now would send an
                // incomplete picture list.
                if (mWaitCount > 0) { // 等待上传成功
                    ToastUtil.shortToast(R.string.photo_uploading_publish_later);
                    return;
                }

                String content = etTopicContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    // Text is optional when at least one picture has a URL. In that case the
                    // share_photo string is sent as the content, so the request never carries
                    // empty text.
                    if (TextUtils.isEmpty(getPictureStr())) {
                        ToastUtil.shortToast(R.string.please_input_content);
                        return;
                    } else {
                        content = getString(R.string.share_photo);
                    }
                }

                // Set before the request so checkSubmitEnable, which the text watcher triggers,
                // cannot re-enable the button mid-request. It is cleared in createTopicFail and
                // createTopicError.
                mPublishing = true;
                tvPublish.setEnabled(false);
                // Tags, mentioned ids and picture URLs are each passed as comma-joined strings.
                mPresenter.createTopic(content, getTagStr(), getCallIdStr(), getPictureStr(), -1);
                break;
            case R.id.iv_add_img:
                isPermissionOK();
                break;
            case R.id.iv_add_at:
                openActivity(SearchUsersActivity.class, Constant.REQ_SEARCH_USERS_ACTIVITY);
                break;
            case R.id.iv_add_tag:
                Bundle args = new Bundle();
                // The current tags go along so SelectTagActivity can show them as selected. Its
                // result replaces the list rather than adding to it.
                args.putSerializable("SELECTED_TAGS", mCommunityTags);
                openActivity(SelectTagActivity.class, Constant.REQ_ADD_COMMUNITY_TAG, args);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = new ArrayList<>();
                    // Because the picker was seeded with mSelectLocalMedia, this is the full new
                    // selection. Everything shown is cleared and every picture is uploaded again,
                    // including ones uploaded before.
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));

                    mSelectLocalMedia.clear();
                    mSelectLocalMedia.addAll(selectList);
                    mDataPicture.clear();
                    mImgAdapter.notifyDataSetChanged();
                    if (selectList.size() > 0) {
                        // Set to the number selected before any upload starts. Each success
                        // or failure decrements it.
                        mWaitCount = selectList.size();
                        showLoadingView();
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            String path = "";
                            // Path preference is compressed, then cropped, then original.
                            // Compression is switched on in pickLocalPicture, so the compressed
                            // path is the usual one.
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else if (media.isCut()) {
                                path = media.getCutPath();
                            } else {
                                path = media.getPath();
                            }
                            if (!TextUtils.isEmpty(path)) {
                                // The picture is listed with an empty URL before its upload
                                // starts. topicUploadImgSuccess then finds it by this same path.
                                addPictureToList(path);
                                mPresenter.topicUploadImg(ImageUtils.bitmapToByte(path), path);
                            }
                        }
                    }
                    break;
                case Constant.REQ_ADD_COMMUNITY_TAG:
                    // A missing "TAGS" extra leaves the current tags untouched.
                    if (null != data.getSerializableExtra("TAGS")) {
                        mCommunityTags.clear();
                        mCommunityTags.addAll((ArrayList<CommunityTagBean>) data.getSerializableExtra("TAGS"));
                        mCommunityTagAdapter.notifyDataSetChanged();
                    }
                    break;
                case Constant.REQ_SEARCH_USERS_ACTIVITY:
                    if (null != data.getSerializableExtra("USER")) {
                        SearchNickNameBean searchNickNameBean = (SearchNickNameBean) data.getSerializableExtra("USER");
                        //将@数据存放到List
                        HtmlAtBean bean = new HtmlAtBean();
                        bean.setId(searchNickNameBean.getId());
                        bean.setNickName(searchNickNameBean.getNickName());
                        bean.setHtmlStr("@" + searchNickNameBean.getNickName() + "#nickname=" + searchNickNameBean.getNickName() + ";id=" + searchNickNameBean.getId() + "#");
                        mAtList.add(bean);

                        String atNickname = "<font color='#157EFB'>@" + searchNickNameBean.getNickName() + "</font>";
                        String idText = "<myfont size='0sp'>#nickname=" + searchNickNameBean.getNickName() + ";id=" + searchNickNameBean.getId() + "#</myfont>";
                        String blank = " ";
                        Spanned nickNameSpanned = Html.fromHtml(atNickname);
                        // The id marker is wrapped in the custom myfont tag, which Html.fromHtml
                        // hands to HtmlTagHandler for rendering.
                        Spanned idSpanned = Html.fromHtml(idText, null, new HtmlTagHandler("myfont"));
                        // Each insert goes in at the cursor, and the cursor ends up after the
                        // inserted text. Re-reading getSelectionStart therefore lays out name,
                        // marker and space in order.
                        etTopicContent.getEditableText().insert(etTopicContent.getSelectionStart(), nickNameSpanned);
                        etTopicContent.getEditableText().insert(etTopicContent.getSelectionStart(), idSpanned);
                        etTopicContent.getEditableText().insert(etTopicContent.getSelectionStart(), blank);
                    }
                    break;
            }
        }
    }

    private void addPictureToList(String path) {
        if (!TextUtils.isEmpty(path)) {
            //默认值给空
            mDataPicture.add(new ComplaintPictureBean(path, ""));
            mImgAdapter.notifyItemInserted(mDataPicture.size() - 1);
        }
        checkSubmitEnable();
    }

    private void isPermissionOK() {
        // Storage permissions need a runtime request only from Android M on; earlier versions
        // grant them at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(success -> {
                        if (success) {
                            pickLocalPicture();
                        } else {
                            ToastUtil.shortToast(R.string.error_get_file_permission);
                        }
                    });
        } else {
            pickLocalPicture();
        }
    }

    private void pickLocalPicture() {
        // Multiple selection of up to nine images in three columns, compressed, without camera or
        // crop, pre-checked with the current selection. The result arrives in onActivityResult
        // under CHOOSE_REQUEST.
        PictureSelector.create(PublishTopicActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_IMG_NUM)
                .imageSpanCount(3)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .selectionMedia(mSelectLocalMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void showDeleteDialog(int position) {
        // One dialog is created lazily and reused. Its delete callback is replaced on each call,
        // so it always removes the position from the latest request.
        if (mDialog == null) {
            mDialog = DialogCancel.createDialog(this);
        }
        mDialog.setTitle(this.getString(R.string.tips));
        mDialog.setContent(this.getString(R.string.delete_photo_confirm));
        mDialog.setmOptionalDelFace(() -> removePicture(position));
        mDialog.show();
    }

    private void removePicture(int position) {
        // An out-of-range position changes no list, but the publish button state is still
        // refreshed.
        if (position >= 0 && position < mDataPicture.size()) {
            mDataPicture.remove(position);
            // mDataPicture and mSelectLocalMedia are removed from at the same index, so the
            // picker's next preselection follows deletions.
            mSelectLocalMedia.remove(position);
            if (mImgAdapter != null) {
                mImgAdapter.notifyDataSetChanged();
            }
        }
        checkSubmitEnable();
    }

    @Override
    public void topicUploadImgSuccess(String url, String path) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            // Every entry with this path gets the URL, so the same file picked twice is filled in
            // both places.
            for (ComplaintPictureBean bean : mDataPicture) {
                if (path.equals(bean.getPathStr())) {
                    bean.setUrlStr(url);
                }
            }
        }
        mWaitCount--;
        if (mWaitCount == 0) {
            hintLoadingView();
        }
        // Does nothing until the last pending upload reports. Then any picture whose upload
        // failed, and so still has no URL, is removed.
        removeFailedPictures();
    }

    @Override
    public void topicUploadImgComplete() {
        // Hides the loading view only when no upload is still pending.
        if (mWaitCount == 0) {
            hintLoadingView();
        }
    }

    @Override
    public void topicUploadImgListFail(int errorCode) {
        // The loading view is hidden at once on failure, even if other uploads are still pending.
        hintLoadingView();
        dealUploadPictureError();
    }

    @Override
    public void topicUploadImgError() {
        hintLoadingView();
        dealUploadPictureError();
    }

    @Override
    public void createTopicSuccess(Object data) {
        // Posts "REFRESH_TOPIC_LIST" on RxBus so subscribers elsewhere can reload their topic
        // lists before this screen closes.
        RxBus.getDefault().post("REFRESH_TOPIC_LIST");
        tvPublish.setEnabled(true);
        finish();
    }

    @Override
    public void createTopicFail(int errorCode, String msg) {
        // Clearing the flag lets checkSubmitEnable enable the button again, so the user can retry.
        mPublishing = false;
        tvPublish.setEnabled(true);
        ToastUtil.shortToast(msg);
    }

    @Override
    public void createTopicError() {
        // Same reset as createTopicFail but without a message, as this callback receives none.
        mPublishing = false;
        tvPublish.setEnabled(true);
    }


    private void dealUploadPictureError() {
        // A failed upload is no longer pending.
        mWaitCount--;
        removeFailedPictures();
        ToastUtil.shortToast(R.string.error_photo_upload);
    }

    /**
     * Once no upload is pending, removes every picture that got no URL, i.e. the failed ones.
     */
    private void removeFailedPictures() {
        // Walking from the end keeps unvisited indices valid after a removal. Example: URLs
        // "u0","","u2" gives i=2 kept, i=1 removed, i=0 kept. The mWaitCount check in the loop
        // condition makes the method a no-op while uploads are pending.
        for (int i = mDataPicture.size() - 1; mWaitCount == 0 && i >= 0; i--) {
            if (TextUtils.isEmpty(mDataPicture.get(i).getUrlStr())) {
                removePicture(i);
            }
        }
    }

    /**
     * Comma-joins tag ids in list order, for example ids 3 and 5 give "3,5"; no tags gives "".
     */
    private String getTagStr() {
        String tagStr = "";
        for (CommunityTagBean bean : mCommunityTags) {
            if (TextUtils.isEmpty(tagStr)) {
                tagStr += bean.getId();
            } else {
                tagStr += ("," + bean.getId());
            }
        }
        return tagStr;
    }

    /**
     * Comma-joins picture URLs, for example "a" and "b" give "a,b"; an empty result tells onClick
     * that no picture is usable.
     */
    private String getPictureStr() {
        String pictureStr = "";
        for (ComplaintPictureBean bean : mDataPicture) {
            if (TextUtils.isEmpty(pictureStr)) {
                pictureStr += bean.getUrlStr();
            } else {
                pictureStr += ("," + bean.getUrlStr());
            }
        }
        return pictureStr;
    }

    private String getCallIdStr() {
        String callIdStr = "";
        for (HtmlAtBean bean : mAtList) {
            // A mention counts only while its nickname still appears in the text, so mentions the
            // user has erased are left out. Ids 7 and 9 both present give "7,9".
            if (etTopicContent.getText().toString().contains(bean.getNickName())) {
                if (TextUtils.isEmpty(callIdStr)) {
                    callIdStr += bean.getId();
                } else {
                    callIdStr += ("," + bean.getId());
                }
            }
        }
        return callIdStr;
    }

}

/*
 * Lets the user forward an existing community topic with optional text, @-mentions and tags, and
 * optionally post the same text as a comment. initView reads the TopicListBean passed in the
 * intent and shows a preview image and highlighted excerpt, taken from the forwarded content when
 * the topic is itself a forward, otherwise from the topic. Text listeners cap the input length and
 * treat each inserted mention as one unit for cursor placement and deletion, using mAtList, which
 * onActivityResult fills from SearchUsersActivity; tags come back from SelectTagActivity into
 * mCommunityTags. Publishing builds the content and comma-joined id strings and calls the
 * presenter, whose success callbacks post a refresh event on RxBus and close the screen.
 */
package com.dalmelor.exchanges.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CommunityTagBean;
import com.dalmelor.exchanges.bean.HtmlAtBean;
import com.dalmelor.exchanges.bean.SearchNickNameBean;
import com.dalmelor.exchanges.bean.TopicListBean;
import com.dalmelor.exchanges.common.interfaces.AtTextClickListener;
import com.dalmelor.exchanges.common.utils.CommunityUtils;
import com.dalmelor.exchanges.common.utils.Constant;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.HtmlTagHandler;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.CustomLinkMovementMethod;
import com.dalmelor.exchanges.presenter.TopicForwardPresenter;
import com.dalmelor.exchanges.ui.adpter.CommunityTagAdapter;
import com.dalmelor.exchanges.ui.view.FlowLayoutManager;
import com.dalmelor.exchanges.view.TopicForwardView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: TopicForwardActivity
 * @Description: 社区 转发话题页
 */

public class TopicForwardActivity extends BaseActivity<TopicForwardPresenter> implements TopicForwardView, AtTextClickListener {
    /**
     * Upper bound on typed content; afterTextChanged cuts off anything beyond it, so pasting 320
     * characters leaves 300 and the counter shows 300.
     */
    private final static int MAX_COUNT = 300;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.et_topic_content)
    EditText etTopicContent;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.cb_comment)
    CheckBox cbComment;

    private CommunityTagAdapter mCommunityTagAdapter;
    /**
     * This list instance is shared with mCommunityTagAdapter, so it is changed in place and never
     * reassigned.
     */
    private ArrayList<CommunityTagBean> mCommunityTags = new ArrayList<>();
    /**
     * Read from the intent in initView and used by every later step without a null check, so the
     * starting screen must always supply it.
     */
    private TopicListBean mTopicListBean;
    //@人员
    private ArrayList<HtmlAtBean> mAtList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.act_topic_forward;
    }

    @Override
    protected TopicForwardPresenter createPresenter() {
        return new TopicForwardPresenter(this);
    }

    @Override
    public void initView() {
        // The caller must put a TopicListBean under the key TOPIC_LIST_BEAN.
        mTopicListBean = (TopicListBean) getIntent().getSerializableExtra("TOPIC_LIST_BEAN");
        FlowLayoutManager layoutManager_speciallist = new FlowLayoutManager(this, true);
        rvTag.setLayoutManager(layoutManager_speciallist);
        mCommunityTagAdapter = new CommunityTagAdapter(mCommunityTags);
        rvTag.setAdapter(mCommunityTagAdapter);
        // A topic that is a forward previews the first entry of its split forwarding image string;
        // an original topic previews the first of its uri list; with no image the ImageView is
        // hidden.
        if (mTopicListBean.isForwarding()) {
            if (!(StringUtils.splitString(mTopicListBean.getForwardingImage()).size() > 0)) {
                ivForward.setVisibility(View.GONE);
            } else {
                ivForward.setVisibility(View.VISIBLE);
                GlideUtils.getInstance(this).load(StringUtils.splitString(mTopicListBean.getForwardingImage()).get(0), ivForward);
            }
        } else {
            if (!(mTopicListBean.getUriList() != null && mTopicListBean.getUriList().size() > 0)) {
                ivForward.setVisibility(View.GONE);
            } else {
                ivForward.setVisibility(View.VISIBLE);
                GlideUtils.getInstance(this).load(mTopicListBean.getUriList().get(0), ivForward);
            }
        }
        if (mTopicListBean.isForwarding()) {
            tvForward.setText(CommunityUtils.abstractHighlight(mTopicListBean.getForwardingContent(), getResources().getColor(R.color.color_157EFB), this, 50));
        } else {
            tvForward.setText(CommunityUtils.abstractHighlight(mTopicListBean.getContent(), getResources().getColor(R.color.color_157EFB), this, 50));
        }
        // A movement method is needed for any ClickableSpan in the excerpt to receive taps;
        // without one the TextView ignores them.
        tvForward.setMovementMethod(CustomLinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etTopicContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deleting inside afterTextChanged triggers the watcher again, but the second pass
                // finds the length within the limit and only updates the counter.
                if (editable.toString().length() > MAX_COUNT) {
                    editable.delete(MAX_COUNT, editable.toString().length());
                }
                tvCount.setText(editable.toString().length() + "");
            }
        });
        // On tap, if the cursor lands inside or at either edge of a mentioned nickname, it is
        // moved to just after the name so typing cannot split it. The search starts at the cursor
        // minus the name length, clamped at 0, so only a nearby occurrence matches: in "hi @Ann"
        // with the cursor at 5, the search starts at 2, finds "Ann" at 4, and the cursor moves to
        // 7.
        etTopicContent.setOnClickListener((v) -> {
            int index = ((EditText) v).getSelectionStart();
            for (HtmlAtBean htmlAtBean : mAtList) {
                String htmlStr = htmlAtBean.getNickName();
                int start = index - htmlStr.length() > 0 ? index - htmlStr.length() : 0;
                int offset = etTopicContent.getText().toString().indexOf(htmlStr, start);
                if (offset != -1 && index >= offset && index <= offset + htmlStr.length()) {
                    etTopicContent.setSelection(offset + htmlStr.length());
                }
            }
        });
        //删除@人
        etTopicContent.setOnKeyListener((view, i, keyEvent) -> {
            // Handles only the key-down of delete, so one press acts once. If the cursor touches a
            // stored mention's full text, meaning the visible "@name" plus its marker
            // "#nickname=name;id=ID#", the whole text is removed and the key is consumed by
            // returning true; otherwise false lets the normal one-character delete run.
            boolean flag = false;
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                int index = etTopicContent.getSelectionStart();
                for (HtmlAtBean htmlAtBean : mAtList) {
                    String htmlStr = htmlAtBean.getHtmlStr();
                    int start = index - htmlStr.length() > 0 ? index - htmlStr.length() : 0;
                    int offset = etTopicContent.getText().toString().indexOf(htmlStr, start);
                    if (offset != -1 && index >= offset && index <= offset + htmlStr.length()) {
                        etTopicContent.getText().replace(offset, offset + htmlStr.length(), "");
                        mAtList.remove(htmlAtBean);
                        etTopicContent.setSelection(offset);
                        flag = true;
                        // Leaving the loop right after removing from mAtList is required, because
                        // continuing a for-each over a list just modified would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
            return flag;
        });
    }

    /**
     * Every listed id goes through this one switch; ids without a case reach default and are
     * ignored.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_publish, R.id.iv_add_at, R.id.iv_add_tag, 2131296398})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_publish:
                // A checked box selects forwardCommentTopic, which also receives the user's raw
                // typed text; unchecked calls forwardTopic with only the built content.
                if (cbComment.isChecked()) {
                    if (mTopicListBean.isForwarding()) {//转发的是二次转发的
                        // Forwarding a forward chains the text: typed "nice", author Bo with
                        // createId 9 and content "wow" give "nice//@Bo: #nickname=Bo;id=9#wow".
                        // The original topic's ids, author and images are passed on, so the new
                        // forward points to the first topic rather than the one in between.
                        String content = etTopicContent.getText().toString() + "//@" + mTopicListBean.getNickName() + ": " + "#nickname=" + mTopicListBean.getNickName() + ";id=" + mTopicListBean.getCreateId() + "#" + mTopicListBean.getContent();
                        mPresenter.forwardCommentTopic(mTopicListBean.getId(), mTopicListBean.getOriginalTalkId(), mTopicListBean.getOriginalTalkUserId(),
                                mTopicListBean.getOriginalTalkNickname(), mTopicListBean.getOriginalTalkIconUrl(), mTopicListBean.getForwardingContent(),
                                mTopicListBean.getForwardingImage(), etTopicContent.getText().toString(), content,
                                getTagStr(), getCallIdStr());
                    } else {//转发的是原created
                        // Forwarding an original topic: empty input becomes the forward_topic
                        // string, the topic's own id serves as both the forwarded and the original
                        // id, and its uri list is joined with commas.
                        String content = TextUtils.isEmpty(etTopicContent.getText().toString()) ? getString(R.string.forward_topic) : etTopicContent.getText().toString();
                        mPresenter.forwardCommentTopic(mTopicListBean.getId(), mTopicListBean.getId(), mTopicListBean.getCreateId(),
                                mTopicListBean.getNickName(), mTopicListBean.getIconUrl(), mTopicListBean.getContent(), getImgUrls(mTopicListBean.getUriList()),content,
                                content, getTagStr(), getCallIdStr());
                    }
                } else {
                    // Same two cases as above without the comment; the content strings are built
                    // the same way.
                    if (mTopicListBean.isForwarding()) {//转发的是二次转发的
                        String content = etTopicContent.getText().toString() + "//@" + mTopicListBean.getNickName() + ": " + "#nickname=" + mTopicListBean.getNickName() + ";id=" + mTopicListBean.getCreateId() + "#" + mTopicListBean.getContent();
                        mPresenter.forwardTopic(mTopicListBean.getId(), mTopicListBean.getOriginalTalkId(), mTopicListBean.getOriginalTalkUserId(),
                                mTopicListBean.getOriginalTalkNickname(), mTopicListBean.getOriginalTalkIconUrl(), mTopicListBean.getForwardingContent(),
                                mTopicListBean.getForwardingImage(), content, getTagStr(), getCallIdStr());
                    } else {//转发的是原created
                        String content = TextUtils.isEmpty(etTopicContent.getText().toString()) ? getString(R.string.forward_topic) : etTopicContent.getText().toString();
                        mPresenter.forwardTopic(mTopicListBean.getId(), mTopicListBean.getId(), mTopicListBean.getCreateId(),
                                mTopicListBean.getNickName(), mTopicListBean.getIconUrl(), mTopicListBean.getContent(), getImgUrls(mTopicListBean.getUriList()), content,
                                getTagStr(), getCallIdStr());
                    }
                }
                break;
            case R.id.iv_add_at: {
                // The chosen user comes back through onActivityResult under this request code.
                openActivity(SearchUsersActivity.class, Constant.REQ_SEARCH_USERS_ACTIVITY);
            }
            break;
            case R.id.iv_add_tag: {
                Bundle bundle = new Bundle();
                // Current tags are passed so the picker starts from the existing selection; its
                // result replaces the whole list.
                bundle.putSerializable("SELECTED_TAGS", mCommunityTags);
                openActivity(SelectTagActivity.class, Constant.REQ_ADD_COMMUNITY_TAG, bundle);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used, so a cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQ_SEARCH_USERS_ACTIVITY: {
                    if (data.getSerializableExtra("USER") != null) {
                        SearchNickNameBean searchNickNameBean = (SearchNickNameBean) data.getSerializableExtra("USER");
                        HtmlAtBean htmlAtBean = new HtmlAtBean();
                        htmlAtBean.setId(searchNickNameBean.getId());
                        htmlAtBean.setNickName(searchNickNameBean.getNickName());
                        // htmlStr must equal exactly the text inserted below, the visible "@name"
                        // plus the marker, because the delete handler searches for this string to
                        // remove a mention as one unit.
                        htmlAtBean.setHtmlStr("@" + searchNickNameBean.getNickName() + "#nickname=" + searchNickNameBean.getNickName() + ";" + "id=" + searchNickNameBean.getId() + "#");
                        mAtList.add(htmlAtBean);
                        String html = "<font color='#157EFB'>@" + searchNickNameBean.getNickName() + "</font>";
                        // The marker stays in the editor text, so it is part of the submitted
                        // content, while its size='0sp' attribute is left for HtmlTagHandler to
                        // apply.
                        String customHtml = "<myfont size='0sp'>#nickname=" + searchNickNameBean.getNickName() + ";id=" + searchNickNameBean.getId() + "#</myfont>";
                        Spanned spanned = Html.fromHtml(html);
                        Spanned customSpanned = Html.fromHtml(customHtml, null, new HtmlTagHandler("myfont"));
                        // Each insert goes at the current selection start, and inserting at the
                        // cursor moves it past the new text, so the result is name, then marker,
                        // then a space.
                        etTopicContent.getEditableText().insert(etTopicContent.getSelectionStart(), spanned);
                        etTopicContent.getEditableText().insert(etTopicContent.getSelectionStart(), customSpanned);
                        etTopicContent.getEditableText().insert(etTopicContent.getSelectionStart(), " ");
                    }
                }
                break;
                case Constant.REQ_ADD_COMMUNITY_TAG: {
                    if (data.getSerializableExtra("TAGS") != null) {
                        // clear plus addAll keeps the list instance the adapter holds, so
                        // notifyDataSetChanged shows the new tags.
                        mCommunityTags.clear();
                        mCommunityTags.addAll((ArrayList<CommunityTagBean>) data.getSerializableExtra("TAGS"));
                        mCommunityTagAdapter.notifyDataSetChanged();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取所选标签的ids
     */
    private String getTagStr() {
        // Joins the selected tag ids with commas, for example ids 3 and 5 give "3,5"; with no tags
        // the result is "".
        String idStr = "";
        for (CommunityTagBean tagBean : mCommunityTags) {
            if (TextUtils.isEmpty(idStr)) {
                idStr += tagBean.getId();
            } else {
                idStr += "," + tagBean.getId();
            }
        }
        return idStr;
    }

    /**
     * 获取@好友的ids
     */
    private String getCallIdStr() {
        // Only mentions whose nickname still appears in the text are included, so a mention erased
        // by ordinary editing is dropped even if it remains in mAtList; picking the same user
        // twice adds that id twice.
        String idStr = "";
        for (HtmlAtBean atBean : mAtList) {
            String nickName = atBean.getNickName();
            if (etTopicContent.getText().toString().contains(nickName)) {
                if (TextUtils.isEmpty(idStr)) {
                    idStr += atBean.getId();
                } else {
                    idStr += "," + atBean.getId();
                }
            }
        }
        return idStr;
    }

    /**
     * Leaves the screen open and shows nothing.
     */
    @Override
    public void forwardTopicError() {

    }

    @Override
    public void forwardTopicSuccess(Object result) {
        // Other screens can listen for this string on RxBus to reload their topic list before this
        // one closes.
        RxBus.getDefault().post("REFRESH_TOPIC_LIST");
        finish();
    }

    @Override
    public void forwardTopicFail(int code, String msg) {
        // Shows the returned message and keeps the screen open, so the user can edit and publish
        // again.
        ToastUtil.shortToast(msg);
    }

    @Override
    public void forwardCommentTopicError() {

    }

    @Override
    public void forwardCommentTopicFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void forwardCommentTopicSuccess(Object result) {
        RxBus.getDefault().post("REFRESH_TOPIC_LIST");
        finish();
    }

    /**
     * Returns "" for a null list, otherwise the entries joined with commas: ["a.jpg","b.jpg"]
     * gives "a.jpg,b.jpg".
     */
    private String getImgUrls(List<String> uriList) {
        String imgUrls = "";
        if (uriList == null) {
            return imgUrls;
        }
        for (String imgUrl : uriList) {
            if (TextUtils.isEmpty(imgUrls)) {
                imgUrls += imgUrl;
            } else {
                imgUrls += "," + imgUrl;
            }
        }
        return imgUrls;
    }

    @Override
    public void onAtTextClick(HtmlAtBean htmlAtBean) {
        // Opens ThirdDynamicsActivity for the tapped mention, passing its id under USER_ID.
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", htmlAtBean.getId());
        openActivity(ThirdDynamicsActivity.class, bundle);
    }
}

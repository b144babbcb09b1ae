/*
 * Shows one community topic by the ID in the "TOPIC_ID" intent extra, then its paged comments, and
 * lets a logged-in user like, follow, comment, forward, report, blacklist or delete it. initData
 * asks the presenter for the topic. getTopicDetailSuccess stores the result in mTopicListBean,
 * draws the header through initTop and then loads comment page 1, so mTopicListBean stays null
 * until then and most click handlers return early before it arrives. User actions go to the
 * presenter, and its success callbacks change the cached bean and views and post RxBus events so
 * other screens can follow along. On back, the changed bean is returned as the activity result.
 */
package com.dalmelor.exchanges.ui.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CommentBean;
import com.dalmelor.exchanges.bean.CommunityTagBean;
import com.dalmelor.exchanges.bean.HtmlAtBean;
import com.dalmelor.exchanges.bean.RxbusDeleteTopicBean;
import com.dalmelor.exchanges.bean.TopicListBean;
import com.dalmelor.exchanges.bean.rxbus.RxCommunityBlackBean;
import com.dalmelor.exchanges.bean.rxbus.RxCommunityFollowBean;
import com.dalmelor.exchanges.common.interfaces.AtTextClickListener;
import com.dalmelor.exchanges.common.utils.CommunityUtils;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.widgets.CustomLinkMovementMethod;
import com.dalmelor.exchanges.presenter.TopicDetailPresenter;
import com.dalmelor.exchanges.ui.adpter.CommentAdapter;
import com.dalmelor.exchanges.ui.adpter.CommunityTagAdapter;
import com.dalmelor.exchanges.ui.adpter.TopicImgAdapter;
import com.dalmelor.exchanges.ui.view.FlowLayoutManager;
import com.dalmelor.exchanges.view.TopicDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for the add-comment popup, the share popup
 * and @-mention clicks; these callbacks all read or change the one shared mTopicListBean.
 */
public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> implements TopicDetailView,
        AddCommentPopWindow.OnAddCommentListener, SharePopWindow.OnShareListener, AtTextClickListener {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_auth_status)
    ImageView ivAuthStatus;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_focus_status)
    TextView tvFocusStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.cv_original)
    CardView cvOriginal;
    @BindView(R.id.iv_single_img)
    ImageView ivSingleImg;
    @BindView(R.id.tv_original_content)
    TextView tvOriginalContent;
    @BindView(R.id.rv_original_image)
    RecyclerView rvOriginalImage;
    @BindView(R.id.iv_original_single_img)
    ImageView ivOriginalSingleImg;
    @BindView(R.id.ll_original)
    LinearLayout llOriginal;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_add_comment)
    TextView tvAddComment;

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    /**
     * Null until getTopicDetailSuccess runs; after that it holds the like, follow, blacklist and
     * comment-count changes made on this screen and is handed back to the caller in onBackPressed.
     */
    private TopicListBean mTopicListBean;
    /**
     * Taken unchanged from the intent, even if null, and used for both the detail request and
     * every comment page request.
     */
    private String mTopicID;
    private CommentAdapter mCommentAdapter;
    /**
     * The same list object is given to CommentAdapter, so clearing or appending here and then
     * calling notifyDataSetChanged is how the comment list on screen gets updated.
     */
    private ArrayList<CommentBean> mCommentList = new ArrayList<>();
    /**
     * One-based comment page number; loadMore raises it before requesting, getCommentListFail
     * lowers it again, and refreshCommentList resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with each comment request; a reply shorter than this is taken to be the last
     * page.
     */
    private int size = 20;
    /**
     * Pixel sizes for a topic's single image: a 200dp square, or a 250dp by 170dp rectangle whose
     * long side follows the bitmap's orientation.
     */
    private int squareLength,rectLength,rectWidth;

    /**
     * Rebuilt each time the more button is tapped so it always wraps the current mTopicListBean.
     */
    private SharePopWindow mSharePopWindow;

    /**
     * Rebuilt on each comment tap for the same reason; onAddComment relies on it being set when
     * the popup reports a comment.
     */
    private AddCommentPopWindow mAddCommentPopWindow;

    @Override
    public void initView() {
        // A missing extra leaves this null and it is still passed to the presenter as is.
        mTopicID = getIntent().getStringExtra("TOPIC_ID");
        txvTitleContent.setText(getString(R.string.topic_detail));

        // Converted once here so the Glide bitmap callbacks in initTop can resize image views
        // without reading resources again.
        squareLength = DensityUtil.dip2px(this,200);
        rectLength = DensityUtil.dip2px(this,250);
        rectWidth = DensityUtil.dip2px(this,170);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(layoutManager);
        // The adapter wraps mCommentList itself rather than a copy made here, which is what lets
        // getCommentListSuccess update it in place.
        mCommentAdapter = new CommentAdapter(mCommentList);
        // Shown by the adapter when mCommentList holds no items, for example for a topic with no
        // comments yet.
        mCommentAdapter.setEmptyView(R.layout.item_comment_empty);
        rvComment.setAdapter(mCommentAdapter);

    }

    /**
     * Draws everything above the comment list from one bean. A forwarded topic shows the original
     * post in a card (cvOriginal), and an ordinary topic shows its own images; each has the same
     * zero, one or many image layouts.
     */
    private void initTop(TopicListBean topicListBean){
        tvNickname.setText(topicListBean.getNickName());
        tvTime.setText(Tools.formatTimeStamp(topicListBean.getCreateTime()));
        // Content is passed through CommunityUtils.highlight with the blue colour;
        // LinkMovementMethod is what lets clickable spans in the result react to taps.
        tvTopicTitle.setText( CommunityUtils.highlight(topicListBean.getContent(),getResources().getColor(R.color.color_157EFB),this));
        tvTopicTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // Concatenating with an empty string turns the count into text, because setText with a
        // bare int would treat it as a string resource id.
        tvCommentCount.setText(""+topicListBean.getCommentCount());

        // Forwarded topic: its own image views are hidden and the card shows the original post's
        // content and images.
        if(topicListBean.isForwarding()){
            //转发的话
            ivSingleImg.setVisibility(View.GONE);
            rvImage.setVisibility(View.GONE);
            cvOriginal.setVisibility(View.VISIBLE);
            // Builds an HtmlAtBean from the original author's id and nickname with an empty third
            // field, and passes it with the forwarded content, the blue colour and the number 50
            // to abstractForwardHighlight; CustomLinkMovementMethod then handles taps on the
            // result.
            tvOriginalContent.setText(CommunityUtils.abstractForwardHighlight(new HtmlAtBean(topicListBean.getOriginalTalkUserId(),topicListBean.getOriginalTalkNickname(),""),topicListBean.getForwardingContent(),getResources().getColor(R.color.color_157EFB),this,50));
            tvOriginalContent.setMovementMethod(CustomLinkMovementMethod.getInstance());

            // The forwarded images arrive as one string that splitString turns into a list. No
            // entries hides both views, one entry uses the single ImageView, and more use the
            // grid.
            if(StringUtils.splitString(topicListBean.getForwardingImage()).size() > 0){
                //有图片
                if(StringUtils.splitString(topicListBean.getForwardingImage()).size() == 1){
                    ivOriginalSingleImg.setVisibility(View.VISIBLE);
                    rvOriginalImage.setVisibility(View.GONE);
                    // Loaded as a Bitmap into a SimpleTarget rather than straight into the view,
                    // so the real width and height are known before the view is sized.
                    Glide.with(this).asBitmap()
                            .load(StringUtils.splitString(topicListBean.getForwardingImage()).get(0))
                            .apply(new RequestOptions().centerCrop()
                                    .error(R.mipmap.ic_image_place_holder)
                                    .placeholder(R.mipmap.ic_image_place_holder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Sizes the view by the bitmap's shape. For example, an 800x600 bitmap
                            // is wider than tall, so the view becomes rectLength wide and
                            // rectWidth high (250dp x 170dp); a 600x800 one gets the swap, and a
                            // 500x500 one becomes squareLength square (200dp). The view's own
                            // LayoutParams object is changed in place, without setLayoutParams.
                            ViewGroup.LayoutParams params = ivOriginalSingleImg.getLayoutParams();
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            if(width == height){
                                params.height = squareLength;
                                params.width = squareLength;
                            }else{
                                if(width > height){
                                    params.height = rectWidth;
                                    params.width = rectLength;
                                }else{
                                    params.height = rectLength;
                                    params.width = rectWidth;
                                }
                            }

                            ivOriginalSingleImg.setImageBitmap(resource);
                        }
                    });
                }else{
                    rvOriginalImage.setVisibility(View.VISIBLE);
                    ivOriginalSingleImg.setVisibility(View.GONE);
                    // Multiple images are laid out three per row.
                    GridLayoutManager layoutManager = new GridLayoutManager(this,3);
                    rvOriginalImage.setLayoutManager(layoutManager);
                    // Adds the spacing only once, so that running initTop again on the same view
                    // does not stack a second set of gaps.
                    if(rvOriginalImage.getItemDecorationCount() == 0){
                        rvOriginalImage.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dpToPx(5, getResources()), false));
                    }
                    // Uses the two-argument TopicImgAdapter constructor with false, unlike the
                    // own-images grid below.
                    rvOriginalImage.setAdapter(new TopicImgAdapter(StringUtils.splitString(topicListBean.getForwardingImage()),false));

                    // Hands every touch on the image grid to its direct parent's onTouchEvent and
                    // returns that result, so touches over the grid reach the parent view instead
                    // of stopping at the RecyclerView.
                    rvOriginalImage.setOnTouchListener((v, event) -> {
                        if(rvOriginalImage.getParent()!=null){
                            return ((View) rvOriginalImage.getParent()).onTouchEvent(event);
                        }
                        return false;
                    });
                }

            }else{
                rvOriginalImage.setVisibility(View.GONE);
                ivOriginalSingleImg.setVisibility(View.GONE);
            }

        }else{
            //不转发
            ivSingleImg.setVisibility(View.VISIBLE);
            rvImage.setVisibility(View.VISIBLE);
            cvOriginal.setVisibility(View.GONE);
            // A null or empty uriList hides both image views; one URI uses the single ImageView,
            // more use the grid.
            if(topicListBean.getUriList() != null && topicListBean.getUriList().size() > 0 ){
                if(topicListBean.getUriList().size() == 1){
                    ivSingleImg.setVisibility(View.VISIBLE);
                    rvImage.setVisibility(View.GONE);
                    // Same size-by-shape loading as the forwarded single image above, applied to
                    // ivSingleImg.
                    Glide.with(this).asBitmap()
                            .load(topicListBean.getUriList().get(0))
                            .apply(new RequestOptions().centerCrop()
                                    .error(R.mipmap.ic_image_place_holder)
                                    .placeholder(R.mipmap.ic_image_place_holder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ViewGroup.LayoutParams params = ivSingleImg.getLayoutParams();
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            if(width == height){
                                params.height = squareLength;
                                params.width = squareLength;
                            }else{
                                if(width > height){
                                    params.height = rectWidth;
                                    params.width = rectLength;
                                }else{
                                    params.height = rectLength;
                                    params.width = rectWidth;
                                }
                            }

                            ivSingleImg.setImageBitmap(resource);
                        }
                    });
                }else{
                    rvImage.setVisibility(View.VISIBLE);
                    ivSingleImg.setVisibility(View.GONE);
                    GridLayoutManager layoutManager = new GridLayoutManager(this,3);
                    rvImage.setLayoutManager(layoutManager);
                    if(rvImage.getItemDecorationCount() == 0){
                        rvImage.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dpToPx(5, getResources()), false));
                    }
                    // The uriList is given straight to the one-argument adapter constructor.
                    rvImage.setAdapter(new TopicImgAdapter(topicListBean.getUriList()));
                }
            }else{
                rvImage.setVisibility(View.GONE);
                ivSingleImg.setVisibility(View.GONE);
            }
        }
        // With no icon URL, a bitmap drawn from the shortened nickname is used as the round
        // avatar.
        if(TextUtils.isEmpty(topicListBean.getIconUrl())){
            GlideUtils.getInstance(this).loadCircleBitmap(ImageUtils.textToAvatarBitmap(
                    StringUtils.getShortNickname(topicListBean.getNickName())), ivAvatar);
        }else{
            GlideUtils.getInstance(this).loadCircle2(topicListBean.getIconUrl(), ivAvatar);
        }

        // Null hides the badge. Values 1, 2 and 3 each pick an icon; any other value leaves the
        // badge visible with whatever image it already had.
        if(topicListBean.getCommunityCertificationType() != null){
            ivAuthStatus.setVisibility(View.VISIBLE);
            switch (topicListBean.getCommunityCertificationType()){
                case 2:
                    ivAuthStatus.setImageResource(R.mipmap.ic_auth_big_v);
                    break;
                case 1:
                    ivAuthStatus.setImageResource(R.mipmap.ic_auth_mechanism);
                    break;
                case 3:
                    ivAuthStatus.setImageResource(R.mipmap.ic_auth_daren);
                    break;
            }
        }else{
            ivAuthStatus.setVisibility(View.GONE);
        }
        // A null follow state hides the button entirely; otherwise setFocusView picks its text and
        // style.
        if(topicListBean.getFocusUser() == null){
            tvFocusStatus.setVisibility(View.GONE);
        }else{
            tvFocusStatus.setVisibility(View.VISIBLE);
            setFocusView(topicListBean);
        }

        // Tag names are wrapped as CommunityTagBean for a flow layout, and the row is hidden when
        // there are none.
        if(topicListBean.getTagNameList() != null && topicListBean.getTagNameList().size() > 0 ){
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager( this, true );
            rvTag.setLayoutManager( flowLayoutManager );
            rvTag.setAdapter(new CommunityTagAdapter(getCommunityTags(topicListBean.getTagNameList())));
            rvTag.setVisibility(View.VISIBLE);
        }else{
            rvTag.setVisibility(View.GONE);
        }
        // A null isSupport means not liked; any non-null value shows the liked icon, matching how
        // the like callbacks set it.
        ivPraise.setImageResource(topicListBean.getIsSupport() == null ?
                R.mipmap.praise_n : R.mipmap.praise_s);
    }

    @Override
    public void initData() {
        // Only the topic is requested here; comments are requested once the topic has arrived.
        mPresenter.getTopicDetail(mTopicID);
    }

    @Override
    public void initListener() {
        // Scrolling to the end of the comments calls loadMore for the next page.
        mCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    private void loadMore(){
        // Raised before the request so the reply lands on the new page number; for example, with
        // page 2 shown, the request is for page 3, and a failure puts it back to 2.
        page = page + 1;
        mPresenter.getCommentList(mTopicID,page,size);
    }

    @Override
    protected TopicDetailPresenter createPresenter() {
        return new TopicDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registers on the bus while the content view is being set up, so onRxBusMainEventThread
        // gets events for this activity's lifetime; this pairs with the unregister in onDestroy.
        RxBus.getDefault().register(this);
        return R.layout.act_topic_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the finished activity and keep sending it
        // events.
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.cv_original, R.id.ll_original, R.id.iv_forward, R.id.iv_more, R.id.iv_comment, R.id.iv_model,
            R.id.iv_praise,  R.id.ll_back_layout, R.id.tv_focus_status , R.id.tv_add_comment, R.id.iv_single_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the original card or its layout opens a new instance of this same activity
            // for the original topic's ID, stacked on top of this one.
            case R.id.cv_original:
            //原文
            case R.id.ll_original:
                Bundle bundle = new Bundle();
                bundle.putString("TOPIC_ID", mTopicListBean.getOriginalTalkId());
                openActivity(TopicDetailActivity.class,bundle);
                break;
            // Comment icon and comment field both open the add-comment popup, after checking that
            // the topic is loaded and the user is logged in.
            case R.id.iv_comment:
            case R.id.tv_add_comment:
                //新增评论
                if(mTopicListBean == null){
                    return;
                }
                // Not logged in: goes to login and does nothing else.
                if(!GlobalVariable.isLogined()){
                    openActivity(LoginV2Activity.class);
                    return;
                }

                // Any earlier popup is dismissed and dropped, so the new one is built with the
                // current mTopicListBean.
                if(mAddCommentPopWindow != null){
                    if(mAddCommentPopWindow.isShowing()){
                        mAddCommentPopWindow.dismiss();
                    }
                    mAddCommentPopWindow = null;
                }
                mAddCommentPopWindow = new AddCommentPopWindow(this, mTopicListBean);
                mAddCommentPopWindow.setOnAddCommentListener(this);
                if (!mAddCommentPopWindow.isShowing()) {
                    // Anchored below the comment list, with the soft keyboard raised for typing.
                    mAddCommentPopWindow.showAsDropDown(rvComment);
                    mAddCommentPopWindow.showSoftInput();
                }
                break;
            case R.id.iv_forward:
                //转发
                if(mTopicListBean == null){
                    return;
                }
                if(!GlobalVariable.isLogined()){
                    openActivity(LoginV2Activity.class);
                    return;
                }

                if (mTopicListBean != null) {
                    Bundle bundle2 = new Bundle();
                    // The whole bean goes to the forward screen as a Serializable under
                    // "TOPIC_LIST_BEAN".
                    bundle2.putSerializable("TOPIC_LIST_BEAN", mTopicListBean);
                    openActivity(TopicForwardActivity.class, bundle2);
                }
                break;
            case R.id.iv_more:
                //更多
                if(mTopicListBean == null){
                    return;
                }
                if(!GlobalVariable.isLogined()){
                    openActivity(LoginV2Activity.class);
                    return;
                }

                // Same dismiss-and-rebuild pattern for the share popup, whose choices come back
                // through onReport, onBlacklist, onDelete and managerBlackList.
                if(mSharePopWindow != null){
                    if(mSharePopWindow.isShowing()){
                        mSharePopWindow.dismiss();
                    }
                    mSharePopWindow = null;
                }
                mSharePopWindow = new SharePopWindow(this, mTopicListBean);
                mSharePopWindow.setOnShareListener(this);
                if (!mSharePopWindow.isShowing()) {
                    mSharePopWindow.showAsDropDown(rvComment);
                }
                break;
            case R.id.iv_praise:
                //点赞
                if(mTopicListBean == null){
                    return;
                }
                if(!GlobalVariable.isLogined()){
                    openActivity(LoginV2Activity.class);
                    return;
                }

                // Null means not yet liked, so it sends a like; 0 means liked, so it removes it;
                // any other value sends nothing.
                if(mTopicListBean.getIsSupport() == null){
                    //没点赞
                    mPresenter.topicSupport(mTopicListBean.getId());

                }else if(mTopicListBean.getIsSupport() == 0){
                    //已点赞
                    mPresenter.removeTopicSupport(mTopicListBean.getId());
                }
                break;
            case R.id.iv_single_img:
                // Opens the preview at index 0 with a new list built from the topic's own uriList.
                PhotoPreviewActivity.previewPhotos(this, 0,new ArrayList<>(mTopicListBean.getUriList()));
                break;
            case R.id.ll_back_layout:
                onBackPressed();
                break;
            case R.id.tv_focus_status:
                //加关注
                if(!GlobalVariable.isLogined()){
                    openActivity(LoginV2Activity.class);
                    return;
                }
                // The follow button is visible only when getFocusUser is non-null, which this
                // switch depends on when it unboxes the value. 0 follows the author and 1
                // unfollows; 2 shows as already followed in setFocusView but sends nothing here.
                switch (mTopicListBean.getFocusUser()){
                    case 0:
                        mPresenter.addFollow(mTopicListBean.getCreateId());
                        break;
                    case 1:
                        mPresenter.removeFollow(mTopicListBean.getCreateId());
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the possibly changed bean under "TOPIC_LIST_BEAN" with RESULT_OK so the opening
        // screen can update its copy; if the topic never loaded, no result is set.
        if(mTopicListBean != null){
            Intent intent = new Intent();
            intent.putExtra("TOPIC_LIST_BEAN",mTopicListBean);
            setResult(RESULT_OK,intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onAddComment(TopicListBean topicListBean,String pinglunInfo, boolean forward) {
        if(!GlobalVariable.isLogined()){
            openActivity(LoginV2Activity.class);
            return;
        }
        // Forwarding a topic that is itself a forward reposts its original topic, not this one.
        if(forward){
            //转发且评论
            if(topicListBean.isForwarding()){
                //本身是转发的帖子，转发其原帖
                String content = pinglunInfo + "//@" + topicListBean.getNickName() + ": #nickname=" + topicListBean.getNickName() + ";id=" + topicListBean.getCreateId() + "#" + topicListBean.getContent() ;
                // The content built just above chains the new comment, a marker with this topic's
                // author and then this topic's text. For example, comment "ok" on a topic by
                // nickname N with createId 7 and content "hi" gives "ok//@N: #nickname=N;id=7#hi",
                // while the plain comment is sent separately.
                mPresenter.forwardCommentTopic(topicListBean.getId(), topicListBean.getOriginalTalkId(), topicListBean.getOriginalTalkUserId(), topicListBean.getOriginalTalkNickname(), topicListBean.getOriginalTalkIconUrl(), topicListBean.getForwardingContent(), topicListBean.getForwardingImage(), pinglunInfo, content ,"","");
            }else{
                // An empty comment on a forward is replaced with the default forward text, which
                // is then used as both comment and content.
                if(TextUtils.isEmpty(pinglunInfo)){
                    pinglunInfo = getString(R.string.forward_topic);
                }
                // This topic is its own original here, so its ID, author and content fill the
                // original fields, and its image list is joined back into one string with
                // stitchString.
                mPresenter.forwardCommentTopic(topicListBean.getId(), topicListBean.getId(), topicListBean.getCreateId(), topicListBean.getNickName(), topicListBean.getIconUrl(), topicListBean.getContent(), StringUtils.stitchString(topicListBean.getUriList()), pinglunInfo, pinglunInfo ,"","");
            }
        }else{
            // Plain comment: the topic ID, the text and an empty third argument.
            mPresenter.createTopicComment(topicListBean.getId(), pinglunInfo, "");

        }

        // The popup closes at once; the request's outcome arrives later in
        // createTopicCommentSuccess or forwardCommentTopicSuccess.
        if(mAddCommentPopWindow != null && mAddCommentPopWindow.isShowing()){
            mAddCommentPopWindow.dismiss();
        }
        // Clears the typed text held by the popup.
        mAddCommentPopWindow.clearCommentStr();
    }

    @Override
    public void onReport(String topicId, String content) {
        if(!GlobalVariable.isLogined()){
            openActivity(LoginV2Activity.class);
            return;
        }
        // Sends the fixed string "1" as the second argument along with the report text.
        mPresenter.addTipOff(topicId, "1", content);
    }

    @Override
    public void onBlacklist(String userId, boolean isAdd) {
        if(!GlobalVariable.isLogined()){
            openActivity(LoginV2Activity.class);
            return;
        }
        // The share popup says whether to add the author to the blacklist or remove them.
        if(isAdd){
            mPresenter.addBlack(userId);
        }else{
            mPresenter.removeBlack(userId);
        }
    }

    @Override
    public void onDelete(String topicId) {
        if(!GlobalVariable.isLogined()){
            openActivity(LoginV2Activity.class);
            return;
        }
        // On success, removeTopicSuccess announces the deletion and closes this screen.
        mPresenter.removeTopic(topicId);
    }


    @Override
    public void managerBlackList() {
        openActivity(BlacklistActivity.class);
    }


    @Override
    public void getTopicDetailSuccess(TopicListBean topicListBean) {
        // Stored before initTop so the click handlers see a loaded topic as soon as it is drawn.
        mTopicListBean = topicListBean;
        initTop(topicListBean);
        // Comments load only now, always starting again from page 1.
        refreshCommentList();
    }

    @Override
    public void onError() {

    }

    @Override
    public void getTopicDetailError() {

    }

    @Override
    public void getTopicDetailFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void getCommentListSuccess(ArrayList<CommentBean> commentBeanList) {
        // A non-empty page replaces the list when page is 1 and is appended otherwise. With size
        // 20, a reply of 13 items ends paging, while a full 20 lets the next scroll ask for page +
        // 1.
        if(commentBeanList != null && commentBeanList.size() > 0){
            if (page == 1) {
                mCommentList.clear();
            }
            mCommentList.addAll(commentBeanList);
            mCommentAdapter.notifyDataSetChanged();

            if (commentBeanList.size() < size ) {
                mCommentAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mCommentAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }else{
            // An empty reply counts as a failure on the first page and as the end of the list on
            // later pages.
            if(page == 1){
                mCommentAdapter.getLoadMoreModule().loadMoreFail();
            }else{
                mCommentAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getCommentListError() {

    }

    @Override
    public void getCommentListFail(int code, String msg) {
        // Undoes the increment from loadMore so a retry asks for the same page; for example, a
        // failed page 3 sets page back to 2, and the next loadMore asks for 3 again.
        if (page > 1) {
            page = page - 1;
        }
        mCommentAdapter.getLoadMoreModule().loadMoreFail();

    }

    @Override
    public void addFollowSuccess(String userId) {
        ToastUtil.shortToast(getString(R.string.add_follow_success));
        // Changes the cached state and redraws the button from it, then posts the new follow state
        // with setRefreshFollowTopicList(true) so other screens can update.
        mTopicListBean.setFocusUser(1);
        setFocusView(mTopicListBean);

        RxCommunityFollowBean rxCommunityFollowBean = new RxCommunityFollowBean();
        rxCommunityFollowBean.setFollowId(userId);
        rxCommunityFollowBean.setIsFocus(1);
        rxCommunityFollowBean.setRefreshFollowTopicList(true);
        RxBus.getDefault().post(rxCommunityFollowBean);
    }

    @Override
    public void addFollowError() {

    }

    @Override
    public void addFollowFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void removeFollowSuccess(String userId) {
        ToastUtil.shortToast(getString(R.string.remove_follow_success));
        // Mirror of addFollowSuccess with the follow state set to 0.
        mTopicListBean.setFocusUser(0);
        setFocusView(mTopicListBean);

        RxCommunityFollowBean rxCommunityFollowBean = new RxCommunityFollowBean();
        rxCommunityFollowBean.setFollowId(userId);
        rxCommunityFollowBean.setIsFocus(0);
        rxCommunityFollowBean.setRefreshFollowTopicList(true);
        RxBus.getDefault().post(rxCommunityFollowBean);
    }

    @Override
    public void removeFollowError() {

    }

    @Override
    public void removeFollowFail(int code, String msg) {
        ToastUtil.shortToast(msg);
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
        ToastUtil.shortToast(getString(R.string.black_success));
        // Only the cached flag changes here; the bus event lets other screens react. Since this
        // activity is registered too, its own subscriber may receive the event and write the same
        // value.
        mTopicListBean.setIsBlack(1);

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
        // Mirror of addBlackSuccess, clearing the flag and posting setBlack(false).
        mTopicListBean.setIsBlack(0);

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
    public void createTopicCommentSuccess(String id) {
        ToastUtil.shortToast(getString(R.string.comment_success));
        // The count is raised locally instead of fetching the topic again, and the comment list is
        // reloaded from page 1 to show the new comment.
        mTopicListBean.setCommentCount(mTopicListBean.getCommentCount() + 1);
        tvCommentCount.setText(""+mTopicListBean.getCommentCount());
        refreshCommentList();
    }

    @Override
    public void createTopicCommentError() {

    }

    @Override
    public void createTopicCommentFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void topicSupportSuccess(String id) {
        ivPraise.setImageResource(R.mipmap.praise_s);
        // Setting 0 is what the like handler in onClick reads as already liked.
        mTopicListBean.setIsSupport(0);//点过赞
        mTopicListBean.setSupportCount(mTopicListBean.getSupportCount() + 1);
    }

    @Override
    public void topicSupportFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void removeTopicSupportSuccess(String id) {
        ivPraise.setImageResource(R.mipmap.praise_n);
        // Setting null returns to the not-liked state that onClick checks for.
        mTopicListBean.setIsSupport(null);//未点赞
        mTopicListBean.setSupportCount(mTopicListBean.getSupportCount() - 1);
    }

    @Override
    public void removeTopicSupportFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void removeTopicSuccess(String id) {
        ToastUtil.shortToast(getString(R.string.delete_success));
        // The deletion event is posted before finish so listening screens can drop the topic.
        // finish is called directly rather than through onBackPressed, so no result bean is set.
        RxbusDeleteTopicBean rxbusDeleteTopicBean = new RxbusDeleteTopicBean(id,true);
        RxBus.getDefault().post(rxbusDeleteTopicBean);
        finish();
    }

    @Override
    public void removeTopicFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void forwardCommentTopicSuccess(Object o) {
        ToastUtil.shortToast(getString(R.string.comment_forward_success));
        // A forward with a comment also adds one to the comment count and reloads the comments.
        mTopicListBean.setCommentCount(mTopicListBean.getCommentCount() + 1);
        tvCommentCount.setText("" + mTopicListBean.getCommentCount());
        refreshCommentList();
    }

    @Override
    public void forwardCommentTopicError() {

    }

    @Override
    public void forwardCommentTopicFail(int code, String msg) {
        ToastUtil.shortToast(msg);

    }

    /**
     * Wraps each tag name in a CommunityTagBean, keeping the original order.
     */
    private List<CommunityTagBean> getCommunityTags(List<String> tags){
        List<CommunityTagBean> communityTagBeans = new ArrayList<>();

        for(String tag : tags){
            CommunityTagBean tagBean = new CommunityTagBean();
            tagBean.setName(tag);
            communityTagBeans.add(tagBean);
        }

        return communityTagBeans;
    }

    /**
     * Follow state 0 shows the blue follow style; 1 and 2 both show the grey already-followed
     * style; any other non-null value leaves the button visible with its earlier text and style.
     */
    private void setFocusView(TopicListBean topicListBean) {
        if (topicListBean == null) {
            return;
        }
        if (topicListBean.getFocusUser() == null) {
            tvFocusStatus.setVisibility(View.GONE);
        } else {
            tvFocusStatus.setVisibility(View.VISIBLE);
            switch (topicListBean.getFocusUser()) {
                case 0:
                    tvFocusStatus.setText(getString(R.string.add_focus));
                    tvFocusStatus.setTextColor(getResources().getColor(R.color.white));
                    tvFocusStatus.setBackgroundResource(R.drawable.rect_corner_360_blue);
                    break;
                case 1:
                case 2:
                    tvFocusStatus.setText(getString(R.string.already_focus));
                    tvFocusStatus.setTextColor(getResources().getColor(R.color.color_8d9fac));
                    tvFocusStatus.setBackgroundResource(R.drawable.rect_corner_360_f8f8f8);
                    break;
            }
        }
    }

    private void refreshCommentList() {
        // Going back to page 1 makes getCommentListSuccess replace the list instead of appending
        // to it.
        page = 1;
        mPresenter.getCommentList(mTopicID,page,size);
    }

    @Override
    public void onAtTextClick(HtmlAtBean atBean) {
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID",atBean.getId());
        openActivity(ThirdDynamicsActivity.class,bundle);
    }


    /**
     * Gets every object posted on the bus, on the main thread. Only blacklist events are handled,
     * and only when they name this topic's author, in which case the cached isBlack flag is set to
     * 1 or 0.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if(object instanceof RxCommunityBlackBean){
            RxCommunityBlackBean rxCommunityBlackBean = (RxCommunityBlackBean)object;
            if(mTopicListBean != null && mTopicListBean.getCreateId().equals(rxCommunityBlackBean.getBlackUserId())){
                mTopicListBean.setIsBlack(rxCommunityBlackBean.isBlack() ? 1 : 0);
            }
        }
    }
}

/*
 * Renders a community feed of posts in two row kinds: forwarded posts use item_topic_forward and
 * ordinary posts use item_topic, registered under FORWARDING and NORMAL. Each convert call first
 * fills the kind-specific image area. Zero images hide that area, one image is loaded at a size
 * chosen from its aspect ratio, and several images go into a three-column grid. It then fills the
 * shared header, text, counters, follow status, avatar, certification badge, praise state and
 * tags. The adapter passes itself to the text highlighting helpers as AtTextClickListener, so taps
 * on mentions come back to onAtTextClick.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.CommunityTagBean;
import com.dalmelor.exchanges.bean.HtmlAtBean;
import com.dalmelor.exchanges.bean.TopicListBean;
import com.dalmelor.exchanges.common.interfaces.AtTextClickListener;
import com.dalmelor.exchanges.common.utils.CommunityUtils;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ImageUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.widgets.CustomLinkMovementMethod;
import com.dalmelor.exchanges.ui.community.PhotoPreviewActivity;
import com.dalmelor.exchanges.ui.community.ThirdDynamicsActivity;
import com.dalmelor.exchanges.ui.view.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends BaseMultiItemQuickAdapter<TopicListBean, BaseViewHolder> implements AtTextClickListener, LoadMoreModule {
    /**
     * Pixel sizes for a lone image: the square side, and the long and short sides of a non-square
     * image. They are written in convert and read later inside the image load callbacks.
     */
    private int squareLength;
    private int rectLength;
    private int rectWidth;
    /**
     * normal
     */
    private static final int NORMAL = 1;
    /**
     * forward
     */
    private static final int FORWARDING = 0;

    /**
     * When true, rows show ll_show_focus and hide ll_hide_focus; when false, the reverse.
     */
    private boolean mShowFocus = false;

    /**
     * Binds each item type to its layout; a bean whose item type is neither FORWARDING nor NORMAL
     * has no layout registered here.
     */
    public TopicAdapter(@Nullable List<TopicListBean> data) {
        super(data);
        addItemType(FORWARDING, R.layout.item_topic_forward);
        addItemType(NORMAL, R.layout.item_topic);
    }

    /**
     * Only stores the flag; each row picks it up on its next bind.
     */
    public void setShowFocus(boolean showFocus) {
        this.mShowFocus = showFocus;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean topicListBean) {
        // 200dp, 250dp and 170dp are converted to pixels on each bind, so the values follow the
        // current display density.
        squareLength = DensityUtil.dip2px(getContext(), 200);
        rectLength = DensityUtil.dip2px(getContext(), 250);
        rectWidth = DensityUtil.dip2px(getContext(), 170);
        // The holder is not recycled, so the asynchronous image callbacks and the nested adapters
        // set below stay tied to the post they were started for; each bind works on a holder of
        // its own.
        helper.setIsRecyclable(false);
        // The view type decides which image block the row fills; the shared fields after the
        // switch are set for both kinds.
        switch (helper.getItemViewType()) {
            case FORWARDING:
                // The forwarded text is built from the original author, wrapped in an HtmlAtBean,
                // together with the forwarding content; this adapter is passed as the mention
                // listener, so mention taps reach onAtTextClick.
                helper.setText(R.id.tv_original_content, CommunityUtils.abstractForwardHighlight(new HtmlAtBean(topicListBean.getOriginalTalkUserId(), topicListBean.getOriginalTalkNickname(), ""), topicListBean.getForwardingContent(), getContext().getResources().getColor(R.color.color_157EFB), this, 80));
                ((TextView) helper.getView(R.id.tv_original_content)).setMovementMethod(CustomLinkMovementMethod.getInstance());
                ImageView originalSingleIv = helper.getView(R.id.iv_original_single_img);
                RecyclerView rvOriginalImage = helper.getView(R.id.rv_original_image);
                // Forwarded images arrive as one string that StringUtils.splitString turns into a
                // list; a null or empty list hides both image views below.
                List<String> imgList = StringUtils.splitString(topicListBean.getForwardingImage());
                // Touches on the image grid are handed to the parent view's onTouchEvent and its
                // result is returned, so a press on the grid is handled by the parent container;
                // with no parent, the event is not consumed.
                rvOriginalImage.setOnTouchListener((view, motionEvent) -> {
                    if (rvOriginalImage.getParent() != null) {
                        return ((View) rvOriginalImage.getParent()).onTouchEvent(motionEvent);
                    } else {
                        return false;
                    }
                });
                // Zero images hide both views, one image uses the single ImageView, and two or
                // more fill the grid.
                if (imgList != null && imgList.size() > 0) {
                    if (imgList.size() == 1) {
                        originalSingleIv.setVisibility(View.VISIBLE);
                        rvOriginalImage.setVisibility(View.GONE);
                        // The image is loaded as a Bitmap into a SimpleTarget, so its pixel size
                        // is known before the view is sized. The placeholder shows while loading
                        // and on error, and both the source and the transformed result are kept in
                        // the disk cache.
                        Glide.with(getContext()).asBitmap().load(imgList.get(0)).apply(new RequestOptions().centerCrop()
                                .error(R.mipmap.ic_image_place_holder)
                                .placeholder(R.mipmap.ic_image_place_holder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ViewGroup.LayoutParams params = originalSingleIv.getLayoutParams();
                                int resourceWidth = resource.getWidth();
                                int resourceHeight = resource.getHeight();
                                // For a 1200x1200 image the view becomes 200dp square; for
                                // 1600x900 it becomes 250dp wide and 170dp tall; for 900x1600 it
                                // becomes 170dp wide and 250dp tall.
                                if (resourceWidth == resourceHeight) {
                                    params.height = squareLength;
                                    params.width = squareLength;
                                } else if (resourceWidth > resourceHeight) {
                                    params.height = rectWidth;
                                    params.width = rectLength;
                                } else {
                                    params.height = rectLength;
                                    params.width = rectWidth;
                                }
                                originalSingleIv.setImageBitmap(resource);
                            }

                        });

                    } else {
                        rvOriginalImage.setVisibility(View.VISIBLE);
                        originalSingleIv.setVisibility(View.GONE);
                        // A new three-column GridLayoutManager is set on each bind.
                        rvOriginalImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        // The spacing decoration is added only when none is present, so binding
                        // the same RecyclerView again does not stack the spacing.
                        if (rvOriginalImage.getItemDecorationCount() == 0) {
                            rvOriginalImage.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dpToPx(5, getContext().getResources()), false));
                        }
                        // A new TopicImgAdapter over the split list replaces any adapter set
                        // before.
                        TopicImgAdapter imgAdapter = new TopicImgAdapter(imgList, false);
                        rvOriginalImage.setAdapter(imgAdapter);
                    }
                } else {
                    rvOriginalImage.setVisibility(View.GONE);
                    originalSingleIv.setVisibility(View.GONE);
                }

                break;
            case NORMAL:
                // Ordinary posts take their images straight from getUriList and use the same zero,
                // one or many layout as forwarded posts.
                ImageView singleIv = helper.getView(R.id.iv_single_img);
                RecyclerView rvImage = helper.getView(R.id.rv_image);
                rvImage.setOnTouchListener((view, motionEvent) -> {
                    if (rvImage.getParent() != null) {
                        return ((View) rvImage.getParent()).onTouchEvent(motionEvent);
                    } else {
                        return false;
                    }
                });
                if (topicListBean.getUriList() != null && topicListBean.getUriList().size() > 0) {
                    if (topicListBean.getUriList().size() == 1) {
                        singleIv.setVisibility(View.VISIBLE);
                        rvImage.setVisibility(View.GONE);
                        Glide.with(getContext()).asBitmap().load(topicListBean.getUriList().get(0)).apply(new RequestOptions().centerCrop()
                                .error(R.mipmap.ic_image_place_holder)
                                .placeholder(R.mipmap.ic_image_place_holder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ViewGroup.LayoutParams params = singleIv.getLayoutParams();
                                int resourceWidth = resource.getWidth();
                                int resourceHeight = resource.getHeight();
                                // Same sizing rule as the forwarded single image: a square source
                                // gives a square view, a wide source a wide view, and a tall
                                // source a tall view.
                                if (resourceWidth == resourceHeight) {
                                    params.height = squareLength;
                                    params.width = squareLength;
                                } else if (resourceWidth > resourceHeight) {
                                    params.height = rectWidth;
                                    params.width = rectLength;
                                } else {
                                    params.height = rectLength;
                                    params.width = rectWidth;
                                }
                                singleIv.setImageBitmap(resource);
                            }
                        });

                        // Tapping the single image opens PhotoPreviewActivity at index 0 with a
                        // copy of the post's URI list.
                        helper.getView(R.id.iv_single_img).setOnClickListener(view -> {
                            PhotoPreviewActivity.previewPhotos(getContext(), 0, new ArrayList<>(topicListBean.getUriList()));

                        });

                    } else {
                        rvImage.setVisibility(View.VISIBLE);
                        singleIv.setVisibility(View.GONE);
                        rvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        if (rvImage.getItemDecorationCount() == 0) {
                            rvImage.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dpToPx(5, getContext().getResources()), false));
                        }
                        TopicImgAdapter imgAdapter = new TopicImgAdapter(topicListBean.getUriList());
                        rvImage.setAdapter(imgAdapter);
                    }
                } else {
                    rvImage.setVisibility(View.GONE);
                    singleIv.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
        // Nickname and time go into both header copies, whichever one mShowFocus leaves visible.
        // Counts of zero or below show as empty text rather than "0", so 0 comments shows nothing
        // and 12 shows "12". The post text gets the same highlighting call, with this adapter as
        // the mention listener.
        helper.setText(R.id.tv_nickname, topicListBean.getNickName())
                .setText(R.id.tv_nickname2, topicListBean.getNickName())
                .setText(R.id.tv_create_time, Tools.formatTimeStamp(topicListBean.getCreateTime()))
                .setText(R.id.tv_create_time2, Tools.formatTimeStamp(topicListBean.getCreateTime()))
                .setText(R.id.tv_topic_content, CommunityUtils.abstractHighlight(topicListBean.getContent(), getContext().getResources().getColor(R.color.color_157EFB), this, 80))
                .setText(R.id.tv_comment, topicListBean.getCommentCount() > 0 ? topicListBean.getCommentCount() + "" : "")
                .setText(R.id.tv_praise, topicListBean.getSupportCount() > 0 ? topicListBean.getSupportCount() + "" : "");
        ((TextView) helper.getView(R.id.tv_topic_content)).setMovementMethod(CustomLinkMovementMethod.getInstance());
        /**
         * focusUser,0-未关注，1-已关注，2-互相关注
         */
        if (topicListBean.getFocusUser() == null) {
            // No follow state means no follow button.
            helper.getView(R.id.tv_focus_status).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_focus_status).setVisibility(View.VISIBLE);
            // 0 gets the blue add-follow style, while 1 and 2 share the grey already-followed
            // style; any other value leaves the button visible with the layout's own text and
            // style.
            switch (topicListBean.getFocusUser()) {
                case 0:
                    helper.setText(R.id.tv_focus_status, getContext().getResources().getString(R.string.add_focus))
                            .setTextColor(R.id.tv_focus_status, getContext().getResources().getColor(R.color.color_157EFB))
                            .setBackgroundResource(R.id.tv_focus_status, R.drawable.rect_line_corner_360_blue);
                    break;
                case 1:
                case 2:
                    helper.setText(R.id.tv_focus_status, getContext().getResources().getString(R.string.already_focus))
                            .setTextColor(R.id.tv_focus_status, getContext().getResources().getColor(R.color.color_8d9fac))
                            .setBackgroundResource(R.id.tv_focus_status, R.drawable.rect_corner_360_f8f8f8);
                    break;
                default:
                    break;
            }
        }
        // Exactly one of the two header blocks is visible at a time.
        helper.getView(R.id.ll_show_focus).setVisibility(mShowFocus ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_hide_focus).setVisibility(!mShowFocus ? View.VISIBLE : View.GONE);
        // Without an icon URL, an avatar bitmap is generated from the short form of the nickname
        // and shown as a circle; otherwise the URL is loaded as a circle.
        if (TextUtils.isEmpty(topicListBean.getIconUrl())) {
            GlideUtils.getInstance(getContext()).loadCircleBitmap(ImageUtils.textToAvatarBitmap(StringUtils.getShortNickname(topicListBean.getNickName())), (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            GlideUtils.getInstance(getContext()).loadCircle2(topicListBean.getIconUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        }
        //认证类型：1-机构；2-大V；3-达人
        if (topicListBean.getCommunityCertificationType() == null) {
            // A null certification type hides the badge.
            helper.setGone(R.id.iv_auth_status, true);
        } else {
            helper.setGone(R.id.iv_auth_status, false);
            // Codes 1 to 3 each choose a badge image; other codes show the badge view with the
            // layout's default image.
            switch (topicListBean.getCommunityCertificationType()) {
                case 1:
                    helper.setImageResource(R.id.iv_auth_status, R.mipmap.ic_auth_mechanism);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_auth_status, R.mipmap.ic_auth_big_v);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_auth_status, R.mipmap.ic_auth_daren);
                    break;
                default:
                    break;
            }
        }

        // Praise state: null gets color_1f3f59 with praise_n, 0 gets color_157EFB with praise_s,
        // and any other value keeps the layout's styling.
        if (topicListBean.getIsSupport() == null) {
            ((TextView) helper.getView(R.id.tv_praise)).setTextColor(getContext().getResources().getColor(R.color.color_1f3f59));
            ((TextView) helper.getView(R.id.tv_praise)).setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.praise_n), null, null, null);
        } else if (topicListBean.getIsSupport() == 0) {
            ((TextView) helper.getView(R.id.tv_praise)).setTextColor(getContext().getResources().getColor(R.color.color_157EFB));
            ((TextView) helper.getView(R.id.tv_praise)).setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.praise_s), null, null, null);
        }


        RecyclerView rvTag = helper.getView(R.id.rv_tag);
        // A null or empty tag list hides the tag row; otherwise a flow layout and a new
        // CommunityTagAdapter are set on each bind.
        if (topicListBean.getTagNameList() == null || topicListBean.getTagNameList().size() <= 0) {
            rvTag.setVisibility(View.GONE);
        } else {
            rvTag.setLayoutManager(new FlowLayoutManager(getContext(), true));
            CommunityTagAdapter tagAdapter = new CommunityTagAdapter(getCommunityTags(topicListBean.getTagNameList()));
            rvTag.setAdapter(tagAdapter);
            rvTag.setVisibility(View.VISIBLE);
        }
        // The tag list forwards touches to its parent the same way the image grids do, and this is
        // set whether or not the list is shown.
        rvTag.setOnTouchListener((view, motionEvent) -> {
            if (rvTag.getParent() != null) {
                return ((View) rvTag.getParent()).onTouchEvent(motionEvent);
            } else {
                return false;
            }
        });

    }

    /**
     * Wraps each tag name in a CommunityTagBean with only the name set, keeping order and
     * duplicates, and builds a new list on each call. The list must not be null; convert checks
     * this before calling.
     */
    private List<CommunityTagBean> getCommunityTags(List<String> tagList) {
        List<CommunityTagBean> communityTagBeanList = new ArrayList<>();
        for (String name : tagList) {
            CommunityTagBean communityTagBean = new CommunityTagBean();
            communityTagBean.setName(name);
            communityTagBeanList.add(communityTagBean);
        }
        return communityTagBeanList;
    }

    /**
     * Called from the highlighted text when a mention is tapped; it starts ThirdDynamicsActivity
     * with the mentioned user's id under the extra key "USER_ID".
     */
    @Override
    public void onAtTextClick(HtmlAtBean atUser) {
        Intent intent = new Intent(getContext(), ThirdDynamicsActivity.class);
        intent.putExtra("USER_ID", atUser.getId());
        getContext().startActivity(intent);
    }
}

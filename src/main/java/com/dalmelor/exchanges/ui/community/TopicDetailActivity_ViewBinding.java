/*
 * Finds the views of a TopicDetailActivity layout, stores them in the activity's fields, and sends
 * clicks on eleven of them to the activity's single onClick method; unbind undoes all of this. The
 * constructor resolves each id with Utils.findRequiredView or findRequiredViewAsType, which throw
 * if the view is missing or has the wrong type. For each clickable view it also keeps a private
 * reference so its listener can be removed later. Calls must come in order: construct once on the
 * UI thread after the content view exists, then call unbind once, since a second unbind throws.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private TopicDetailActivity target;

  /**
   * Each View-typed field below holds one clickable view so unbind can detach its listener; the
   * ll_back_layout one is the only one with no matching activity field.
   */
  private View view7f090202;

  private View view7f0905d2;

  private View view7f09057a;

  private View view7f090220;

  private View view7f090504;

  private View view7f090212;

  private View view7f0901f6;

  private View view7f0901fc;

  private View view7f0902dd;

  private View view7f0900cb;

  private View view7f090257;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Searches from the window's decor view, so this form only works after the activity has set
    // its content view; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // cast fails.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // Views that are both a field and a click target are found untyped first and then cast, so the
    // same reference can be stored for the listener and the field.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view7f090202 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onClick once; every view forwards to the same target.onClick, which has to
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view7f0905d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_status, "field 'tvFocusStatus' and method 'onClick'");
    target.tvFocusStatus = Utils.castView(view, R.id.tv_focus_status, "field 'tvFocusStatus'", TextView.class);
    view7f09057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_single_img, "field 'ivSingleImg' and method 'onClick'");
    target.ivSingleImg = Utils.castView(view, R.id.iv_single_img, "field 'ivSingleImg'", ImageView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "field 'tvAddComment' and method 'onClick'");
    target.tvAddComment = Utils.castView(view, R.id.tv_add_comment, "field 'tvAddComment'", TextView.class);
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onClick'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onClick'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_auth_status, "field 'ivAuthStatus'", ImageView.class);
    target.tvOriginalContent = Utils.findRequiredViewAsType(source, R.id.tv_original_content, "field 'tvOriginalContent'", TextView.class);
    target.ivOriginalSingleImg = Utils.findRequiredViewAsType(source, R.id.iv_original_single_img, "field 'ivOriginalSingleImg'", ImageView.class);
    target.rvOriginalImage = Utils.findRequiredViewAsType(source, R.id.rv_original_image, "field 'rvOriginalImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_original, "field 'llOriginal' and method 'onClick'");
    target.llOriginal = Utils.castView(view, R.id.ll_original, "field 'llOriginal'", LinearLayout.class);
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_original, "field 'cvOriginal' and method 'onClick'");
    target.cvOriginal = Utils.castView(view, R.id.cv_original, "field 'cvOriginal'", CardView.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back_layout is bound only for its click, so the activity gets no field for it, but the
    // view is still kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any other work makes a second call
    // fail at the check instead of running on cleared state.
    TopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field of the activity reads null, so code running after unbind
    // must not touch them.
    target.txvTitleContent = null;
    target.ivMore = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.tvFocusStatus = null;
    target.tvTopicTitle = null;
    target.ivSingleImg = null;
    target.rvImage = null;
    target.rvTag = null;
    target.tvCommentCount = null;
    target.rvComment = null;
    target.tvAddComment = null;
    target.ivPraise = null;
    target.ivComment = null;
    target.ivForward = null;
    target.ivAvatar = null;
    target.ivAuthStatus = null;
    target.tvOriginalContent = null;
    target.ivOriginalSingleImg = null;
    target.rvOriginalImage = null;
    target.llOriginal = null;
    target.cvOriginal = null;

    // Listeners are removed before the references are dropped; each anonymous listener holds the
    // activity, so leaving them attached would keep it reachable from the views.
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
    view7f09057a.setOnClickListener(null);
    view7f09057a = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}

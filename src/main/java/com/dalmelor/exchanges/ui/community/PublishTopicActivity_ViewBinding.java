/*
 * Fills PublishTopicActivity's nine view fields from its layout and sends taps on cancel, publish
 * and the three add buttons to the activity's single onClick, which switches on the view id. Each
 * clickable view is also kept here so unbind can detach its listener after clearing the activity's
 * fields. unbind may be called only once.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class PublishTopicActivity_ViewBinding implements Unbinder {
  private PublishTopicActivity target;

  private View tvCancelView;

  private View tvPublishView;

  private View ivAddImgView;

  private View ivAddAtView;

  private View ivAddTagView;

  @UiThread
  public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
    // Views are searched under the window's decor view, so setContentView must have run before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id, binding fails with an error naming the field
    // and method rather than leaving a null.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    // The same found view serves both as the activity's field, after a type check, and as the
    // click target kept for unbind.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced so a double tap on publish or cancel reaches onClick once. onClick tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are fields only; they get no click listener here, so unbind needs no
    // reference to them.
    target.etTopicContent = Utils.findRequiredViewAsType(source, R.id.et_topic_content, "field 'etTopicContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onClick'");
    target.ivAddImg = Utils.castView(view, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
    ivAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_at, "field 'ivAddAt' and method 'onClick'");
    target.ivAddAt = Utils.castView(view, R.id.iv_add_at, "field 'ivAddAt'", ImageView.class);
    ivAddAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_tag, "field 'ivAddTag' and method 'onClick'");
    target.ivAddTag = Utils.castView(view, R.id.iv_add_tag, "field 'ivAddTag'", ImageView.class);
    ivAddTagView = view;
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
    PublishTopicActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw rather than touch
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvPublish = null;
    target.etTopicContent = null;
    target.tvCount = null;
    target.rvImage = null;
    target.rvTag = null;
    target.ivAddImg = null;
    target.ivAddAt = null;
    target.ivAddTag = null;

    // Listeners are removed from the kept views, which still exist after the activity's fields are
    // nulled. This drops the listeners' hold on the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    ivAddAtView.setOnClickListener(null);
    ivAddAtView = null;
    ivAddTagView.setOnClickListener(null);
    ivAddTagView = null;
  }
}

package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.CheckBox;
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

/**
 * Binds the eight view fields of TopicForwardActivity and routes its clicks to onClick. The last
 * id of its @OnClick, 2131296398, is a bare number that names no view of this build's layout; it
 * is looked up as an optional view, and onClick has no case for it.
 */
public class TopicForwardActivity_ViewBinding implements Unbinder {
  private TopicForwardActivity target;

  private View tvCancelView;

  private View tvPublishView;

  private View ivAddAtView;

  private View ivAddTagView;

  private View view2131296398;

  @UiThread
  public TopicForwardActivity_ViewBinding(TopicForwardActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicForwardActivity_ViewBinding(final TopicForwardActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once, then cast. Both calls throw
    // if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    target.etTopicContent = Utils.findRequiredViewAsType(source, R.id.et_topic_content, "field 'etTopicContent'", EditText.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.cbComment = Utils.findRequiredViewAsType(source, R.id.cb_comment, "field 'cbComment'", CheckBox.class);
    // These two take a click only and have no field.
    view = Utils.findRequiredView(source, R.id.iv_add_at, "method 'onClick'");
    ivAddAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_tag, "method 'onClick'");
    ivAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional: bound only if a view with this id exists.
    view = source.findViewById(2131296398);
    if (view != null) {
      view2131296398 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicForwardActivity target = this.target;
    // target is cleared first, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvPublish = null;
    target.tvForward = null;
    target.etTopicContent = null;
    target.rvTag = null;
    target.tvCount = null;
    target.ivForward = null;
    target.cbComment = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    ivAddAtView.setOnClickListener(null);
    ivAddAtView = null;
    ivAddTagView.setOnClickListener(null);
    ivAddTagView = null;
    if (view2131296398 != null) {
      view2131296398.setOnClickListener(null);
      view2131296398 = null;
    }
  }
}

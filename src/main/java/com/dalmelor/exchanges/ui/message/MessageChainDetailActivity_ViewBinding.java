/*
 * Connects MessageChainDetailActivity's share image, progress bar, web view and title text to
 * their views. It also sends clicks on the share image and the back layout to the activity's
 * onClick. The share image is looked up once and used both as a field and as a click target, while
 * the back layout is only a click target. unbind clears the four fields, removes both listeners,
 * and throws if called again.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.ObservableWebView;

public class MessageChainDetailActivity_ViewBinding implements Unbinder {
  private MessageChainDetailActivity target;

  /**
   * Both view references are kept so that unbind can remove the listeners set here.
   */
  private View imgShareView;

  private View llBackLayoutView;

  @UiThread
  public MessageChainDetailActivity_ViewBinding(MessageChainDetailActivity target) {
    // Searching from the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageChainDetailActivity_ViewBinding(final MessageChainDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error about a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    // castView checks that the found view is an ImageView and reports a type mismatch using the
    // field description.
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flightPb = Utils.findRequiredViewAsType(source, R.id.flight_pb, "field 'flightPb'", ProgressBar.class);
    target.flightWv = Utils.findRequiredViewAsType(source, R.id.flight_wv, "field 'flightWv'", ObservableWebView.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChainDetailActivity target = this.target;
    // target is set to null right after this check, so calling unbind twice always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShare = null;
    target.flightPb = null;
    target.flightWv = null;
    target.txvTitleContent = null;

    imgShareView.setOnClickListener(null);
    imgShareView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}

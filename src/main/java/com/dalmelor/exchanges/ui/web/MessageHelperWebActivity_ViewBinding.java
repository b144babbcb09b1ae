/*
 * Fills the message page's fields from its layout: title bar, article title, source, date and
 * WebView. Clicks on the back bar go to onClick(View). Construction fails if any id is missing or
 * has another class. unbind() clears the five fields and the listener, and it may run only once.
 */
package com.dalmelor.exchanges.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MessageHelperWebActivity_ViewBinding implements Unbinder {
  private MessageHelperWebActivity target;

  private View llBackLayoutView;

  @UiThread
  public MessageHelperWebActivity_ViewBinding(MessageHelperWebActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageHelperWebActivity_ViewBinding(final MessageHelperWebActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvSource = Utils.findRequiredViewAsType(source, R.id.txv_source, "field 'txvSource'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    // The back bar has no field in the activity; the view is kept only so its listener can be
    // removed.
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
    MessageHelperWebActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvTitle = null;
    target.txvSource = null;
    target.txvDate = null;
    target.wvContent = null;

    // Removing the listener ends the view's hold on the activity.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}

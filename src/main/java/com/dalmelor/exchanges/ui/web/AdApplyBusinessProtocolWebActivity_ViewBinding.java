/*
 * Fills the protocol page's title and WebView fields from its layout and sends clicks on the back
 * bar to onClick(View). unbind() clears both fields and that listener, and it may run only once.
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

public class AdApplyBusinessProtocolWebActivity_ViewBinding implements Unbinder {
  private AdApplyBusinessProtocolWebActivity target;

  private View llBackLayoutView;

  @UiThread
  public AdApplyBusinessProtocolWebActivity_ViewBinding(AdApplyBusinessProtocolWebActivity target) {
    // Looks the views up under the window's decor view, so the content view must be set before
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdApplyBusinessProtocolWebActivity_ViewBinding(final AdApplyBusinessProtocolWebActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    // The back bar has no field in the activity; the view is kept here only so its listener can be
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
    AdApplyBusinessProtocolWebActivity target = this.target;
    // target is null after the first unbind, so a second call is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.wvContent = null;

    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}

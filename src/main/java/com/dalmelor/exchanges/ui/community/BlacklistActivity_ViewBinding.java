/*
 * Binds the swipe layout, the title and the RecyclerView of BlacklistActivity, and routes taps on
 * the back layout to its onClick method. unbind clears these fields and the listener. Each lookup
 * is required, so a layout without one of the ids throws when the binding is constructed. Only the
 * back view is kept in a field, because it is the one view whose listener unbind must remove.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class BlacklistActivity_ViewBinding implements Unbinder {
  private BlacklistActivity target;

  private View view7f090257;

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    // Searches for the ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistActivity_ViewBinding(final BlacklistActivity target, View source) {
    this.target = target;

    View view;
    // The swipe layout is bound to mSwipeRefreshLayout, the name the activity uses. The quoted
    // string names that field in any error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rvBlacklist = Utils.findRequiredViewAsType(source, R.id.rv_blacklist, "field 'rvBlacklist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // The debouncing listener filters rapid repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.txvTitleContent = null;
    target.rvBlacklist = null;

    // Detaching the listener removes the view's link to the activity through the anonymous class.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}

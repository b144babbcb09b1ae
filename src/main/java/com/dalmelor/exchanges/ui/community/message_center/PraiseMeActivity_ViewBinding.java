/*
 * Connects a `PraiseMeActivity` to its layout by finding three views by id, storing them in the
 * activity's fields, and routing clicks on the back layout to the activity's `onClick`. `unbind`
 * reverses all of it.
 */
package com.dalmelor.exchanges.ui.community.message_center;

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

public class PraiseMeActivity_ViewBinding implements Unbinder {
  private PraiseMeActivity target;

  private View llBackLayoutView;

  @UiThread
  public PraiseMeActivity_ViewBinding(PraiseMeActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PraiseMeActivity_ViewBinding(final PraiseMeActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view has another type, so a
    // layout missing one of these views fails here, with the quoted field name in the error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rvPraise = Utils.findRequiredViewAsType(source, R.id.rv_praise, "field 'rvPraise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    // Kept in a field so that `unbind` can detach the listener later.
    llBackLayoutView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap calls `onClick`
    // once.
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
    PraiseMeActivity target = this.target;
    // A second call to `unbind` throws, which is why `target` is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mSwipeRefreshLayout = null;
    target.txvTitleContent = null;
    target.rvPraise = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}

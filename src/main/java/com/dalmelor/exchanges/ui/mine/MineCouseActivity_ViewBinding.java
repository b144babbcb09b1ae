/*
 * Connects MineCouseActivity's view fields and its back-button click to the views of its layout.
 * The constructor looks up each required view by id in source, which defaults to the window's
 * decor view, and stores it in the activity. The back layout gets a click listener that forwards
 * to onClikc. unbind reverses all of this and may run only once.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MineCouseActivity_ViewBinding implements Unbinder {
  private MineCouseActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View llBackLayoutView;

  @UiThread
  public MineCouseActivity_ViewBinding(MineCouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCouseActivity_ViewBinding(final MineCouseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClikc'");
    llBackLayoutView = view;
    // Debouncing drops rapid repeat taps, so finish is not triggered twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCouseActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.mSwipeRefreshLayout = null;
    target.rlNoEmpty = null;
    target.txvTitleContent = null;

    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}

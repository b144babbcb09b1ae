/*
 * Fills the fragment's two bound view fields from the views with ids xr_view and swipeLayout under
 * the given root, failing if either view is missing or has the wrong type, and nulls both fields
 * again on unbind.
 */
package com.dalmelor.exchanges.ui.exchange;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.swipemenu.SwipeMenuRecyclerView;

public class ExchangeOptionalFragment_ViewBinding implements Unbinder {
  private ExchangeOptionalFragment target;

  @UiThread
  public ExchangeOptionalFragment_ViewBinding(ExchangeOptionalFragment target, View source) {
    this.target = target;

    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", SwipeMenuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeOptionalFragment target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.mSwipeRefreshLayout = null;
  }
}

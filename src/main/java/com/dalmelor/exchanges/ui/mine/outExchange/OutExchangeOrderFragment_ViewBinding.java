/*
 * Fills the fragment's three view fields with the views whose ids are xr_view, swipeLayout and
 * rl_no_empty in the given root, and findRequiredViewAsType fails if one is missing or of another
 * type. unbind sets those fields back to null and drops its reference to the fragment. Because the
 * reference is cleared, a second unbind call throws IllegalStateException.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class OutExchangeOrderFragment_ViewBinding implements Unbinder {
  private OutExchangeOrderFragment target;

  @UiThread
  public OutExchangeOrderFragment_ViewBinding(OutExchangeOrderFragment target, View source) {
    this.target = target;

    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutExchangeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.mSwipeRefreshLayout = null;
    target.rlNoEmpty = null;
  }
}

/*
 * Binds ChainFragment's list, swipe layout and empty view by id from the given root view, and
 * nulls them again in unbind, which may run only once.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ChainFragment_ViewBinding implements Unbinder {
  private ChainFragment target;

  @UiThread
  public ChainFragment_ViewBinding(ChainFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.mSwipeRefreshLayout = null;
    target.rlNoEmpty = null;
  }
}

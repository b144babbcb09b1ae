/*
 * Binds the fragment's list, refresh layout and empty panel fields to their views by id, failing
 * if one is missing or has another type. The field names in the strings appear in those error
 * messages. unbind clears all three fields and drops its target, so a second call throws.
 */
package com.dalmelor.exchanges.ui.exchange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExchangeMarkectFragment_ViewBinding implements Unbinder {
  private ExchangeMarkectFragment target;

  @UiThread
  public ExchangeMarkectFragment_ViewBinding(ExchangeMarkectFragment target, View source) {
    this.target = target;

    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeMarkectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.mSwipeRefreshLayout = null;
    target.rlNoEmpty = null;
  }
}

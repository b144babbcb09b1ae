/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in the given root view and assigns
 * them to its fields; unbind nulls both and throws if called a second time.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class RegularPlanFragment_ViewBinding implements Unbinder {
  private RegularPlanFragment target;

  @UiThread
  public RegularPlanFragment_ViewBinding(RegularPlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the root view or the view has
    // another type.
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegularPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.mSwipeRefreshLayout = null;
  }
}

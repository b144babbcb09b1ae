/*
 * Binds the DealEntrustFragment's RecyclerView and rlNoEmpty LinearLayout from the inflated layout
 * through ButterKnife's Utils, and unbind() nulls those two fields again.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class DealEntrustFragment_ViewBinding implements Unbinder {
  private DealEntrustFragment target;

  @UiThread
  public DealEntrustFragment_ViewBinding(DealEntrustFragment target, View source) {
    this.target = target;

    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealEntrustFragment target = this.target;
    // unbind() clears this.target before nulling the fields, so a second call finds null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.rlNoEmpty = null;
  }
}

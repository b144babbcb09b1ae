/*
 * Butter Knife binding for PairsDealFragment: the constructor assigns the four header text views
 * and the list view from the layout by id, and unbind nulls them once.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class PairsDealFragment_ViewBinding implements Unbinder {
  private PairsDealFragment target;

  @UiThread
  public PairsDealFragment_ViewBinding(PairsDealFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another view type, so a layout mismatch fails
    // when the fragment binds.
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvAction = Utils.findRequiredViewAsType(source, R.id.txv_action, "field 'txvAction'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PairsDealFragment target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTime = null;
    target.txvAction = null;
    target.txvPrice = null;
    target.txvNum = null;
    target.xrView = null;
  }
}

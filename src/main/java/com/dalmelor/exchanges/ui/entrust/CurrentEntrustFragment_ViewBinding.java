/*
 * Binds the fragment's view fields by looking up each required view by id in the source tree and
 * casting it to the field's type. The lookup is given the field name for its error when a view is
 * missing or of the wrong type. unbind clears the fields and can run only once.
 */
package com.dalmelor.exchanges.ui.entrust;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class CurrentEntrustFragment_ViewBinding implements Unbinder {
  private CurrentEntrustFragment target;

  @UiThread
  public CurrentEntrustFragment_ViewBinding(CurrentEntrustFragment target, View source) {
    this.target = target;

    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'svLayout'", ScrollView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvPairs = Utils.findRequiredViewAsType(source, R.id.tv_pairs, "field 'tvPairs'", TextView.class);
    target.tvAutomatedTransaction = Utils.findRequiredViewAsType(source, R.id.tv_automated_transaction, "field 'tvAutomatedTransaction'", TextView.class);
    target.tvAutoExchangeTimes = Utils.findRequiredViewAsType(source, R.id.tv_auto_exchange_times, "field 'tvAutoExchangeTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentEntrustFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released before the fields are nulled.
    this.target = null;

    target.xrView = null;
    target.swipeLayout = null;
    target.rlNoEmpty = null;
    target.svLayout = null;
    target.tvProfit = null;
    target.tvPairs = null;
    target.tvAutomatedTransaction = null;
    target.tvAutoExchangeTimes = null;
  }
}

/*
 * Sets the fragment's eight view fields from the inflated layout in the constructor and nulls them
 * again in unbind.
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

/**
 * Binds HistoryEntrustFragment's list, empty view and share card. Every view is required; a
 * missing id or a wrong view type throws while binding.
 */
public class HistoryEntrustFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null to tell that it has already
   * run.
   */
  private HistoryEntrustFragment target;

  @UiThread
  public HistoryEntrustFragment_ViewBinding(HistoryEntrustFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the view is absent or of another
    // type.
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'svLayout'", ScrollView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvPairs = Utils.findRequiredViewAsType(source, R.id.tv_pairs, "field 'tvPairs'", TextView.class);
    target.tvAutomatedTransaction = Utils.findRequiredViewAsType(source, R.id.tv_automated_transaction, "field 'tvAutomatedTransaction'", TextView.class);
    target.tvAutoExchangeTimes = Utils.findRequiredViewAsType(source, R.id.tv_auto_exchange_times, "field 'tvAutoExchangeTimes'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryEntrustFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed views.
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

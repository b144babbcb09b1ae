/*
 * Connects a HoldCoinBaseFragment to the views of its inflated layout using Butterknife. The
 * constructor looks up each view by id in the given root, stores it in the fragment's fields, and
 * wires three views to the fragment's single onclick handler. unbind reverses this: it nulls every
 * field, detaches the listeners, and marks the binding as cleared. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.ui.view.MyTextView;

public class HoldCoinBaseFragment_ViewBinding implements Unbinder {
  private HoldCoinBaseFragment target;

  /**
   * Holds the clickable views so unbind can detach their listeners later; img_empty has no
   * fragment field, so imgEmptyView is its only reference here.
   */
  private View tvHoldCoinMoreView;

  private View txvEmptyView;

  private View imgEmptyView;

  @UiThread
  public HoldCoinBaseFragment_ViewBinding(final HoldCoinBaseFragment target, View source) {
    this.target = target;

    View view;
    target.tvHoldCoinSituation = Utils.findRequiredViewAsType(source, R.id.tv_hold_coin_situation, "field 'tvHoldCoinSituation'", TextView.class);
    target.tvHoldCoinAddressCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_hold_coin_address_count_title, "field 'tvHoldCoinAddressCountTitle'", TextView.class);
    target.tvHoldCoinAddressCount = Utils.findRequiredViewAsType(source, R.id.tv_hold_coin_address_count, "field 'tvHoldCoinAddressCount'", MyTextView.class);
    target.tvPercentage10 = Utils.findRequiredViewAsType(source, R.id.tv_percentage_10, "field 'tvPercentage10'", TextView.class);
    target.tvPercentage20 = Utils.findRequiredViewAsType(source, R.id.tv_percentage_20, "field 'tvPercentage20'", TextView.class);
    target.tvPercentage50 = Utils.findRequiredViewAsType(source, R.id.tv_percentage_50, "field 'tvPercentage50'", TextView.class);
    target.tvPercentage100 = Utils.findRequiredViewAsType(source, R.id.tv_percentage_100, "field 'tvPercentage100'", TextView.class);
    target.pcTop = Utils.findRequiredViewAsType(source, R.id.pc_top, "field 'pcTop'", PieChart.class);
    // The monitor views are bound as plain View, so no type check is made for them.
    target.vMonitor1 = Utils.findRequiredView(source, R.id.v_monitor1, "field 'vMonitor1'");
    target.llHoldCoinTitle = Utils.findRequiredViewAsType(source, R.id.ll_hold_coin_title, "field 'llHoldCoinTitle'", LinearLayout.class);
    target.vMonitor2 = Utils.findRequiredView(source, R.id.v_monitor2, "field 'vMonitor2'");
    target.rvHoldCoin = Utils.findRequiredViewAsType(source, R.id.rv_hold_coin, "field 'rvHoldCoin'", RecyclerView.class);
    // The view is looked up once and then cast for the field. The same instance also gets the
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_hold_coin_more, "field 'tvHoldCoinMore' and method 'onclick'");
    target.tvHoldCoinMore = Utils.castView(view, R.id.tv_hold_coin_more, "field 'tvHoldCoinMore'", TextView.class);
    tvHoldCoinMoreView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same target.onclick, so the fragment must tell them
        // apart by the id of v.
        target.onclick(v);
      }
    });
    target.llHoldCoinMore = Utils.findRequiredViewAsType(source, R.id.ll_hold_coin_more, "field 'llHoldCoinMore'", LinearLayout.class);
    target.llHoldCoin = Utils.findRequiredViewAsType(source, R.id.ll_hold_coin, "field 'llHoldCoin'", LinearLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_empty, "field 'tvEmpty' and method 'onclick'");
    target.tvEmpty = Utils.castView(view, R.id.txv_empty, "field 'tvEmpty'", TextView.class);
    txvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Only the listener is bound here, with no field, which is why the label mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.img_empty, "method 'onclick'");
    imgEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldCoinBaseFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so even a partly finished unbind counts
    // as cleared.
    this.target = null;

    target.tvHoldCoinSituation = null;
    target.tvHoldCoinAddressCountTitle = null;
    target.tvHoldCoinAddressCount = null;
    target.tvPercentage10 = null;
    target.tvPercentage20 = null;
    target.tvPercentage50 = null;
    target.tvPercentage100 = null;
    target.pcTop = null;
    target.vMonitor1 = null;
    target.llHoldCoinTitle = null;
    target.vMonitor2 = null;
    target.rvHoldCoin = null;
    target.tvHoldCoinMore = null;
    target.llHoldCoinMore = null;
    target.llHoldCoin = null;
    target.rlEmpty = null;
    target.tvEmpty = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    tvHoldCoinMoreView.setOnClickListener(null);
    tvHoldCoinMoreView = null;
    txvEmptyView.setOnClickListener(null);
    txvEmptyView = null;
    imgEmptyView.setOnClickListener(null);
    imgEmptyView = null;
  }
}

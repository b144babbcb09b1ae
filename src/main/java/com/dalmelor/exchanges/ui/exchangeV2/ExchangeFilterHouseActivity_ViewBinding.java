/*
 * Binds ExchangeFilterHouseActivity's annotated fields to views found under a root view. Clicks on
 * the select-all box, the back layout and the confirm button are routed to onViewClick. Every
 * lookup is required, so the layout must already be set and must hold each id. unbind reverses the
 * binding by clearing the fields and the listeners, and it can succeed only once.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExchangeFilterHouseActivity_ViewBinding implements Unbinder {
  private ExchangeFilterHouseActivity target;

  /**
   * These views carry click listeners and are kept so that unbind can detach those listeners.
   */
  private View view7f0900a5;

  private View view7f090257;

  private View view7f09007b;

  @UiThread
  public ExchangeFilterHouseActivity_ViewBinding(ExchangeFilterHouseActivity target) {
    // The window's decor view serves as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeFilterHouseActivity_ViewBinding(final ExchangeFilterHouseActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    // The select-all box is both a field and a click source, so it is looked up once, cast to
    // CheckBox and reused for its listener.
    view = Utils.findRequiredView(source, R.id.chk_select_all, "field 'mSelectAll' and method 'onViewClick'");
    target.mSelectAll = Utils.castView(view, R.id.chk_select_all, "field 'mSelectAll'", CheckBox.class);
    view7f0900a5 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeFilterHouseActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.mSwipeRefreshLayout = null;
    target.rlNoEmpty = null;
    target.mSelectAll = null;

    // Removing the listeners drops the references they hold to target, so the views no longer keep
    // the activity reachable.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}

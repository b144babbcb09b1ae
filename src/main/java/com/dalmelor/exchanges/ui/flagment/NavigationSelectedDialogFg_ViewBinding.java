/*
 * Binds the three choice views of NavigationSelectedDialogFg and sends their clicks to
 * onViewClick. The constructor stores each view and attaches a listener to it. unbind clears the
 * fields and listeners once and throws if it is called again.
 */
package com.dalmelor.exchanges.ui.flagment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class NavigationSelectedDialogFg_ViewBinding implements Unbinder {
  private NavigationSelectedDialogFg target;

  /**
   * The three stored views let unbind remove each listener it installed; view7f090387 and
   * view7f090383 follow the same rule.
   */
  private View view7f090384;

  private View view7f090387;

  private View view7f090383;

  @UiThread
  public NavigationSelectedDialogFg_ViewBinding(final NavigationSelectedDialogFg target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the given layout, and names both the field
    // and the method in the message.
    view = Utils.findRequiredView(source, R.id.navigation_bdmap, "field 'navigationBdmap' and method 'onViewClick'");
    target.navigationBdmap = Utils.castView(view, R.id.navigation_bdmap, "field 'navigationBdmap'", TextView.class);
    view7f090384 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap is not passed on twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_txmap, "field 'navigationTxmap' and method 'onViewClick'");
    target.navigationTxmap = Utils.castView(view, R.id.navigation_txmap, "field 'navigationTxmap'", TextView.class);
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_amap, "field 'navigationAmap' and method 'onViewClick'");
    target.navigationAmap = Utils.castView(view, R.id.navigation_amap, "field 'navigationAmap'", TextView.class);
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationSelectedDialogFg target = this.target;
    // target is nulled right after this check, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBdmap = null;
    target.navigationTxmap = null;
    target.navigationAmap = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
  }
}

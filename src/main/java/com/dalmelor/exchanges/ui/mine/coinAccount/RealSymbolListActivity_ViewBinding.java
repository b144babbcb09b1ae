/*
 * Binds RealSymbolListActivity's title text, list and empty-state layout to its fields from a view
 * tree, and sends taps on the back layout to the activity's onClick. The constructor does every
 * lookup at once and unbind reverses it, so unbind may run only once per binding.
 */
package com.dalmelor.exchanges.ui.mine.coinAccount;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class RealSymbolListActivity_ViewBinding implements Unbinder {
  private RealSymbolListActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the back layout has no field on the
   * activity.
   */
  private View llBackLayoutView;

  @UiThread
  public RealSymbolListActivity_ViewBinding(RealSymbolListActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealSymbolListActivity_ViewBinding(final RealSymbolListActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealSymbolListActivity target = this.target;
    // A second unbind throws here instead of nulling fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.rlNoEmpty = null;

    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}

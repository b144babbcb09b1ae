/*
 * Binds the fragment's vpOptimalSpread field to the ViewPager with id vp_optimal_spread under a
 * given root view, and clears that field again in unbind.
 */
package com.dalmelor.exchanges.ui.message.panel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FragmentOptimalSpread_ViewBinding implements Unbinder {
  private FragmentOptimalSpread target;

  @UiThread
  public FragmentOptimalSpread_ViewBinding(FragmentOptimalSpread target, View source) {
    this.target = target;

    // The lookup is required, so a missing id or a view that is not a ViewPager fails here at bind
    // time rather than later.
    target.vpOptimalSpread = Utils.findRequiredViewAsType(source, R.id.vp_optimal_spread, "field 'vpOptimalSpread'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOptimalSpread target = this.target;
    // target is nulled on the first call, so any second unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpOptimalSpread = null;
  }
}

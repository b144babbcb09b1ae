/*
 * Binds the single ViewPager of the FragmentGlobalIndex layout to its vpGlobalIndex field and
 * clears it again on unbind.
 */
package com.dalmelor.exchanges.ui.message.panel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FragmentGlobalIndex_ViewBinding implements Unbinder {
  private FragmentGlobalIndex target;

  @UiThread
  public FragmentGlobalIndex_ViewBinding(FragmentGlobalIndex target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a ViewPager.
    target.vpGlobalIndex = Utils.findRequiredViewAsType(source, R.id.vp_global_index, "field 'vpGlobalIndex'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGlobalIndex target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws.
    this.target = null;

    target.vpGlobalIndex = null;
  }
}

/*
 * Binds the ViewPager of the FragmentHotSymbol layout to its vpHotSymbol field and clears it on
 * unbind.
 */
package com.dalmelor.exchanges.ui.message.panel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FragmentHotSymbol_ViewBinding implements Unbinder {
  private FragmentHotSymbol target;

  @UiThread
  public FragmentHotSymbol_ViewBinding(FragmentHotSymbol target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a ViewPager.
    target.vpHotSymbol = Utils.findRequiredViewAsType(source, R.id.vp_hot_symbol, "field 'vpHotSymbol'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotSymbol target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws.
    this.target = null;

    target.vpHotSymbol = null;
  }
}

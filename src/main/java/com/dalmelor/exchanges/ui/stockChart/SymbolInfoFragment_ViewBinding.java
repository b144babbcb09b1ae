/*
 * Finds the symbol list's RecyclerView under the given root view and stores it in the fragment;
 * unbind sets that field back to null.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class SymbolInfoFragment_ViewBinding implements Unbinder {
  private SymbolInfoFragment target;

  @UiThread
  public SymbolInfoFragment_ViewBinding(SymbolInfoFragment target, View source) {
    this.target = target;

    target.rvSymbolInfo = Utils.findRequiredViewAsType(source, R.id.rv_symbol_info, "field 'rvSymbolInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolInfoFragment target = this.target;
    // target is cleared before the field is nulled, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSymbolInfo = null;
  }
}

/*
 * Fills the three radio view fields of a ChainMonitorFragment from a root view and clears them
 * again in unbind.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ChainMonitorFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the bindings as cleared.
   */
  private ChainMonitorFragment target;

  @UiThread
  public ChainMonitorFragment_ViewBinding(ChainMonitorFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw instead of leaving the
    // field null.
    target.rgMonitor = Utils.findRequiredViewAsType(source, R.id.rg_monitor, "field 'rgMonitor'", RadioGroup.class);
    target.rbHoldCoin = Utils.findRequiredViewAsType(source, R.id.rb_hold_coin, "field 'rbHoldCoin'", RadioButton.class);
    target.rbTransferAccount = Utils.findRequiredViewAsType(source, R.id.rb_transfer_account, "field 'rbTransferAccount'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainMonitorFragment target = this.target;
    // A second unbind on the same binding throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMonitor = null;
    target.rbHoldCoin = null;
    target.rbTransferAccount = null;
  }
}

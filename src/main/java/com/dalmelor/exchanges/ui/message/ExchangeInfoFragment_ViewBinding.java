/*
 * Binds the single summary TextView of ExchangeInfoFragment from the given root and clears it in
 * unbind. A missing or wrongly typed view throws during binding, and a second unbind throws.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExchangeInfoFragment_ViewBinding implements Unbinder {
  private ExchangeInfoFragment target;

  @UiThread
  public ExchangeInfoFragment_ViewBinding(ExchangeInfoFragment target, View source) {
    this.target = target;

    target.txvInfo = Utils.findRequiredViewAsType(source, R.id.txv_info, "field 'txvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvInfo = null;
  }
}

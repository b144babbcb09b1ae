/*
 * Binds MoneyFiltrateActivity's three text views and sends the back, symbol, type and OK clicks to
 * its onClick through debouncing listeners. The four clicked views are kept so that unbind, which
 * may run once, can clear their listeners along with the fields.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MoneyFiltrateActivity_ViewBinding implements Unbinder {
  private MoneyFiltrateActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view7f090257;

  private View view7f09032b;

  private View view7f090343;

  private View view7f090709;

  @UiThread
  public MoneyFiltrateActivity_ViewBinding(MoneyFiltrateActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyFiltrateActivity_ViewBinding(final MoneyFiltrateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails the lookup with the field name in the
    // message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvSymbolName = Utils.findRequiredViewAsType(source, R.id.txv_symbol_name, "field 'txvSymbolName'", TextView.class);
    target.txvTypeName = Utils.findRequiredViewAsType(source, R.id.txv_type_name, "field 'txvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // Rapid repeat taps are dropped, so the OK button does not set the result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_symbol_layout, "method 'onClick'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_layout, "method 'onClick'");
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_ok, "method 'onClick'");
    view7f090709 = view;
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
    MoneyFiltrateActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvSymbolName = null;
    target.txvTypeName = null;

    // Detaching the listeners stops the views from holding a reference to the activity.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f090709.setOnClickListener(null);
    view7f090709 = null;
  }
}

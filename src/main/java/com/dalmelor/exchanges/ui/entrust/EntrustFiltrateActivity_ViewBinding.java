/*
 * Connects EntrustFiltrateActivity to its layout by looking up six views into the activity's
 * fields. It also routes clicks on seven views to the activity's single onClick, keeping each
 * clicked view so unbind can detach it. Every lookup is required, so a layout missing any id fails
 * at construction with a message naming the field or method. unbind reverses all of this once and
 * refuses a second call.
 */
package com.dalmelor.exchanges.ui.entrust;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class EntrustFiltrateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private EntrustFiltrateActivity target;

  /**
   * Held only so unbind can remove the listener set on it; the same holds for the other six view
   * fields.
   */
  private View llBackLayout;

  private View llMarketLayout;

  private View llExchangeLayout;

  private View llSymbolLayout;

  private View llTypeLayout;

  private View txvOk;

  private View tvReset;

  @UiThread
  public EntrustFiltrateActivity_ViewBinding(EntrustFiltrateActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustFiltrateActivity_ViewBinding(final EntrustFiltrateActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only feeds the error message when the id is absent or has another view
    // type.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvSymbolName = Utils.findRequiredViewAsType(source, R.id.txv_symbol_name, "field 'txvSymbolName'", TextView.class);
    target.txvMarketName = Utils.findRequiredViewAsType(source, R.id.txv_market_name, "field 'txvMarketName'", TextView.class);
    target.txvTypeName = Utils.findRequiredViewAsType(source, R.id.txv_type_name, "field 'txvTypeName'", TextView.class);
    target.txvExchangeName = Utils.findRequiredViewAsType(source, R.id.txv_exchange_name, "field 'txvExchangeName'", TextView.class);
    target.llMarketItem = Utils.findRequiredViewAsType(source, R.id.ll_market_item, "field 'llMarketItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayout = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open two select screens or post the filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same onClick, which switches on the view id to decide
        // what to do.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market_layout, "method 'onClick'");
    llMarketLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange_layout, "method 'onClick'");
    llExchangeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_symbol_layout, "method 'onClick'");
    llSymbolLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_layout, "method 'onClick'");
    llTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_ok, "method 'onClick'");
    txvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvReset = view;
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
    EntrustFiltrateActivity target = this.target;
    // Because target is nulled on the next line, a second call stops here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvSymbolName = null;
    target.txvMarketName = null;
    target.txvTypeName = null;
    target.txvExchangeName = null;
    target.llMarketItem = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    llBackLayout.setOnClickListener(null);
    llBackLayout = null;
    llMarketLayout.setOnClickListener(null);
    llMarketLayout = null;
    llExchangeLayout.setOnClickListener(null);
    llExchangeLayout = null;
    llSymbolLayout.setOnClickListener(null);
    llSymbolLayout = null;
    llTypeLayout.setOnClickListener(null);
    llTypeLayout = null;
    txvOk.setOnClickListener(null);
    txvOk = null;
    tvReset.setOnClickListener(null);
    tvReset = null;
  }
}

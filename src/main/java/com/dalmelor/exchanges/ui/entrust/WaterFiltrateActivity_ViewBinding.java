/*
 * Binds WaterFiltrateActivity's views through ButterKnife. The constructor looks up the four
 * labels and writes them into the activity's fields, then attaches a debouncing click listener to
 * each of five clickable views that forwards to the activity's onClick. unbind reverses this by
 * clearing the activity's fields and detaching each listener, and it may run only once per
 * binding.
 */
package com.dalmelor.exchanges.ui.entrust;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class WaterFiltrateActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private WaterFiltrateActivity target;

  /**
   * These views are kept only so unbind can detach their listeners: view2131296855 holds
   * ll_back_layout, view2131296905 ll_exchange_layout, view2131297067 ll_symbol_layout,
   * view2131297091 ll_type_layout and view2131298057 txv_ok, as assigned in the constructor.
   */
  private View view2131296855;

  private View view2131296905;

  private View view2131297067;

  private View view2131297091;

  private View view2131298057;

  @UiThread
  public WaterFiltrateActivity_ViewBinding(WaterFiltrateActivity target) {
    // Binds against the window's decor view, so the content view must be set before this is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterFiltrateActivity_ViewBinding(final WaterFiltrateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvSymbolName = Utils.findRequiredViewAsType(source, R.id.txv_symbol_name, "field 'txvSymbolName'", TextView.class);
    target.txvTypeName = Utils.findRequiredViewAsType(source, R.id.txv_type_name, "field 'txvTypeName'", TextView.class);
    target.txvExchangeName = Utils.findRequiredViewAsType(source, R.id.txv_exchange_name, "field 'txvExchangeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view2131296855 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a fast double tap reaches onClick only once, for example posting the filter once
    // from confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange_layout, "method 'onClick'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_symbol_layout, "method 'onClick'");
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_layout, "method 'onClick'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_ok, "method 'onClick'");
    view2131298057 = view;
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
    WaterFiltrateActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvSymbolName = null;
    target.txvTypeName = null;
    target.txvExchangeName = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures the activity.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131298057.setOnClickListener(null);
    view2131298057 = null;
  }
}

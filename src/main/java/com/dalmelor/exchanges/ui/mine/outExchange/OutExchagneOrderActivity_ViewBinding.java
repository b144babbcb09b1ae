/*
 * Binds the views of OutExchagneOrderActivity to its fields and sends clicks on the buy, sell,
 * order and back views to its onClick. The constructor looks up each view in a source root, and
 * Utils fails when a required id is absent. It keeps the clickable views so that unbind can detach
 * their listeners later. unbind may run only once; it nulls the activity's fields and the
 * listeners so the binding holds no views after teardown.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * 场外交易
 */
public class OutExchagneOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private OutExchagneOrderActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the back layout has
   * no field in the activity.
   */
  private View txvOutExchagneBuyView;
  private View txvOutExchagneSellView;
  private View txvOutExchagneOrderView;
  private View llBackLayoutView;

  @UiThread
  public OutExchagneOrderActivity_ViewBinding(OutExchagneOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutExchagneOrderActivity_ViewBinding(final OutExchagneOrderActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
      view = Utils.findRequiredView(source, R.id.txv_out_exchagne_buy, "field 'txvOutExchagneBuy' and method 'onClick'");
    target.txvOutExchagneBuy = Utils.castView(view, R.id.txv_out_exchagne_buy, "field 'txvOutExchagneBuy'", TextView.class);
    txvOutExchagneBuyView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so one tap yields
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.txv_out_exchagne_sell, "field 'txvOutExchagneSell' and method 'onClick'");
    target.txvOutExchagneSell = Utils.castView(view, R.id.txv_out_exchagne_sell, "field 'txvOutExchagneSell'", TextView.class);
    txvOutExchagneSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.txv_out_exchagne_order, "field 'txvOutExchagneOrder' and method 'onClick'");
    target.txvOutExchagneOrder = Utils.castView(view, R.id.txv_out_exchagne_order, "field 'txvOutExchagneOrder'", TextView.class);
    txvOutExchagneOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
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
    OutExchagneOrderActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvOutExchagneBuy = null;
    target.txvOutExchagneSell = null;
    target.txvOutExchagneOrder = null;
    target.vpMessage = null;

    txvOutExchagneBuyView.setOnClickListener(null);
    txvOutExchagneBuyView = null;
    txvOutExchagneSellView.setOnClickListener(null);
    txvOutExchagneSellView = null;
    txvOutExchagneOrderView.setOnClickListener(null);
    txvOutExchagneOrderView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}

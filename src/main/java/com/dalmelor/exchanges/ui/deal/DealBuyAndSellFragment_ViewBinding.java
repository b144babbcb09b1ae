/*
 * Wires DealBuyAndSellFragment's two tab labels to its txvBuy and txvSell fields and sends their
 * clicks to onViewClick. unbind clears the fields and the listeners.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class DealBuyAndSellFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private DealBuyAndSellFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View buyView;
  private View sellView;

  @UiThread
  public DealBuyAndSellFragment_ViewBinding(final DealBuyAndSellFragment target, View source) {
    this.target = target;

    View view;
    // Throws if txv_buy is absent from source. The string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.txv_buy, "field 'txvBuy' and method 'onViewClick'");
    target.txvBuy = Utils.castView(view, R.id.txv_buy, "field 'txvBuy'", TextView.class);
    buyView = view;
    // Clicks go through ButterKnife's debouncing listener, so rapid repeats collapse before they
    // reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_sell, "field 'txvSell' and method 'onViewClick'");
    target.txvSell = Utils.castView(view, R.id.txv_sell, "field 'txvSell'", TextView.class);
    sellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealBuyAndSellFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvBuy = null;
    target.txvSell = null;

    buyView.setOnClickListener(null);
    buyView = null;
    sellView.setOnClickListener(null);
    sellView = null;
  }
}

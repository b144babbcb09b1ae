/*
 * Binds DealContentFragment's six view fields to views found in the inflated layout and sends
 * clicks on txv_price and txv_price_percent to onViewClick through DebouncingOnClickListener,
 * which drops rapid repeat clicks. Every lookup is required and throws if its id is absent, using
 * the given description in the message. unbind clears the fields and both click listeners.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class DealContentFragment_ViewBinding implements Unbinder {
  private DealContentFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners later.
   */
  private View view7f090724;

  private View view7f090726;

  @UiThread
  public DealContentFragment_ViewBinding(final DealContentFragment target, View source) {
    this.target = target;

    View view;
    // The same view object is used both as the txvPrice field and as the click source, so binding
    // the field and the listener needs only one lookup.
    view = Utils.findRequiredView(source, R.id.txv_price, "field 'txvPrice' and method 'onViewClick'");
    target.txvPrice = Utils.castView(view, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_price_percent, "field 'txvPricePercent' and method 'onViewClick'");
    target.txvPricePercent = Utils.castView(view, R.id.txv_price_percent, "field 'txvPricePercent'", TextView.class);
    view7f090726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txvPriceNum = Utils.findRequiredViewAsType(source, R.id.txv_price_num, "field 'txvPriceNum'", TextView.class);
    target.rvBell = Utils.findRequiredViewAsType(source, R.id.rv_bell, "field 'rvBell'", RecyclerView.class);
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'rvBuy'", RecyclerView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealContentFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvPrice = null;
    target.txvPricePercent = null;
    target.txvPriceNum = null;
    target.rvBell = null;
    target.rvBuy = null;
    target.fragmentContainer = null;

    // Removing the listeners drops each anonymous listener's reference to the fragment, so the
    // views no longer hold onto it.
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f090726.setOnClickListener(null);
    view7f090726 = null;
  }
}

/*
 * Connects the fragment's annotated fields to views found under a given root view and forwards
 * clicks on the three tab views to the fragment's onClick. The constructor looks up each required
 * view by id, casts it and assigns it to the fragment. It keeps the three clickable views so that
 * unbind can remove their listeners. unbind clears every field it set and may run only once.
 */
package com.dalmelor.exchanges.ui.deal.outExchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.NoScrollViewPager;

public class OutExchangeFragment_ViewBinding implements Unbinder {
  private OutExchangeFragment target;

  private View buyClickView;
  private View sellClickView;
  private View orderClickView;

  @UiThread
  public OutExchangeFragment_ViewBinding(final OutExchangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.txv_out_exchagne_buy, "field 'txvOutExchagneBuy' and method 'onClick'");
    target.txvOutExchagneBuy = Utils.castView(view, R.id.txv_out_exchagne_buy, "field 'txvOutExchagneBuy'", TextView.class);
    // Kept so that unbind can detach this view's click listener.
    buyClickView = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_out_exchagne_sell, "field 'txvOutExchagneSell' and method 'onClick'");
    target.txvOutExchagneSell = Utils.castView(view, R.id.txv_out_exchagne_sell, "field 'txvOutExchagneSell'", TextView.class);
    sellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_out_exchagne_order, "field 'txvOutExchagneOrder' and method 'onClick'");
    target.txvOutExchagneOrder = Utils.castView(view, R.id.txv_out_exchagne_order, "field 'txvOutExchagneOrder'", TextView.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields; no click handling is attached.
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", NoScrollViewPager.class);
    target.txvEmpty = Utils.findRequiredViewAsType(source, R.id.txv_empty, "field 'txvEmpty'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.rvSymbolName = Utils.findRequiredViewAsType(source, R.id.rv_symbol_name, "field 'rvSymbolName'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutExchangeFragment target = this.target;
    // A null target marks bindings already cleared, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOutExchagneBuy = null;
    target.txvOutExchagneSell = null;
    target.txvOutExchagneOrder = null;
    target.vpMessage = null;
    target.txvEmpty = null;
    target.imgEmpty = null;
    target.rlNoEmpty = null;
    target.rvSymbolName = null;

    // Removing the listeners stops the views from calling onClick on a fragment whose view fields
    // are now null.
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    sellClickView.setOnClickListener(null);
    sellClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
  }
}

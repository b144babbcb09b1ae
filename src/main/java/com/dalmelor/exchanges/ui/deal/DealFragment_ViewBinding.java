/*
 * Wires DealFragment to its inflated layout through ButterKnife. The constructor looks up every
 * required view by id, stores it in the fragment's fields, and attaches a debounced click listener
 * to six views, each of which forwards the click to target.onclick(View). It also keeps its own
 * reference to each clickable view, so unbind() can both null the fragment's fields and detach
 * those listeners. The constructor must run once, on the UI thread, before the fragment touches
 * any bound field; unbind() may then be called exactly once.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class DealFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind(), and that null marks the binding as
   * already cleared.
   */
  private DealFragment target;

  /**
   * Each clickable view is held here as well as (where it has a field) in the fragment, because
   * unbind() must still reach it to remove its listener after the fragment's fields are nulled.
   */
  private View llDealExchangeLayoutView;

  private View llDealSymbolLayoutView;

  private View llExchangeNameLayoutView;

  private View llSymbolNameLayoutView;

  private View imgDealMenuView;

  private View llPercentLayoutView;

  @UiThread
  public DealFragment_ViewBinding(final DealFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from source or the view is not of the given class, so a layout change fails here
    // rather than later with a null.
    target.txvExchangeName = Utils.findRequiredViewAsType(source, R.id.txv_exchange_name, "field 'txvExchangeName'", TextView.class);
    target.imgExchangeName = Utils.findRequiredViewAsType(source, R.id.img_exchange_name, "field 'imgExchangeName'", ImageView.class);
    target.txvSymbolName = Utils.findRequiredViewAsType(source, R.id.txv_symbol_name, "field 'txvSymbolName'", TextView.class);
    target.imgSymbolName = Utils.findRequiredViewAsType(source, R.id.img_symbol_name, "field 'imgSymbolName'", ImageView.class);
    target.rvExchangeName = Utils.findRequiredViewAsType(source, R.id.rv_exchange_name, "field 'rvExchangeName'", RecyclerView.class);
    target.rvSymbolExchange = Utils.findRequiredViewAsType(source, R.id.rv_symbol_exchange, "field 'rvSymbolExchange'", RecyclerView.class);
    target.rvSymbol = Utils.findRequiredViewAsType(source, R.id.rv_symbol, "field 'rvSymbol'", RecyclerView.class);
    // Views that are both a field and a click target are found once as plain Views, then cast with
    // castView, so the same instance receives the listener and lands in the field.
    view = Utils.findRequiredView(source, R.id.ll_deal_exchange_layout, "field 'llDealExchangeLayout' and method 'onclick'");
    target.llDealExchangeLayout = Utils.castView(view, R.id.ll_deal_exchange_layout, "field 'llDealExchangeLayout'", LinearLayout.class);
    llDealExchangeLayoutView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a fast double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deal_symbol_layout, "field 'llDealSymbolLayout' and method 'onclick'");
    target.llDealSymbolLayout = Utils.castView(view, R.id.ll_deal_symbol_layout, "field 'llDealSymbolLayout'", LinearLayout.class);
    llDealSymbolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.imgIncreaseUp = Utils.findRequiredViewAsType(source, R.id.img_increase_up, "field 'imgIncreaseUp'", ImageView.class);
    target.imgIncreaseDown = Utils.findRequiredViewAsType(source, R.id.img_increase_down, "field 'imgIncreaseDown'", ImageView.class);
    // This view has a click handler but no field in the fragment, so only the local copy keeps it
    // reachable for unbind().
    view = Utils.findRequiredView(source, R.id.ll_exchange_name_layout, "method 'onclick'");
    llExchangeNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_symbol_name_layout, "method 'onclick'");
    llSymbolNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_deal_menu, "method 'onclick'");
    imgDealMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_percent_layout, "method 'onclick'");
    llPercentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealFragment target = this.target;
    // Guards against a double unbind; the fragment's fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvExchangeName = null;
    target.imgExchangeName = null;
    target.txvSymbolName = null;
    target.imgSymbolName = null;
    target.rvExchangeName = null;
    target.rvSymbolExchange = null;
    target.rvSymbol = null;
    target.llDealExchangeLayout = null;
    target.llDealSymbolLayout = null;
    target.fragmentContainer = null;
    target.imgIncreaseUp = null;
    target.imgIncreaseDown = null;

    // The listeners hold the fragment through target, so detaching them here releases the fragment
    // even if these views outlive it.
    llDealExchangeLayoutView.setOnClickListener(null);
    llDealExchangeLayoutView = null;
    llDealSymbolLayoutView.setOnClickListener(null);
    llDealSymbolLayoutView = null;
    llExchangeNameLayoutView.setOnClickListener(null);
    llExchangeNameLayoutView = null;
    llSymbolNameLayoutView.setOnClickListener(null);
    llSymbolNameLayoutView = null;
    imgDealMenuView.setOnClickListener(null);
    imgDealMenuView = null;
    llPercentLayoutView.setOnClickListener(null);
    llPercentLayoutView = null;
  }
}

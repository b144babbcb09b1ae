/*
 * Binds QuantizedTransactionFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields and hooks the clickable views to the fragment's single
 * onclick method, and unbind reverses this. Views that carry a listener are also kept in fields of
 * this class, because unbind must still reach them after the fragment's fields are nulled.
 * Construction must come before unbind, and unbind can run only once, since a second call throws.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Implements ButterKnife's Unbinder, so the owner calls unbind when the bound views are torn down
 * and must not call it twice.
 */
public class QuantizedTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind tests it to catch a repeat call.
   */
  private QuantizedTransactionFragment target;

  /**
   * This field and the seven like it below each hold one view that got a click listener in the
   * constructor (this one holds ll_exchange_name_layout), matching the eight setOnClickListener
   * calls one for one.
   */
  private View view2131296559;

  private View view2131296657;

  private View view2131296947;

  private View view2131296341;

  private View view2131296577;

  private View view2131296578;

  private View view2131296922;

  private View view2131296791;

  /**
   * Runs on the UI thread with source as the fragment's root view. Every lookup is required, so a
   * missing id or a view of another class throws instead of leaving a null field, and the
   * description string names the field or method in that error.
   */
  @UiThread
  public QuantizedTransactionFragment_ViewBinding(final QuantizedTransactionFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener: it is looked up untyped first,
    // then cast for the fragment field, and the same reference is kept for unbind.
    View view;
    target.txvExchangeName = Utils.findRequiredViewAsType(source, R.id.txv_exchange_name, "field 'txvExchangeName'", TextView.class);
    target.imgExchangeName = Utils.findRequiredViewAsType(source, R.id.img_exchange_name, "field 'imgExchangeName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange_name_layout, "field 'llExchangeNameLayout' and method 'onclick'");
    target.llExchangeNameLayout = Utils.castView(view, R.id.ll_exchange_name_layout, "field 'llExchangeNameLayout'", LinearLayout.class);
    view2131296559 = view;
    // All eight listeners forward the clicked view to target.onclick, so onclick has to tell the
    // views apart by id. The debouncing base class drops clicks that arrive before its posted
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.txvSymbolName = Utils.findRequiredViewAsType(source, R.id.txv_symbol_name, "field 'txvSymbolName'", TextView.class);
    target.imgSymbolName = Utils.findRequiredViewAsType(source, R.id.img_symbol_name, "field 'imgSymbolName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_symbol_name_layout, "field 'llSymbolNameLayout' and method 'onclick'");
    target.llSymbolNameLayout = Utils.castView(view, R.id.ll_symbol_name_layout, "field 'llSymbolNameLayout'", LinearLayout.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // None of the inputs and unit labels from here on gets a listener, so plain typed lookups are
    // enough for them.
    target.tvPriceHighestUNit = Utils.findRequiredViewAsType(source, R.id.tv_price_highest_unit, "field 'tvPriceHighestUNit'", TextView.class);
    target.etPriceHighest = Utils.findRequiredViewAsType(source, R.id.et_price_highest, "field 'etPriceHighest'", EditText.class);
    target.tvPriceLowestUNit = Utils.findRequiredViewAsType(source, R.id.tv_price_lowest_unit, "field 'tvPriceLowestUNit'", TextView.class);
    target.etPriceLowest = Utils.findRequiredViewAsType(source, R.id.et_price_lowest, "field 'etPriceLowest'", EditText.class);
    target.tvPriceStopLossUNit = Utils.findRequiredViewAsType(source, R.id.tv_price_stop_loss_unit, "field 'tvPriceStopLossUNit'", TextView.class);
    target.etPriceStopLoss = Utils.findRequiredViewAsType(source, R.id.et_price_stop_loss, "field 'etPriceStopLoss'", EditText.class);
    target.etGridCount = Utils.findRequiredViewAsType(source, R.id.et_grid_count, "field 'etGridCount'", EditText.class);
    target.tvGridBuyCountUNit = Utils.findRequiredViewAsType(source, R.id.tv_grid_buy_count_unit, "field 'tvGridBuyCountUNit'", TextView.class);
    target.etGridBuyCount = Utils.findRequiredViewAsType(source, R.id.et_grid_buy_count, "field 'etGridBuyCount'", EditText.class);
    target.tvInputCostUNit = Utils.findRequiredViewAsType(source, R.id.tv_input_cost_unit, "field 'tvInputCostUNit'", TextView.class);
    target.etInputCost = Utils.findRequiredViewAsType(source, R.id.et_input_cost, "field 'etInputCost'", EditText.class);
    target.tvMostCanUse = Utils.findRequiredViewAsType(source, R.id.tv_most_can_use, "field 'tvMostCanUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onclick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_order, "field 'btnCreateOrder' and method 'onclick'");
    target.btnCreateOrder = Utils.castView(view, R.id.btn_create_order, "field 'btnCreateOrder'", Button.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The field rvDelegation is looked up under the id xr_delegation, so a rename on either side
    // must also be made here.
    target.rvDelegation = Utils.findRequiredViewAsType(source, R.id.xr_delegation, "field 'rvDelegation'", RecyclerView.class);
    target.rvExchangeName = Utils.findRequiredViewAsType(source, R.id.rv_exchange_name, "field 'rvExchangeName'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal_exchange_layout, "field 'llDealExchangeLayout' and method 'onclick'");
    target.llDealExchangeLayout = Utils.castView(view, R.id.ll_deal_exchange_layout, "field 'llDealExchangeLayout'", LinearLayout.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imgIncreaseUp = Utils.findRequiredViewAsType(source, R.id.img_increase_up, "field 'imgIncreaseUp'", ImageView.class);
    target.imgIncreaseDown = Utils.findRequiredViewAsType(source, R.id.img_increase_down, "field 'imgIncreaseDown'", ImageView.class);
    target.llPercentLayout = Utils.findRequiredViewAsType(source, R.id.ll_percent_layout, "field 'llPercentLayout'", LinearLayout.class);
    target.rvSymbolExchange = Utils.findRequiredViewAsType(source, R.id.rv_symbol_exchange, "field 'rvSymbolExchange'", RecyclerView.class);
    target.rvSymbol = Utils.findRequiredViewAsType(source, R.id.rv_symbol, "field 'rvSymbol'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal_symbol_layout, "field 'llDealSymbolLayout' and method 'onclick'");
    target.llDealSymbolLayout = Utils.castView(view, R.id.ll_deal_symbol_layout, "field 'llDealSymbolLayout'", LinearLayout.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvPairs = Utils.findRequiredViewAsType(source, R.id.tv_pairs, "field 'tvPairs'", TextView.class);
    target.tvAutomatedTransaction = Utils.findRequiredViewAsType(source, R.id.tv_automated_transaction, "field 'tvAutomatedTransaction'", TextView.class);
    target.tvAutoExchangeTimes = Utils.findRequiredViewAsType(source, R.id.tv_auto_exchange_times, "field 'tvAutoExchangeTimes'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'svLayout'", ScrollView.class);
    // img_deal_menu and iv_question are bound only for clicks and have no fragment field, so
    // view2131296922 and view2131296791 are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.img_deal_menu, "method 'onclick'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onclick'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener added in the constructor; the
   * owner must call it exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuantizedTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks this binding as spent, which the check above
    // relies on for any later call.
    this.target = null;

    // Nulling each field stops the fragment from holding views of a layout that is no longer in
    // use. A later access then fails with a NullPointerException instead of touching stale views.
    target.txvExchangeName = null;
    target.imgExchangeName = null;
    target.llExchangeNameLayout = null;
    target.txvSymbolName = null;
    target.imgSymbolName = null;
    target.llSymbolNameLayout = null;
    target.tvPriceHighestUNit = null;
    target.etPriceHighest = null;
    target.tvPriceLowestUNit = null;
    target.etPriceLowest = null;
    target.tvPriceStopLossUNit = null;
    target.etPriceStopLoss = null;
    target.etGridCount = null;
    target.tvGridBuyCountUNit = null;
    target.etGridBuyCount = null;
    target.tvInputCostUNit = null;
    target.etInputCost = null;
    target.tvMostCanUse = null;
    target.tvAll = null;
    target.btnCreateOrder = null;
    target.rvDelegation = null;
    target.rvExchangeName = null;
    target.llDealExchangeLayout = null;
    target.imgIncreaseUp = null;
    target.imgIncreaseDown = null;
    target.llPercentLayout = null;
    target.rvSymbolExchange = null;
    target.rvSymbol = null;
    target.llDealSymbolLayout = null;
    target.tvProfit = null;
    target.tvPairs = null;
    target.tvAutomatedTransaction = null;
    target.tvAutoExchangeTimes = null;
    target.imgDownload = null;
    target.mSwipeRefreshLayout = null;
    target.svLayout = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped; only these eight views ever had listeners.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}

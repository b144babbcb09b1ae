/*
 * Binds the coin account activity's views and clicks in the generated ButterKnife style. The
 * constructor looks up each required view under source and assigns it to the activity's
 * package-visible fields. It also wires seven click targets to target.onClick through
 * DebouncingOnClickListener, keeping each of those views so it can be released later. unbind
 * clears the fields and listeners. It works once only: a second call throws IllegalStateException.
 */
package com.dalmelor.exchanges.ui.mine.coinAccount;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MineCoinAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the bindings as released.
   */
  private MineCoinAccountActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View llBackLayoutView;
  private View imgHelpView;
  private View llMoneyLayoutView;
  private View llRealExchangeAccountLayoutView;
  private View llRealTransferLayoutView;
  private View llRealEntrustLayoutView;
  private View llWaterBillLayoutView;

  @UiThread
  public MineCoinAccountActivity_ViewBinding(MineCoinAccountActivity target) {
    // Uses the window's decor view as the root to search when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCoinAccountActivity_ViewBinding(final MineCoinAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field that a missing or mistyped view belongs to.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvExchangeAccount = Utils.findRequiredViewAsType(source, R.id.txv_exchange_account, "field 'txvExchangeAccount'", TextView.class);
    target.txvExchangeMoney = Utils.findRequiredViewAsType(source, R.id.txv_exchange_money, "field 'txvExchangeMoney'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.ndScrollview = Utils.findRequiredViewAsType(source, R.id.nd_scrollview, "field 'ndScrollview'", NestedScrollView.class);
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    target.txvMoneyType = Utils.findRequiredViewAsType(source, R.id.txv_money_type, "field 'txvMoneyType'", TextView.class);
    // Each click view is found by id and stored before its listener is set.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    // All seven listeners call the same onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onClick'");
    imgHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_layout, "method 'onClick'");
    llMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_exchange_account_layout, "method 'onClick'");
    llRealExchangeAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_transfer_layout, "method 'onClick'");
    llRealTransferLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_entrust_layout, "method 'onClick'");
    llRealEntrustLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_water_bill_layout, "method 'onClick'");
    llWaterBillLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes any later call see null and throw.
    MineCoinAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references so no views are held after unbinding.
    target.txvTitleContent = null;
    target.txvExchangeAccount = null;
    target.txvExchangeMoney = null;
    target.xrView = null;
    target.ndScrollview = null;
    target.txvMoney = null;
    target.txvMoneyType = null;

    // Listeners are removed before the references are dropped, since each one holds the activity.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    imgHelpView.setOnClickListener(null);
    imgHelpView = null;
    llMoneyLayoutView.setOnClickListener(null);
    llMoneyLayoutView = null;
    llRealExchangeAccountLayoutView.setOnClickListener(null);
    llRealExchangeAccountLayoutView = null;
    llRealTransferLayoutView.setOnClickListener(null);
    llRealTransferLayoutView = null;
    llRealEntrustLayoutView.setOnClickListener(null);
    llRealEntrustLayoutView = null;
    llWaterBillLayoutView.setOnClickListener(null);
    llWaterBillLayoutView = null;
  }
}

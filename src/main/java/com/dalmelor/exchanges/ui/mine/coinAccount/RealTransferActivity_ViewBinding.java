/*
 * Binds RealTransferActivity's labels, amount field, transfer button, destination exchange row,
 * limit and fee views to its fields, and sends taps on seven views to its single onClick. The
 * transfer button and the destination exchange row are both a field and a click target, so each is
 * looked up once and then cast. The other click targets are held here only so unbind can reach
 * them. The constructor does every lookup up front, and unbind undoes it and may run only once.
 */
package com.dalmelor.exchanges.ui.mine.coinAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class RealTransferActivity_ViewBinding implements Unbinder {
  private RealTransferActivity target;

  /**
   * These click targets are kept so unbind can remove their listeners. The activity keeps its own
   * fields only for views it reads or changes.
   */
  private View txvTransferView;

  private View llInExchangeLayoutView;

  private View llBackLayoutView;

  private View llOutExchangeLayoutView;

  private View llInAccountLayoutView;

  private View llImportSymbolLayoutView;

  private View txvAllView;

  @UiThread
  public RealTransferActivity_ViewBinding(RealTransferActivity target) {
    // Searches from the decor view, so the activity's content view must be set first or a required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTransferActivity_ViewBinding(final RealTransferActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvOutExchangeAccount = Utils.findRequiredViewAsType(source, R.id.txv_out_exchange_account, "field 'txvOutExchangeAccount'", TextView.class);
    target.txvInAccount = Utils.findRequiredViewAsType(source, R.id.txv_in_account, "field 'txvInAccount'", TextView.class);
    target.txvInExchange = Utils.findRequiredViewAsType(source, R.id.txv_in_exchange, "field 'txvInExchange'", TextView.class);
    target.txvImportSymbol = Utils.findRequiredViewAsType(source, R.id.txv_import_symbol, "field 'txvImportSymbol'", TextView.class);
    target.etImportNum = Utils.findRequiredViewAsType(source, R.id.et_import_num, "field 'etImportNum'", EditText.class);
    // One lookup serves both the field and the listener. castView then checks that the view is a
    // TextView and fails with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.txv_transfer, "field 'txvTransfer' and method 'onClick'");
    target.txvTransfer = Utils.castView(view, R.id.txv_transfer, "field 'txvTransfer'", TextView.class);
    txvTransferView = view;
    // The debouncing listener drops a tap that follows another in the same frame, which keeps a
    // fast double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_exchange_layout, "field 'llInExchangeLayout' and method 'onClick'");
    target.llInExchangeLayout = Utils.castView(view, R.id.ll_in_exchange_layout, "field 'llInExchangeLayout'", LinearLayout.class);
    llInExchangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvMostNum = Utils.findRequiredViewAsType(source, R.id.txv_most_num, "field 'txvMostNum'", TextView.class);
    target.txvFee = Utils.findRequiredViewAsType(source, R.id.txv_fee, "field 'txvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_exchange_layout, "method 'onClick'");
    llOutExchangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_account_layout, "method 'onClick'");
    llInAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_import_symbol_layout, "method 'onClick'");
    llImportSymbolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_all, "method 'onClick'");
    txvAllView = view;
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
    RealTransferActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views, and any later use of them throws
    // NullPointerException.
    target.txvTitleContent = null;
    target.txvOutExchangeAccount = null;
    target.txvInAccount = null;
    target.txvInExchange = null;
    target.txvImportSymbol = null;
    target.etImportNum = null;
    target.txvTransfer = null;
    target.llInExchangeLayout = null;
    target.txvMostNum = null;
    target.txvFee = null;

    // Removing each listener drops that listener's reference back to the activity before the view
    // reference itself is cleared.
    txvTransferView.setOnClickListener(null);
    txvTransferView = null;
    llInExchangeLayoutView.setOnClickListener(null);
    llInExchangeLayoutView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    llOutExchangeLayoutView.setOnClickListener(null);
    llOutExchangeLayoutView = null;
    llInAccountLayoutView.setOnClickListener(null);
    llInAccountLayoutView = null;
    llImportSymbolLayoutView.setOnClickListener(null);
    llImportSymbolLayoutView = null;
    txvAllView.setOnClickListener(null);
    txvAllView = null;
  }
}

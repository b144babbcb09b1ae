/*
 * Connects ExerciseTransferActivity to its layout. The constructor finds each required view in the
 * source view and stores it in the matching activity field. It gives seven clickable views a
 * debouncing listener that forwards to the activity's single onClick, which branches on the view
 * id. unbind clears the ten fields, removes the seven listeners and drops the held views; a second
 * call throws.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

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

public class ExerciseTransferActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ExerciseTransferActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View transferView;

  private View inExchangeLayoutView;

  private View backLayoutView;

  private View outExchangeLayoutView;

  private View waterView;

  private View importSymbolLayoutView;

  private View allView;

  @UiThread
  public ExerciseTransferActivity_ViewBinding(ExerciseTransferActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseTransferActivity_ViewBinding(final ExerciseTransferActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvOutExchangeAccount = Utils.findRequiredViewAsType(source, R.id.txv_out_exchange_account, "field 'txvOutExchangeAccount'", TextView.class);
    target.txvInAccount = Utils.findRequiredViewAsType(source, R.id.txv_in_account, "field 'txvInAccount'", TextView.class);
    target.txvInExchange = Utils.findRequiredViewAsType(source, R.id.txv_in_exchange, "field 'txvInExchange'", TextView.class);
    target.txvImportSymbol = Utils.findRequiredViewAsType(source, R.id.txv_import_symbol, "field 'txvImportSymbol'", TextView.class);
    target.etImportNum = Utils.findRequiredViewAsType(source, R.id.et_import_num, "field 'etImportNum'", EditText.class);
    // The transfer button is both a bound field and a click target, so it is found once as a plain
    // View and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.txv_transfer, "field 'txvTransfer' and method 'onClick'");
    target.txvTransfer = Utils.castView(view, R.id.txv_transfer, "field 'txvTransfer'", TextView.class);
    transferView = view;
    // The debouncing listener ignores a quick repeat tap rather than passing it to onClick again,
    // so a double tap on transfer reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the transfer button, the target-exchange row is also a field, because setInExchange
    // toggles its visibility.
    view = Utils.findRequiredView(source, R.id.ll_in_exchange_layout, "field 'llInExchangeLayout' and method 'onClick'");
    target.llInExchangeLayout = Utils.castView(view, R.id.ll_in_exchange_layout, "field 'llInExchangeLayout'", LinearLayout.class);
    inExchangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two only display values, so they get no listener.
    target.txvMostNum = Utils.findRequiredViewAsType(source, R.id.txv_most_num, "field 'txvMostNum'", TextView.class);
    target.txvFee = Utils.findRequiredViewAsType(source, R.id.txv_fee, "field 'txvFee'", TextView.class);
    // The remaining views are click targets only, and the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_exchange_layout, "method 'onClick'");
    outExchangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_water, "method 'onClick'");
    waterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_import_symbol_layout, "method 'onClick'");
    importSymbolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_all, "method 'onClick'");
    allView = view;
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
    ExerciseTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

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

    // Removing each listener stops clicks from reaching an activity whose fields are now null.
    transferView.setOnClickListener(null);
    transferView = null;
    inExchangeLayoutView.setOnClickListener(null);
    inExchangeLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    outExchangeLayoutView.setOnClickListener(null);
    outExchangeLayoutView = null;
    waterView.setOnClickListener(null);
    waterView = null;
    importSymbolLayoutView.setOnClickListener(null);
    importSymbolLayoutView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}

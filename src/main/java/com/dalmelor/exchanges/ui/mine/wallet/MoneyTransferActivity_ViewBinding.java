/*
 * Butter Knife binding for MoneyTransferActivity. The constructor finds each view under a root
 * view, assigns the annotated fields and attaches debounced click listeners that forward to
 * target.onClick. Views that only take clicks are kept in private fields so that unbind can detach
 * their listeners. unbind reverses all of this and may be called once per binding.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MoneyTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private MoneyTransferActivity target;

  /**
   * These references exist only so unbind can remove the listeners set in the constructor.
   */
  private View txvTransferView;
  private View llInExchangeView;
  private View llBackView;
  private View llOutExchangeView;
  private View llImportSymbolView;
  private View txvAllView;
  private View llSelectAccountView;

  @UiThread
  public MoneyTransferActivity_ViewBinding(MoneyTransferActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyTransferActivity_ViewBinding(final MoneyTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is of
    // another type. The quoted description is used in that message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvInExchange = Utils.findRequiredViewAsType(source, R.id.txv_in_exchange, "field 'txvInExchange'", TextView.class);
    target.txvImportSymbol = Utils.findRequiredViewAsType(source, R.id.txv_import_symbol, "field 'txvImportSymbol'", TextView.class);
    target.etImportNum = Utils.findRequiredViewAsType(source, R.id.et_import_num, "field 'etImportNum'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.txv_transfer, "field 'txvTransfer' and method 'onClick'");
    target.txvTransfer = Utils.castView(view, R.id.txv_transfer, "field 'txvTransfer'", TextView.class);
    txvTransferView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap on transfer reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_exchange_layout, "field 'llInExchangeLayout' and method 'onClick'");
    target.llInExchangeLayout = Utils.castView(view, R.id.ll_in_exchange_layout, "field 'llInExchangeLayout'", LinearLayout.class);
    llInExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvMostNum = Utils.findRequiredViewAsType(source, R.id.txv_most_num, "field 'txvMostNum'", TextView.class);
    target.txvType1 = Utils.findRequiredViewAsType(source, R.id.txv_type_1, "field 'txvType1'", TextView.class);
    target.imgType1 = Utils.findRequiredViewAsType(source, R.id.img_type_1, "field 'imgType1'", ImageView.class);
    target.txvType2 = Utils.findRequiredViewAsType(source, R.id.txv_type_2, "field 'txvType2'", TextView.class);
    target.txvFee = Utils.findRequiredViewAsType(source, R.id.txv_fee, "field 'txvFee'", TextView.class);
    target.llFeeLayout = Utils.findRequiredViewAsType(source, R.id.ll_fee_layout, "field 'llFeeLayout'", LinearLayout.class);
    // The back, out-exchange, symbol, all and account rows have no field in the activity; only
    // their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_exchange_layout, "method 'onClick'");
    llOutExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_import_symbol_layout, "method 'onClick'");
    llImportSymbolView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_select_account_layout, "method 'onClick'");
    llSelectAccountView = view;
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
    MoneyTransferActivity target = this.target;
    // Guards against a second unbind, since this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer refers to views after unbinding.
    target.txvTitleContent = null;
    target.txvInExchange = null;
    target.txvImportSymbol = null;
    target.etImportNum = null;
    target.txvTransfer = null;
    target.llInExchangeLayout = null;
    target.txvMostNum = null;
    target.txvType1 = null;
    target.imgType1 = null;
    target.txvType2 = null;
    target.txvFee = null;
    target.llFeeLayout = null;

    // Removing each listener drops the anonymous class that holds the final target reference.
    txvTransferView.setOnClickListener(null);
    txvTransferView = null;
    llInExchangeView.setOnClickListener(null);
    llInExchangeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llOutExchangeView.setOnClickListener(null);
    llOutExchangeView = null;
    llImportSymbolView.setOnClickListener(null);
    llImportSymbolView = null;
    txvAllView.setOnClickListener(null);
    txvAllView = null;
    llSelectAccountView.setOnClickListener(null);
    llSelectAccountView = null;
  }
}

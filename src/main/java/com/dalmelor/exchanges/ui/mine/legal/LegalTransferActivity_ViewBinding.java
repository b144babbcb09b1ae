/*
 * Connects a `LegalTransferActivity` to its layout: it looks up the display and input views by id
 * into the activity's fields and gives seven clickable views debouncing listeners that all call
 * the activity's `onClick`, which tells them apart by id. `unbind` nulls every field and detaches
 * every listener, and it throws if called twice.
 */
package com.dalmelor.exchanges.ui.mine.legal;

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

public class LegalTransferActivity_ViewBinding implements Unbinder {
  private LegalTransferActivity target;

  /**
   * The seven fields below each keep one clicked view so `unbind` can remove its listener.
   */
  private View view2131297045;

  private View view2131296938;

  private View view2131296840;

  private View view2131296940;

  private View view2131297920;

  private View view2131298150;

  private View view2131296855;

  @UiThread
  public LegalTransferActivity_ViewBinding(LegalTransferActivity target) {
    // Looks up ids in the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalTransferActivity_ViewBinding(LegalTransferActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvInExchange = Utils.findRequiredViewAsType(source, R.id.txv_in_exchange, "field 'txvInExchange'", TextView.class);
    target.txvImportSymbol = Utils.findRequiredViewAsType(source, R.id.txv_import_symbol, "field 'txvImportSymbol'", TextView.class);
    target.etImportNum = Utils.findRequiredViewAsType(source, R.id.et_import_num, "field 'etImportNum'", EditText.class);
    // Here one view is both a field and a click target: it is found once, cast to `TextView` into
    // the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.txv_transfer, "field 'txvTransfer' and method 'onClick'");
    target.txvTransfer = Utils.castView(view, R.id.txv_transfer, "field 'txvTransfer'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exchange row is both a field, shown or hidden by `setInExchange`, and a click target
    // that opens the exchange picker.
    view = Utils.findRequiredView(source, R.id.ll_in_exchange_layout, "field 'llInExchangeLayout' and method 'onClick'");
    target.llInExchangeLayout = Utils.castView(view, R.id.ll_in_exchange_layout, "field 'llInExchangeLayout'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The required lookups throw when an id is missing or the view's type differs, so a layout
    // mismatch fails at binding time.
    target.txvMostNum = Utils.findRequiredViewAsType(source, R.id.txv_most_num, "field 'txvMostNum'", TextView.class);
    target.txvType1 = Utils.findRequiredViewAsType(source, R.id.txv_type_1, "field 'txvType1'", TextView.class);
    target.imgType1 = Utils.findRequiredViewAsType(source, R.id.img_type_1, "field 'imgType1'", ImageView.class);
    target.txvType2 = Utils.findRequiredViewAsType(source, R.id.txv_type_2, "field 'txvType2'", TextView.class);
    target.txvFee = Utils.findRequiredViewAsType(source, R.id.txv_fee, "field 'txvFee'", TextView.class);
    target.llFeeLayout = Utils.findRequiredViewAsType(source, R.id.ll_fee_layout, "field 'llFeeLayout'", LinearLayout.class);
    // The back layout is only a click target, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `onClick` has no case for this id, so its clicks fall to the default branch.
    view = Utils.findRequiredView(source, R.id.ll_out_exchange_layout, "method 'onClick'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_import_symbol_layout, "method 'onClick'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_all, "method 'onClick'");
    view2131297920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on this view open the destination-account picker under request code 3.
    view = Utils.findRequiredView(source, R.id.ll_select_account_layout, "method 'onClick'");
    view2131298150 = view;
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
    LegalTransferActivity target = this.target;
    // Clearing `target` first makes a repeated `unbind` throw instead of running on nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaches each stored view's listener so none of them keeps a reference to the cleared
    // activity.
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}

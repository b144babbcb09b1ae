/*
 * Connects RegularTransferOutActivity's view fields to the views in a root view and sends clicks
 * on six of those views to the activity's onClick, using debouncing listeners. The lookups in the
 * constructor throw when an id is missing or has the wrong class, so the activity's layout must
 * already be set. The View fields of this class keep the clickable views only so that unbind can
 * remove their listeners. unbind clears the activity's fields and those listeners, and it throws
 * if called again.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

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

public class RegularTransferOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already released.
   */
  private RegularTransferOutActivity target;

  /**
   * Holds the ll_exchange_in view, which is both an activity field and a click target; this field
   * and the five below are kept for unbind.
   */
  private View view7f090288;

  private View view7f090257;

  private View view7f090249;

  private View view7f09032a;

  private View view7f090680;

  private View view7f090766;

  @UiThread
  public RegularTransferOutActivity_ViewBinding(RegularTransferOutActivity target) {
    // Searches the whole window, starting from its decor view, for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegularTransferOutActivity_ViewBinding(final RegularTransferOutActivity target,
      View source) {
    this.target = target;

    View view;
    // If the view is missing or of the wrong class, an IllegalStateException is thrown that names
    // the field given in the description string.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.tvExchangeOut = Utils.findRequiredViewAsType(source, R.id.tv_exchange_out, "field 'tvExchangeOut'", TextView.class);
    target.tvAccountIn = Utils.findRequiredViewAsType(source, R.id.tv_account_in, "field 'tvAccountIn'", TextView.class);
    // Looked up once, then cast for the field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_exchange_in, "field 'llExchangeIn' and method 'onClick'");
    target.llExchangeIn = Utils.castView(view, R.id.ll_exchange_in, "field 'llExchangeIn'", LinearLayout.class);
    view7f090288 = view;
    // Drops extra clicks that arrive before the first one has been handled, then hands the view to
    // the activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExchangeIn = Utils.findRequiredViewAsType(source, R.id.tv_exchange_in, "field 'tvExchangeIn'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvSymbolIn = Utils.findRequiredViewAsType(source, R.id.tv_symbol_in, "field 'tvSymbolIn'", TextView.class);
    target.etAmountIn = Utils.findRequiredViewAsType(source, R.id.et_amount_in, "field 'etAmountIn'", EditText.class);
    target.txvMostNum = Utils.findRequiredViewAsType(source, R.id.txv_most_num, "field 'txvMostNum'", TextView.class);
    // The back, account-in, symbol-in, "all" and transfer views have no activity field, so the
    // only reference to them is kept here.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_in, "method 'onClick'");
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_symbol_in, "method 'onClick'");
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_all, "method 'onClick'");
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_transfer, "method 'onClick'");
    view7f090766 = view;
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
    RegularTransferOutActivity target = this.target;
    // A second unbind fails here, before any View field that is already null is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity must not use these fields, because they are null.
    target.txvTitleContent = null;
    target.tvExchangeOut = null;
    target.tvAccountIn = null;
    target.llExchangeIn = null;
    target.tvExchangeIn = null;
    target.tvServiceCharge = null;
    target.tvSymbolIn = null;
    target.etAmountIn = null;
    target.txvMostNum = null;

    // Taking off each listener releases the listener's reference to the activity.
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f090766.setOnClickListener(null);
    view7f090766 = null;
  }
}

/*
 * Connects WalletWithDrawActivity to its layout through ButterKnife. The constructor looks up each
 * view by resource id and stores it in the activity's package-visible fields. It also attaches a
 * debouncing click listener to eight views, and all of them forward to the activity's single
 * onClick. Views needed only for clicks are kept in this object's own fields rather than the
 * activity's. unbind reverses both steps, clearing the activity's fields and detaching every
 * listener, and it can succeed only once per binding.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class WalletWithDrawActivity_ViewBinding implements Unbinder {
  private WalletWithDrawActivity target;

  /**
   * Each xxxClick field keeps the view that received a listener so unbind can remove it later,
   * including views the activity itself never stores.
   */
  private View imgOnClick;
  private View txvAddWithdrawClick;
  private View txvCodeClick;
  private View llBackLayoutClick;
  private View llCurrencyLayoutClick;
  private View txvRechargeRecordClick;
  private View llAddsLayoutClick;
  private View txvWithdrawClick;

  @UiThread
  public WalletWithDrawActivity_ViewBinding(WalletWithDrawActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithDrawActivity_ViewBinding(final WalletWithDrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type. A layout missing any of these ids therefore fails here
    // at bind time rather than later with a null field.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    target.txvAdd = Utils.findRequiredViewAsType(source, R.id.txv_add, "field 'txvAdd'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.txvSymbolType = Utils.findRequiredViewAsType(source, R.id.txv_symbol_type, "field 'txvSymbolType'", TextView.class);
    target.txvAll = Utils.findRequiredViewAsType(source, R.id.txv_all, "field 'txvAll'", TextView.class);
    // A view that is both stored and clickable is looked up once as a plain View and then cast for
    // the field, so the stored instance is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.img_on, "field 'imgOn' and method 'onClick'");
    target.imgOn = Utils.castView(view, R.id.img_on, "field 'imgOn'", ImageView.class);
    imgOnClick = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread re-enables them after the accepted click, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because every listener calls the same method, and that
        // argument is the only way onClick can tell the eight sources apart.
        target.onClick(p0);
      }
    });
    target.llNoAddLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_add_layout, "field 'llNoAddLayout'", LinearLayout.class);
    target.txvFee = Utils.findRequiredViewAsType(source, R.id.txv_fee, "field 'txvFee'", TextView.class);
    target.cvFeeLayout = Utils.findRequiredViewAsType(source, R.id.cv_fee_layout, "field 'cvFeeLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.txv_add_withdraw, "field 'txvAddWithdraw' and method 'onClick'");
    target.txvAddWithdraw = Utils.castView(view, R.id.txv_add_withdraw, "field 'txvAddWithdraw'", TextView.class);
    txvAddWithdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvNotice = Utils.findRequiredViewAsType(source, R.id.txv_notice, "field 'txvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_code, "field 'txvCode' and method 'onClick'");
    target.txvCode = Utils.castView(view, R.id.txv_code, "field 'txvCode'", TextView.class);
    txvCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'edtCode'", EditText.class);
    // From here on the views are only click targets, so no activity field is assigned and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_currency_layout, "method 'onClick'");
    llCurrencyLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_recharge_record, "method 'onClick'");
    txvRechargeRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adds_layout, "method 'onClick'");
    llAddsLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_withdraw, "method 'onClick'");
    txvWithdrawClick = view;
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
    WalletWithDrawActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before anything else is what makes the check above reject every later
    // call.
    this.target = null;

    // Nulling these fourteen fields releases the activity's references to the views, so activity
    // code that touches them after unbind sees null.
    target.txvTitleContent = null;
    target.txvCurrency = null;
    target.txvAdd = null;
    target.etNum = null;
    target.txvSymbolType = null;
    target.txvAll = null;
    target.imgOn = null;
    target.llNoAddLayout = null;
    target.txvFee = null;
    target.cvFeeLayout = null;
    target.txvAddWithdraw = null;
    target.txvNotice = null;
    target.txvCode = null;
    target.edtCode = null;

    // Removing each listener breaks the link from the view back to the activity, since every
    // anonymous listener captured the final target parameter.
    imgOnClick.setOnClickListener(null);
    imgOnClick = null;
    txvAddWithdrawClick.setOnClickListener(null);
    txvAddWithdrawClick = null;
    txvCodeClick.setOnClickListener(null);
    txvCodeClick = null;
    llBackLayoutClick.setOnClickListener(null);
    llBackLayoutClick = null;
    llCurrencyLayoutClick.setOnClickListener(null);
    llCurrencyLayoutClick = null;
    txvRechargeRecordClick.setOnClickListener(null);
    txvRechargeRecordClick = null;
    llAddsLayoutClick.setOnClickListener(null);
    llAddsLayoutClick = null;
    txvWithdrawClick.setOnClickListener(null);
    txvWithdrawClick = null;
  }
}

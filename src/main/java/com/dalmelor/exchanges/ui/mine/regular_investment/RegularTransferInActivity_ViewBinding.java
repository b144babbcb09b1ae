/*
 * Connects RegularTransferInActivity's view fields to the views in a root view and sends clicks on
 * five of those views to the activity's single onClick method. Both constructors do all the
 * lookups at once, so they must run after the activity's content view is set; a missing id or a
 * view of the wrong class throws right away. The View fields of this class keep the clickable
 * views so that unbind can take their listeners off again. unbind clears the activity's fields and
 * those listeners, and it can be called only once.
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

public class RegularTransferInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null value here to detect a second
   * call.
   */
  private RegularTransferInActivity target;

  /**
   * Holds the ll_account_out view. It and the four View fields below are kept only so that unbind
   * can remove their click listeners.
   */
  private View view7f09024a;

  private View view7f09028b;

  private View view7f090257;

  private View view7f090680;

  private View view7f090766;

  @UiThread
  public RegularTransferInActivity_ViewBinding(RegularTransferInActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole window
    // and not inside a single layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegularTransferInActivity_ViewBinding(final RegularTransferInActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a TextView, and the quoted description names the failing field in the message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // This view is both an activity field and a click target, so it is looked up once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_account_out, "field 'llAccountOut' and method 'onClick'");
    target.llAccountOut = Utils.castView(view, R.id.ll_account_out, "field 'llAccountOut'", LinearLayout.class);
    view7f09024a = view;
    // The debouncing listener lets one click through and drops further clicks until that one has
    // been handled. Every click target here forwards to the same target.onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountOut = Utils.findRequiredViewAsType(source, R.id.tv_account_out, "field 'tvAccountOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange_out, "field 'llExchangeOut' and method 'onClick'");
    target.llExchangeOut = Utils.castView(view, R.id.ll_exchange_out, "field 'llExchangeOut'", LinearLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExchangeOut = Utils.findRequiredViewAsType(source, R.id.tv_exchange_out, "field 'tvExchangeOut'", TextView.class);
    target.tvExchangeIn = Utils.findRequiredViewAsType(source, R.id.tv_exchange_in, "field 'tvExchangeIn'", TextView.class);
    target.llExchangeIn = Utils.findRequiredViewAsType(source, R.id.ll_exchange_in, "field 'llExchangeIn'", LinearLayout.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvSymbolIn = Utils.findRequiredViewAsType(source, R.id.tv_symbol_in, "field 'tvSymbolIn'", TextView.class);
    target.etAmountIn = Utils.findRequiredViewAsType(source, R.id.et_amount_in, "field 'etAmountIn'", EditText.class);
    target.txvMostNum = Utils.findRequiredViewAsType(source, R.id.txv_most_num, "field 'txvMostNum'", TextView.class);
    // The back, "all" and transfer views are click targets only, so the activity has no field for
    // them and only this class keeps a reference.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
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
    RegularTransferInActivity target = this.target;
    // Throws on a second call instead of failing later on View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these activity fields after unbind hits null, so the activity must not touch its
    // views once they are unbound.
    target.txvTitleContent = null;
    target.llAccountOut = null;
    target.tvAccountOut = null;
    target.llExchangeOut = null;
    target.tvExchangeOut = null;
    target.tvExchangeIn = null;
    target.llExchangeIn = null;
    target.tvServiceCharge = null;
    target.tvSymbolIn = null;
    target.etAmountIn = null;
    target.txvMostNum = null;

    // Removing each listener breaks the link from the view, through the anonymous listener, back
    // to the activity.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f090766.setOnClickListener(null);
    view7f090766 = null;
  }
}

/*
 * Binds the recharge screen's views to the activity's fields and routes four clickable views to
 * the activity's single onClick handler. The constructor looks up each view under the given root
 * and keeps the clickable ones, so that unbind can detach their listeners. unbind must run only
 * once, and afterwards the binding holds no references to the activity or its views.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private WalletRechargeActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewLlBackLayout;

  private View viewTxvCopy;

  private View viewLlSelectLayout;

  private View viewTxvRechargeRecord;

  @UiThread
  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeActivity_ViewBinding(final WalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has a different type, each required lookup
    // fails with an exception that names the field.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.imgCurrencyCode = Utils.findRequiredViewAsType(source, R.id.img_currency_code, "field 'imgCurrencyCode'", ImageView.class);
    target.txvCurrencyAdds = Utils.findRequiredViewAsType(source, R.id.txv_currency_adds, "field 'txvCurrencyAdds'", TextView.class);
    target.txvCurrency = Utils.findRequiredViewAsType(source, R.id.txv_currency, "field 'txvCurrency'", TextView.class);
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    viewLlBackLayout = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap triggers onClick once. All four listeners pass the tapped view to the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_copy, "method 'onClick'");
    viewTxvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_layout, "method 'onClick'");
    viewLlSelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_recharge_record, "method 'onClick'");
    viewTxvRechargeRecord = view;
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
    WalletRechargeActivity target = this.target;
    // A second unbind call fails here instead of reaching the views below after they are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.imgCurrencyCode = null;
    target.txvCurrencyAdds = null;
    target.txvCurrency = null;
    target.txvHint = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    viewLlBackLayout.setOnClickListener(null);
    viewLlBackLayout = null;
    viewTxvCopy.setOnClickListener(null);
    viewTxvCopy = null;
    viewLlSelectLayout.setOnClickListener(null);
    viewLlSelectLayout = null;
    viewTxvRechargeRecord.setOnClickListener(null);
    viewTxvRechargeRecord = null;
  }
}

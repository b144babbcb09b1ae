/*
 * Binds an ExchangeAllMarketsActivity to its title text, its market grid and its back button. The
 * back button gets a debouncing listener that calls the activity's onClick. unbind clears both
 * fields and the listener, and it throws if bindings were already cleared.
 */
package com.dalmelor.exchanges.ui.exchange;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExchangeAllMarketsActivity_ViewBinding implements Unbinder {
  private ExchangeAllMarketsActivity target;

  private View llBackLayoutView;

  @UiThread
  public ExchangeAllMarketsActivity_ViewBinding(ExchangeAllMarketsActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeAllMarketsActivity_ViewBinding(final ExchangeAllMarketsActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rvAllMarket = Utils.findRequiredViewAsType(source, R.id.rv_all_market, "field 'rvAllMarket'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    // Kept only so unbind can detach the listener; the activity has no field for this view.
    llBackLayoutView = view;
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
    ExchangeAllMarketsActivity target = this.target;
    // Nulling the target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.rvAllMarket = null;

    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}

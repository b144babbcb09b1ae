/*
 * Wires the filter screen's layout into ExchangeFilterMainActivity. The constructor looks up the
 * title, the pair and exchange text views and both label views, and assigns them to the activity's
 * fields. It also routes clicks on the pair, exchange, back and confirm views to onViewClick
 * through debouncing listeners. unbind reverses all of this, nulling the fields and removing the
 * listeners, and may run only once.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.dalmelor.exchanges.R;

public class ExchangeFilterMainActivity_ViewBinding implements Unbinder {
  private ExchangeFilterMainActivity target;

  /**
   * Each view given a click listener is kept here so that unbind can remove the listener.
   */
  private View view2131296855;

  private View view2131297644;

  private View view2131297640;

  private View view2131296379;

  @UiThread
  public ExchangeFilterMainActivity_ViewBinding(ExchangeFilterMainActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeFilterMainActivity_ViewBinding(final ExchangeFilterMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw if the layout lacks the id, so a renamed view fails
    // here at bind time.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_pair, "field 'mExchangePair' and method 'onViewClick'");
    target.mExchangePair = Utils.castView(view, R.id.tv_exchange_pair, "field 'mExchangePair'", TextView.class);
    view2131297644 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open a picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_house, "field 'mExchangeHouse' and method 'onViewClick'");
    target.mExchangeHouse = Utils.castView(view, R.id.tv_exchange_house, "field 'mExchangeHouse'", TextView.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.lvPriceGap = Utils.findRequiredViewAsType(source, R.id.lv_price_gap, "field 'lvPriceGap'", LabelsView.class);
    target.lvPriceGapPercent = Utils.findRequiredViewAsType(source, R.id.lv_price_gap_percent, "field 'lvPriceGapPercent'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeFilterMainActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.mExchangePair = null;
    target.mExchangeHouse = null;
    target.lvPriceGap = null;
    target.lvPriceGapPercent = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}

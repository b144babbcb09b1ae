/*
 * Connects EditAdActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view by id and stores it in the activity's matching field. It also routes
 * clicks on the back layout, the current-price label and the send button to the activity's
 * onClick. unbind reverses this so the activity no longer holds the views.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class EditAdActivity_ViewBinding implements Unbinder {
  private EditAdActivity target;

  private View txvCurrentPriceView;

  private View txvSendView;

  private View llBackLayoutView;

  @UiThread
  public EditAdActivity_ViewBinding(EditAdActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAdActivity_ViewBinding(final EditAdActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // This view is both a field and a click target, so it is also kept here so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.txv_current_price, "field 'txvCurrentPrice' and method 'onClick'");
    target.txvCurrentPrice = Utils.castView(view, R.id.txv_current_price, "field 'txvCurrentPrice'", TextView.class);
    txvCurrentPriceView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etTurnoverMinVolume = Utils.findRequiredViewAsType(source, R.id.et_turnover_min_volume, "field 'etTurnoverMinVolume'", EditText.class);
    target.etTurnoverMaxVolume = Utils.findRequiredViewAsType(source, R.id.et_turnover_max_volume, "field 'etTurnoverMaxVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_send, "field 'txvSend' and method 'onClick'");
    target.txvSend = Utils.castView(view, R.id.txv_send, "field 'txvSend'", TextView.class);
    txvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back layout is only a click target, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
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
    EditAdActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvCurrentPrice = null;
    target.etPrice = null;
    target.etTurnoverMinVolume = null;
    target.etTurnoverMaxVolume = null;
    target.txvSend = null;

    // Clearing the listeners drops the anonymous listeners' reference to the activity held by each
    // view.
    txvCurrentPriceView.setOnClickListener(null);
    txvCurrentPriceView = null;
    txvSendView.setOnClickListener(null);
    txvSendView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}
